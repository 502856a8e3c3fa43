/*
 * Abstract base for tweet timeline screens. onCreate resolves the current user id, falling back to
 * a fixed id string when no account is logged in. It then reads the username, userid and topic
 * extras, lets the subclass set its title, and wraps the subclass adapter in a
 * LoadMoreFooterController. Subclasses supply the list type through setType and paging through
 * requestFirstPage and requestNextPage, storing request ids in requestId1 and requestId2.
 * onDestroy cancels those requests, closes the adapter cursor, and clears cached tweets for this
 * type, except on the home timeline. saveFavorites and saveZanStates merge tweet state into
 * comma-separated strings kept in AppSettings.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.widget.LoadMoreFooterController;

public abstract class TimeLineBaseActivity extends BaseActivity {


	/**
	 * 当前列表的类型，-1 表示尚未设置
	 */
	public byte		type		= -1;

	MessageHandler	callback	= new TimeLineBaseHandler(this);

	protected abstract void setupTitle();



	protected abstract BaseAdapter createAdapter();

	protected abstract void requestFirstPage();

	protected abstract void requestNextPage();

	protected abstract void setType();


	/**
	 * setType runs on first use. A subclass that leaves type at -1 makes setType run on every
	 * call.
	 */
	public byte getType() {
		if (type == -1)
			setType();
		return type;
	}

	ListViewCallback itemListener = new TimeLineBaseCallback(this);

	// 微博
	PullToRefreshListView listView;
	LoadMoreFooterController listAdapter;
	// 底部 发消息提示&发微博, 有新消息的提示条
	LinearLayout		bottomBar;

	LinearLayout		newTweetTip;

	ImageButton		writeButton;
	/**
	 * Subclasses request page + 1 when loading the next page.
	 */
	int		page	= 0;
	String	userId	= null;

	String targetUserId=null;
	String username=null;

	String	topic	= "";

	/**
	 * A null bundle leaves the defaults. Missing keys set the fields to null, including topic.
	 */
	private void readArguments(Bundle bundle) {
		if (bundle != null) {
			username = bundle.getString("username");
			targetUserId = bundle.getString("userid");
			topic = bundle.getString("topic");
		}
	}

	/**
	 * Stored format is "id1,id2,". Prefixing "," lets ",id," match whole ids only: with "12,"
	 * stored, tweet 2 is not matched and is appended if it is a favourite. Ids are only ever added
	 * here, never removed.
	 */
	final void saveFavorites(Tweet[] data) {
		String idlist = AppSettings.getOptionalString(appContext, "iscollection");
		StringBuffer listbuff;
		if (TextUtils.isEmpty(idlist))
			listbuff = new StringBuffer();
		else
			listbuff = new StringBuffer(idlist);
		for (int i = 0; i < data.length; i++)
			if (!("," + listbuff).contains("," + data[i].mTweetID + ","))
				if(data[i].mIsFav)
					listbuff.append(data[i].mTweetID + ",");
		AppSettings.setSettingString(appContext, "iscollection", listbuff.toString());
	}

	/**
	 * 
	 * 拼接用户的赞ID和赞数并保存
	 * 
	 */
	final void saveZanStates(Tweet[] data) {
		String praisestates = AppSettings.getOptionalString(appContext, "zanstate");
		String praisecount = AppSettings.getOptionalString(appContext, "zancount");
		StringBuffer listbuff;
		if (TextUtils.isEmpty(praisestates))
			listbuff = new StringBuffer();
		else
			listbuff = new StringBuffer(praisestates);
		StringBuffer listbuffcount;
		if (TextUtils.isEmpty(praisecount))
			listbuffcount = new StringBuffer();
		else
			listbuffcount = new StringBuffer(praisecount);

		// A tweet already present in either list is skipped. Otherwise its id is added to zanstate
		// when praisestate is "1", and "id&count," is always added to zancount, with a null or
		// empty count stored as 0. For example, praised tweet 7 with count 3 adds "7," and "7&3,".
		for (int i = 0; i < data.length; i++)
			if ((!("," + listbuff).contains("," + data[i].mTweetID + ",")) && (!("," + listbuffcount).contains("," + data[i].mTweetID + "&"))) {
				if ("".equals(data[i].count_dz) || data[i].count_dz == null)
					data[i].count_dz = "0";
				if (data[i].praisestate.equals("1"))
					listbuff.append(data[i].mTweetID + ",");
				listbuffcount.append(data[i].mTweetID + "&" + data[i].count_dz + ",");
			}
		AppSettings.setSettingString(appContext, "zanstate", listbuff.toString());
		AppSettings.setSettingString(appContext, "zancount", listbuffcount.toString());
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeline_base_layout);
	
		// 登录用户帐号
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (account != null)
			userId = account.userId;
		else
			userId="99999999999999999";

		// Arguments are read before initViews, so targetUserId is set by the time createAdapter
		// queries the database.
		readArguments(getIntent().getExtras());

		setupTitle();

		initViews();
	}

	protected void onDestroy() {
		super.onDestroy();
		

		// -1 marks that no request is outstanding. Ids are reset after cancelling.
		if (requestId1 != -1)
			RequestSender.getInstance().getDispatcher().cancelRequest(requestId1);
		if (requestId2 != -1)
			RequestSender.getInstance().getDispatcher().cancelRequest(requestId2);
		requestId1 = -1;
		requestId2 = -1;

		((TimeLineAdapter) listAdapter.getAdapter()).getCursor().close();
		// Cached tweets are kept for the home timeline and cleared for every other type, using the
		// same userId, type and targetUserId as the adapter's query.
		if(!(this instanceof TimeLineHomeActivity))
		{
			CaiboDatabase.getInstance().clearCachedTweets(this,  userId,  type, null,targetUserId);
		}
	}

	short	requestId1	= -1;
	short	requestId2	= -1;

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.timelinebase_ptrListView);
	
		bottomBar = (LinearLayout) findViewById(R.id.timelinebase_ll_bottombar);
		newTweetTip = (LinearLayout) findViewById(R.id.timelinebase_ll_newtweettip);
		writeButton = (ImageButton) findViewById(R.id.timelinebase_imgbtn_write);

		listAdapter = new LoadMoreFooterController((byte) 3, listView, createAdapter(), itemListener);
		
	}

	protected void onResume() {
		// The cursor is re-queried on every resume, so database changes made in other screens show
		// up.
		super.onResume();
		((TimeLineAdapter) listAdapter.getAdapter()).getCursor().requery();
	}

	public void NeedResend(int message, Message msg) {
	}
	public void ResponseSuccess(int message, Message msg) {
	}
	public void ResponseError(int message, Message msg, boolean isNeedResend) {
	}

	protected void onItemClick(LoadMoreFooterController listView2, View view, int position) {
		// The list position is one higher than the adapter index.
		Cursor cc = (Cursor) listAdapter.getAdapter().getItem(position - 1);
		Tweet tweet = CaiboDatabase.getInstance().readTweet(cc, (Tweet) null);
		// An empty blogCount counts as 0. A non-numeric value throws.
		int blogcount = TextUtils.isEmpty(tweet.blogCount) ? 0 : Integer.valueOf(tweet.blogCount);
		// An inactive tweet of non-zero type opens as a tweet. A blog count of 0 or 1 opens the
		// topic detail. Larger counts open the list for its blogType. Every path logs click event
		// 145.
		if (tweet.mType != 0 && !tweet.isActive)
			startActivity(BlogDetailsActivity.newTweetIntent(TimeLineBaseActivity.this, tweet, 1, getType()));
		else if (blogcount <= 1)
			startActivity(BlogDetailsActivity.newTopicIntent(TimeLineBaseActivity.this, tweet.mTweetID, 2,getType()));
		else {
			String blogtype = tweet.blogType;
			Intent intent = new Intent(TimeLineBaseActivity.this, WeiBoListActivity.class);
			intent.putExtra("blogtype", blogtype);
			startActivity(intent);
		}
		doMobClick(ClickEventUtil.buildEvent(145, ""));
	}

}
