package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

/**
 * The app's promotions (活动), five a page (request 408): pulled down to reload, extended at the end
 * of the list; a tap opens the promotion's post.
 */
public class Cp365HuoDongListActivity extends BaseActivity {
	static final int PAGE_SIZE = 5;

	ArrayList<Tweet> tweetList = new ArrayList<Tweet>();
	PullToRefreshListView listView;
	LoadMoreFooterController listController;
	int pageIndex;
	boolean isRefresh;
	int refreshPosition = -1;
	int loadMorePosition = -1;
	final ActivityMessageHandler messageHandler = new ActivityMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gonggao_layout);
		setTitle("活动中心");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		listView = (PullToRefreshListView) findViewById(R.id.gonggao_listview);
		TweetNewsListAdapter adapter = new TweetNewsListAdapter(this, tweetList);
		listController = new LoadMoreFooterController((byte) 17, listView, adapter, new ActivityItemListener(this));
		listController.setAutoLoad(true);
		initLogoWaitDialog(true);
		refresh();
	}

	/** Reloads from the first page; the list is replaced when the page arrives. */
	void refresh() {
		isRefresh = true;
		pageIndex = 0;
		refreshPosition = RequestSender.getInstance().sendIntPair(1, PAGE_SIZE, messageHandler);
	}

	void loadMore() {
		loadMorePosition = RequestSender.getInstance().sendIntPair(pageIndex + 1, PAGE_SIZE, messageHandler);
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
}
