/*
 * Shows a paged, pull-to-refresh list of hot-star group buys for one lottery. onCreate reads the
 * extras, sets the title, wires the list through LoadMoreFooterController with
 * HotStarListCallback, and requests the first page. Method-404 replies arrive in ResponseSuccess,
 * where isRefreshing separates a refresh, which replaces the list, from a next-page load, which
 * appends to it. page always equals the number of pages loaded minus one.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

public class NewBuyTogetherHotStarActivity extends BaseActivity {

	PullToRefreshListView listView;
	CommentListAdapter hotStarAdapter;
	LoadMoreFooterController listHelper ;
	ArrayList<HotStar> hotStars;
	
	public static String lotteryIdKey = "lotteryid";
	public static String lotteryIssueKey = "lotteryissue";
	public static String lotteryNameKey = "lotteryname";
	public static String sysTimeKey = "systime";
	public static Intent createIntent(Context context, String lotteryIssue,String lotteryId, String lotteryName,String sysTime ) {
		Intent intent = new Intent(context, NewBuyTogetherHotStarActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(lotteryIdKey, lotteryId);
		bundle.putString(lotteryIssueKey, lotteryIssue);
		bundle.putString(lotteryNameKey, lotteryName);
		bundle.putString(sysTimeKey, sysTime);
		intent.putExtras(bundle);
		
		return intent;
	}
	String lotteryIssue;
	String lotteryId;
	String lotteryName;
	String sysTime;
	private boolean isRefreshing = false;
	private int page = 1;
	/**
	 * Reset to -1 whenever a refresh reply arrives.
	 */
	short pageCursor = -1;
	/**
	 * Holds the sender's id for an outstanding next-page request, and -1 once it completes.
	 */
	short requestId = -1;

	/**
	 * A reply with at least this many items tells the footer that more pages may exist.
	 */
	final int pageSize = 20;
	
	
	ListActionCallback loadCallback = new HotStarListCallback(this);

	private void configureTitle() {

		// lotteryName must be non-null. Example: "排列三" gives "排列3合买" and "双色球" gives "双色球合买".
		if (lotteryName.equals("排列三"))
			setTitle("排列3合买");
		else if (lotteryName.equals("排列五"))
			setTitle("排列5合买");
		else
			setTitle(lotteryName + "合买");

		setTitleLeftImageButton(R.drawable.title_btn_back,
				this.imageClickListener);
		this.setRighttButtonVisiable(false);

	}

	@Override
	public void NeedResend(int methodCode, Message msg) {

	}

	@Override
	public void ResponseSuccess(int methodCode, Message msg) {
		this.closeLogoWaitDialog();
		if (methodCode == 404 && msg.obj != null) {

			ArrayList<HotStar> result = (ArrayList<HotStar>) msg.obj;

			// A refresh replaces the list and resets the footer. A next-page reply clears
			// requestId, which marks that no load is pending, and advances page.
			if (isRefreshing) {
				isRefreshing = false;
				hotStars.clear();
				pageCursor = -1;
				listHelper.onRefreshComplete();
			} else {
				requestId = -1;
				page++;
			}

			hotStars.addAll(result);
			// Example: 20 items pass true, so the footer keeps offering more; 7 items pass false.
			listHelper.onDataLoaded(result.size() >= pageSize, hotStars);
		}

	}

	@Override
	public void ResponseError(int methodCode, Message msg, boolean show) {
		this.closeLogoWaitDialog();
		// Only method 404 clears the refresh flag, but the footer's refresh state ends on any
		// error.
		if (methodCode == 404) {
			isRefreshing = false;
		}
		listHelper.onRefreshComplete();
	}

	public void readExtras() {
		lotteryIssue = getIntent().getExtras().getString(lotteryIssueKey);
		lotteryId = getIntent().getExtras().getString(lotteryIdKey);
		lotteryName = getIntent().getExtras().getString(lotteryNameKey);
		sysTime = getIntent().getExtras().getString(sysTimeKey);
	}

	public void initList() {

		hotStars = new ArrayList<HotStar>();
		hotStarAdapter = new CommentListAdapter(this, hotStars);
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listHelper = new LoadMoreFooterController((byte) 11, listView, hotStarAdapter, loadCallback);
	}
	
	
	public void loadFirstPage() {
		// Resetting to 0 makes the first request ask for page 1, and a later refresh resets paging
		// the same way.
		page = 0;
		isRefreshing = true;
		RequestSender.getInstance().sendTextPairL(getHandler(), lotteryId, String.valueOf(page + 1));
	}

	public void loadNextPage() {
		// Requests the page after those loaded. Example: after the first page, page is 0 and this
		// asks for 2; the reply raises page to 1, so the next call asks for 3.
		requestId = RequestSender.getInstance().sendTextPairL(getHandler(), lotteryId, String.valueOf(page + 2));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.buytogetherhotstar_layout);
		readExtras();

		configureTitle();
		initList();
		// Sent before the wait dialog is set up; ResponseSuccess and ResponseError both close it.
		loadFirstPage();
		initLogoWaitDialog(true);
	}


}
