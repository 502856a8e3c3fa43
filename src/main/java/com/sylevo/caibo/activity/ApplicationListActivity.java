package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sylevo.caibo.db.App;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.Vector;

/**
 * Recommended applications (精品推荐), each with the prize money it brings: first page (355) on
 * opening, further pages (360) from the "load more" row the server puts last. Opening an
 * application needs a bound mobile and a confirmed identity.
 */
public class ApplicationListActivity extends NeedIdentityActivity {
	static final int PAGE_SIZE = 10;

	Vector<App> appList = new Vector<App>();
	/** The rows the adapter shows: the same list as appList. */
	Vector<App> applications = appList;
	ApplicationListAdapter adapter;
	ProgressDialog loadingDialog;
	ProgressBar footProgress;
	View loadMoreView;
	int page;
	int itemCount;
	final MessageHandler resultHandler = new ApplicationListResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.application_list);
		setTitle("精品推荐");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		ListView listView = (ListView) findViewById(R.id.application_listview);
		loadMoreView = findViewById(R.id.application_loadmore_tv);
		adapter = new ApplicationListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ApplicationListItemClickListener(this));
		loadingDialog = ProgressDialog.show(this, null, "正在加载应用列表...", true, true);
		RequestSender.getInstance().sendTextIntPairD(resultHandler, getUserID(), 1, PAGE_SIZE);
	}

	/** The next page after the ones shown. */
	void loadMore() {
		if (footProgress != null) {
			footProgress.setVisibility(View.VISIBLE);
		}
		RequestSender.getInstance().sendTextIntPairE(resultHandler, getUserID(), page + 1, PAGE_SIZE);
	}

	/** Confirms the account's identity before an application can be opened. */
	void startVerification(byte type) {
		userGestureState = type;
		if (getLoginType().equals("0")) {
			verifyIdentityAccess(type, (byte) 3);
		} else {
			requestUserInfo("", "1");
		}
	}
}
