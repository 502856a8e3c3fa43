/*
 * Lists past draws of one lottery, one page at a time. refreshList resets page to 1 and
 * loadMoreList asks for the next page only while page < maxPage. listHandler merges each reply
 * into the issues vector, which ScoreListAdapter displays. After every reply, success or failure,
 * the LoadMoreFooterController is told whether more pages remain. page and maxPage are shared
 * between the two senders and the handler.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.json.JsonObject;
import com.zentarex.widget.LoadMoreFooterController;
import com.zentarex.widget.ScoreListAdapter;

import java.util.Vector;

/**
 * 一个彩种的历史开奖，每页 20 期（请求 325：彩种、页码、每页条数，回答 LotteryList 的 JSON），下拉刷新、滑到底加载下一页。
 */
public class LotteryListActivity extends BaseActivity {

	static final String EXTRA_LOTTERY_ID = "lotteryid";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_BACK = "backtokaijiang";
	static final int PAGE_SIZE = 20;

	boolean backToHome;
	String lotteryId = "";
	String extraText = "";
	ListView lotteryListView;
	PullToRefreshListView pullListView;
	LoadMoreFooterController listController;
	ScoreListAdapter adapter;
	/**
	 * The adapter and the footer controller are handed this same Vector, so changes made by
	 * listHandler are what the list shows.
	 */
	Vector<LotteryList.LotteryByIssue> issues = new Vector<LotteryList.LotteryByIssue>();
	/**
	 * page is the last page requested; maxPage starts at 1, so loadMoreList sends nothing until a
	 * reply has set it.
	 */
	int page = 1;
	int maxPage = 1;

	MessageHandler listHandler = new MessageHandler() {
		@Override
		public void handleMessage(Message msg) {
			closeLogoWaitDialog();
			// Both the wait dialog and the pull-to-refresh indicator are stopped on every reply.
			pullListView.onRefreshComplete();
			if (msg.what == 0 && msg.obj instanceof LotteryList) { // 354 (as BounsCalActivity)
				LotteryList list = (LotteryList) msg.obj;
				// Page 1 means a refresh, which replaces the old entries; later pages are
				// appended.
				if (page == 1) {
					issues.clear();
				}
				if (list.lotteryByIssues != null) {
					issues.addAll(list.lotteryByIssues);
				}
				try {
					// A null or unparsable maxPage throws (NumberFormatException is a
					// RuntimeException) and falls back to the current page, which ends paging. For
					// example, page 2 with maxPage "5" reports more pages, while page 5 does not.
					maxPage = Integer.parseInt(list.maxPage);
				} catch (RuntimeException e) {
					maxPage = page;
				}
				listController.onDataLoaded(page < maxPage, issues);
			} else {
				showToast("获取开奖信息失败");
				// On failure the entries already loaded stay and no further page is offered.
				listController.onDataLoaded(false, issues);
			}
		}
	};

	public static Intent newIntent(Context context, String lotteryId, String title, boolean backToKaiJiang) {
		Intent intent = new Intent(context, LotteryListActivity.class);
		intent.putExtra(EXTRA_LOTTERY_ID, lotteryId);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_BACK, backToKaiJiang);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lotteryId = getIntent().getStringExtra(EXTRA_LOTTERY_ID);
		extraText = getIntent().getStringExtra(EXTRA_TITLE);
		backToHome = getIntent().getBooleanExtra(EXTRA_BACK, false);
		if (lotteryId == null) {
			lotteryId = "";
		}
		if (extraText == null) {
			extraText = "";
		}
		setContentView(R.layout.lotterylist_layout);
		setTitle(extraText + "开奖");
		setTitleLeftImageButton(R.drawable.title_btn_back, new ListBackButtonListener(this));
		Intent bet = buildIntent(false);
		View betButton = findViewById(R.id.lotterylist_btn_bet);
		betButton.setVisibility(bet == null ? View.GONE : View.VISIBLE);
		betButton.setOnClickListener(new LotteryListIntentClickListener(this));

		pullListView = (PullToRefreshListView) findViewById(R.id.lotterylist_ptr_list);
		lotteryListView = pullListView.getRefreshableView();
		// Lottery ids "300" and "301" get adapter style 1, "122" gets style 2, and every other id
		// gets style 0.
		int style = "300".equals(lotteryId) || "301".equals(lotteryId) ? 1 : "122".equals(lotteryId) ? 2 : 0;
		adapter = new ScoreListAdapter(this, issues, (byte) 2, style);
		adapter.setGameCode(lotteryId);
		listController = new LoadMoreFooterController((byte) 6, pullListView, adapter, new LotteryListEventHandler(this));
		initLogoWaitDialog(true);
		refreshList();
	}

	/** The betting screen of this lottery (a joint purchase when isHemai). */
	Intent buildIntent(boolean isHemai) {
		return GCNewHallActivity.lotteryIntent(this, lotteryId, isHemai);
	}

	void refreshList() {
		// Setting page to 1 before sending makes listHandler clear the list when the reply
		// arrives.
		page = 1;
		RequestSender.getInstance().sendTextIntPairC(listHandler, lotteryId, page, PAGE_SIZE);
	}

	void loadMoreList() {
		// Example: with page 3 and maxPage 3 nothing is sent and the footer is simply told there
		// is no more.
		if (page < maxPage) {
			page++;
			RequestSender.getInstance().sendTextIntPairC(listHandler, lotteryId, page, PAGE_SIZE);
		} else {
			listController.onDataLoaded(false, issues);
		}
	}

	/**
	 * These callbacks are empty because this screen's requests are answered through listHandler.
	 */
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
