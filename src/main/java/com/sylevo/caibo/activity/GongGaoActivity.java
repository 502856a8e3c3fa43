/*
 * Loads the first news page through RequestSender, with noticeHandler as the reply target, and
 * keeps only the items whose type_news1 equals NOTICE_TYPE. onCreate shows the logo wait dialog
 * and sends the first request. NoticeHandler then closes the dialog, replaces the list with the
 * filtered items and hands them to the LoadMoreFooterController that joins the pull-to-refresh
 * list and its GongGaoAdapter. An error code instead ends the refresh and shows a mapped message
 * when one exists.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

/**
 * The lottery notices (公告): the news items of type "2" of the first news page (20 news), pulled
 * down to reload. A tap opens the notice.
 */
public class GongGaoActivity extends BaseActivity {
	static final String NOTICE_TYPE = "2";

	ArrayList<Tweet> tweets = new ArrayList<Tweet>();
	PullToRefreshListView listView;
	GongGaoAdapter adapter;
	LoadMoreFooterController listController;
	final MessageHandler noticeHandler = new NoticeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gonggao_layout);
		setTitle("彩票公告");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		listView = (PullToRefreshListView) findViewById(R.id.gonggao_listview);
		adapter = new GongGaoAdapter(this);
		// The controller is created before refresh() is called, so the first reply already has
		// somewhere to put its data.
		listController = new LoadMoreFooterController((byte) 16, listView, adapter, new GongGaoTweetListener(this));
		initLogoWaitDialog(true);
		refresh();
	}

	void refresh() {
		// Asks for 20 news items. The reply arrives at noticeHandler, not at the empty
		// ResponseSuccess callbacks below.
		RequestSender.getInstance().sendIntListenerF(20, noticeHandler);
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}

	/** Keeps the notices of the news page. */
	static class NoticeHandler extends MessageHandler {
		final GongGaoActivity activity;

		NoticeHandler(GongGaoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			activity.closeLogoWaitDialog();
			// A what of 0 means success. Any other code is mapped to a string resource, and a
			// resource of 0 means no toast is shown.
			if (msg.what != 0) {
				activity.listController.onRefreshComplete();
				int error = ErrorMessageMapper.getErrorMessageRes(msg.what);
				if (error != 0) {
					Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
				}
				return;
			}
			// A null payload counts as an empty page and therefore ends in the no-notices toast.
			Tweet[] page = msg.obj == null ? new Tweet[0] : (Tweet[]) msg.obj;
			// The list is cleared rather than appended to, because every request fetches the same
			// first page; a reload replaces the old notices.
			activity.tweets.clear();
			for (Tweet tweet : page) {
				if (NOTICE_TYPE.equals(tweet.type_news1)) {
					activity.tweets.add(tweet);
				}
			}
			activity.listController.onDataLoaded(false, activity.tweets);
			activity.listController.onRefreshComplete();
			// This fires both when the page was empty and when none of its items had NOTICE_TYPE.
			if (activity.tweets.isEmpty()) {
				activity.showToast("暂无公告");
			}
		}
	}
}
