/*
 * Shows a pull-to-refresh list of tweets topped by a clickable header image. onCreate creates the
 * tweet lists, then builds the title bar and the list, then sends the first request using the
 * "blogtype" intent extra and shows a wait dialog. Replies go to responseHandler (a
 * WeiBoListDataHandler) rather than to the empty ResponseSuccess here. List events go to
 * listListener. Tapping the header opens selectedTweet once it is set. onResume picks the right
 * title button by login state, and onDestroy clears cached data for the current user.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

/**
 * 论坛 即彩票资讯
 *
 */
public class WeiBoListActivity extends BaseActivity implements View.OnClickListener{
	ArrayList<Tweet> topTweets;
	ArrayList<Tweet> tweets;
	TweetNewsListAdapter adapter;
	short requestId = -1;
	int page = 0;
	Tweet selectedTweet;
	private View headerView;
	ImageView topImage;
	PullToRefreshListView listView;
	LoadMoreFooterController pullRefreshHelper;
	
	public MessageHandler responseHandler = new WeiBoListDataHandler(this);
	
	ListViewCallback listListener = new WeiBoListItemListener(this);

	/**
	 * 论坛 导航 列表
	 */
	private void initListView() {
		// The header is inflated with no parent and added to the refreshable ListView, so it
		// scrolls with the rows; findViewById here needs setContentView to have run first.
		headerView = layoutInflater.inflate(R.layout.yuce_topimg,null);
		topImage = (ImageView) headerView.findViewById(R.id.yece_imageview);
		topImage.setOnClickListener(this);
		
		listView = (PullToRefreshListView) findViewById(R.id.tweetnews_pullToListView_list);
		((ListView)listView.getRefreshableView()).addHeaderView(headerView);
		// The adapter keeps the same tweets list object, so tweets must already exist when this
		// runs; onCreate creates it first.
		adapter = new TweetNewsListAdapter(this,tweets);
		pullRefreshHelper = new LoadMoreFooterController((byte) 17,listView,adapter, listListener);
		pullRefreshHelper.setAutoLoad(false);
	}

	private void initTitleBar() {
		setTitle(R.string.main_plaza);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
	}

	@Override
	public void NeedResend(int reqestCode, Message msg) {

	}

	@Override
	public void ResponseError(int reqestCode, Message msg, boolean r) {
		
	}

	@Override
	public void ResponseSuccess(int reqestCode, Message msg) {
	}
	
	public void requestTweets(){
		// The returned id is kept in requestId; if the "blogtype" extra is absent, getStringExtra
		// yields null.
		requestId = RequestSender.getInstance().sendIntPairTextListener(responseHandler, 20, 1, getIntent().getStringExtra("blogtype"));
	}

	/**
	 * 加载头图的封装 方法 
	 * @param topImage
	 * @param tweet
	 */
	public void loadTopImage(ImageView topImage, Tweet tweet) {
			ImageUtils.loadImage(appContext, tweet.mAttach, topImage,
					R.drawable.icon_bg_bannar_defaulrt, -1,
					new ImageLoadCallback(this));
	}
	/**
	 * Asks for the page after the current page value; this method does not advance page itself.
	 */
	public void loadNextPage(){
		RequestSender.getInstance().sendIntPairAlt(
		20, page + 1, responseHandler);
	}
	@Override
	public void onClick(View v) {
		// The login/register button is given this listener only in onResume when not logged in, so
		// this branch applies only then.
		if (v.equals(getRightButton())) {
			startActivity(new Intent(this, LoginActivity.class));
		}else if(v.getId() == R.id.yece_imageview && selectedTweet != null) {
			startActivity(BlogDetailsActivity.newTopicIntent(this, selectedTweet.mTweetID, 2,-1));
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tweetnews_layout);
		// Both lists must exist before initListView hands tweets to the adapter.
		topTweets = new ArrayList<Tweet>();
		tweets = new ArrayList<Tweet>();
		initTitleBar();
		initListView();
		requestTweets();
		initLogoWaitDialog(true);
	}
	

	@Override
	protected void onDestroy() {
		// With no current account, a fixed id string is used instead of a user id; the same id is
		// passed in both id positions.
		Account account = CaiboApp.getInstance().getCurrentAccount();
		String upKeyId = "99999999999999999";
		if (account != null) {
			upKeyId = account.userId;
		}
		
		
		// Runs before super.onDestroy.
		CaiboDatabase.getInstance().clearCachedData(this, upKeyId, -1, upKeyId);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the title button changes after the user returns from
		// LoginActivity.
		if (isLogin()) {
			setTitleRightImageButton(R.drawable.title_btn_write_bg,
					rightClickListener);
		} else {
			setTitleRightButton((byte)0, R.string.loginandregister, this);
		}
	}
}
