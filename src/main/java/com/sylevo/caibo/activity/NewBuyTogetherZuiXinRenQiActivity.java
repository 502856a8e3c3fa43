/*
 * Shows a paged list of buy-together schemes for one lottery and lets the user change the lottery,
 * the order and the fullness filter. Each change goes through refresh, then loadFirstPage, then
 * requestPage, which sends request 1603 with the current lotteryId, orderBy, fullFilter and
 * listType. ResponseSuccess either replaces or extends the schemes list shared with the adapter,
 * depending on isRefreshing. A load-more from the footer callback asks for the next page, and page
 * advances only when that reply arrives.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.app.bean.Response1603;
import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibowin.R;
import com.sylevo.message.StatsPacket;
import com.sylevo.model.scheme.HallScheme;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.control.WanfaDialog;
import com.zentarex.control.WanfaItem;
import com.zentarex.widget.ImgTextPopup;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.Map;

/**
 * Buy-together hall list (1603), newest (type 0), most popular (type 1) or of the hall tab (type
 * 2): schemes of one lottery, ordered by progress or by amount, filtered by fullness, 20 a page
 * with pull-to-refresh and load-more. A scheme opens its bet record.
 */
public class NewBuyTogetherZuiXinRenQiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
		View.OnClickListener {
	static final int PAGE_SIZE = 20;
	/**
	 * Order of the lottery dialog; the first id is the fallback when none is passed.
	 */
	static final String[] LOTTERY_IDS = { "001", "113", "002", "108", "109", "110", "003", "300", "301" };
	static final String[] FULL_FILTERS = { "全部方案", "未满员", "已满员" };

	String lotteryIssue;
	String lotteryId;
	String sysTime;
	byte listType;
	RadioGroup tabGroup;
	Button lotteryButton;
	Button filterButton;
	ImgTextPopup filterPopup;
	PullToRefreshListView listView;
	ArrayList<HallScheme> schemes = new ArrayList<HallScheme>();
	BuyTogetherHallAdapter recordAdapter;
	LoadMoreFooterController listController;
	/**
	 * Only "progress" or "amount" is ever assigned, and it is sent as the sort key.
	 */
	String orderBy = "progress";
	/**
	 * Index into FULL_FILTERS, sent as the fullness filter (0 means all).
	 */
	int fullFilter;
	/**
	 * Zero-based index of the last loaded page; the server is asked for index + 1.
	 */
	int page;
	/**
	 * Marks that the next 1603 reply replaces the list instead of extending it.
	 */
	boolean isRefreshing;
	ArrayList<LotteryTypeItem> lotteryTypes = new ArrayList<LotteryTypeItem>();

	public static Intent createIntent(Context context, String lotteryIssue, byte type, String lotteryId, String sysTime) {
		Intent intent = new Intent(context, NewBuyTogetherZuiXinRenQiActivity.class);
		intent.putExtra("lotteryIssue", lotteryIssue);
		intent.putExtra("type", type);
		intent.putExtra("lotteryId", lotteryId);
		intent.putExtra("sysTime", sysTime);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buytogetherhall_layout);
		lotteryIssue = valueOrEmpty(getIntent().getStringExtra("lotteryIssue"));
		listType = getIntent().getByteExtra("type", (byte) 0);
		lotteryId = getIntent().getStringExtra("lotteryId");
		// A null or empty lottery id falls back to the first entry.
		if (lotteryId == null || lotteryId.length() == 0) {
			lotteryId = LOTTERY_IDS[0];
		}
		sysTime = getIntent().getStringExtra("sysTime");
		// Types 0 and 2 share the newest title; only type 1 gets the popular one.
		setTitle(listType == 1 ? "人气合买" : "最新合买");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("刷新", new RenQiRefreshClickListener(this));

		tabGroup = (RadioGroup) findViewById(R.id.buytogetherhall_rg_tab);
		lotteryButton = (Button) findViewById(R.id.buytogetherhall_lottery_btn);
		for (String id : LOTTERY_IDS) {
			lotteryTypes.add(new LotteryTypeItem(this, id, ""));
		}
		filterButton = (Button) findViewById(R.id.buytogetherhall_filter_btn);
		lotteryButton.setText(lotteryName(lotteryId));
		lotteryButton.setOnClickListener(this);
		ArrayList<ImgAndText> options = new ArrayList<ImgAndText>();
		for (String filter : FULL_FILTERS) {
			options.add(new ImgAndText(0, filter));
		}
		// The popup width is 120 dp, turned into pixels with the screen density.
		filterPopup = new ImgTextPopup(this, options, (int) (120 * displayMetrics.density), new RenQiTextCallback(this));
		filterButton.setOnClickListener(filterPopup.anchorClickListener);
		listView = (PullToRefreshListView) findViewById(R.id.buytogetherhall_listview);
		recordAdapter = new BuyTogetherHallAdapter(this, schemes, displayMetrics.density);
		listController = new LoadMoreFooterController((byte) 10, listView, recordAdapter, new RenQiListCallback(this));
		// The posted task runs after onCreate, when the listener set next is in place.
		// onCheckedChanged refreshes only if the order really changes, so re-checking the current
		// order sends nothing.
		tabGroup.post(new RenQiTabSelectTask(this));
		tabGroup.setOnCheckedChangeListener(this);
		initLogoWaitDialog(true);
		loadFirstPage(0);
	}

	static String valueOrEmpty(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Linear search by code; an unknown id is shown as the raw code.
	 */
	String lotteryName(String id) {
		for (LotteryTypeItem type : lotteryTypes) {
			if (type.getCode().equals(id)) {
				return type.getDisplayName();
			}
		}
		return id;
	}

	void updateGroupBg(int drawableId) {
		tabGroup.setBackgroundResource(drawableId);
	}

	/** Asks for page pageIndex + 1 of the schemes with the current order and filter. */
	void requestPage(int pageIndex) {
		requestSender.send(getClassName(), PacketFactory.buildPacket1603(getHandler(), getClientInfo(), lotteryId,
				lotteryIssue, 0, 0, 0, fullFilter, 0, PAGE_SIZE, pageIndex + 1, listType, orderBy));
	}

	/**
	 * Sets page and the refresh flag before sending, so the reply clears the old schemes.
	 */
	void loadFirstPage(int pageIndex) {
		page = pageIndex;
		isRefreshing = true;
		requestPage(page);
	}

	/**
	 * Asks for page + 1 without moving page. A failed load-more is therefore retried with the same
	 * page.
	 */
	void loadMore() {
		requestPage(page + 1);
	}

	void refresh() {
		startLogoWaitDialog();
		loadFirstPage(0);
	}

	/** The lottery picked in the lottery dialog. */
	void onLotteryTypeSelected(WanfaItem item) {
		lotteryId = item.getPlayWay();
		lotteryButton.setText(item.getText());
		refresh();
	}

	/** The fullness filter picked in the filter popup. */
	void onTextSelected(String text) {
		filterPopup.dismiss();
		// The filter labels are distinct, so at most one index matches. Unknown text leaves
		// fullFilter as it was but still refreshes.
		for (int i = 0; i < FULL_FILTERS.length; i++) {
			if (FULL_FILTERS[i].equals(text)) {
				fullFilter = i;
			}
		}
		filterButton.setText(text);
		refresh();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the amount button counts as progress.
		String order = checkedId == R.id.buytogetherhall_rbtn_byamount ? "amount" : "progress";
		if (!order.equals(orderBy)) {
			orderBy = order;
			refresh();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == lotteryButton) {
			ArrayList<WanfaItem> items = new ArrayList<WanfaItem>();
			for (int i = 0; i < lotteryTypes.size(); i++) {
				LotteryTypeItem type = lotteryTypes.get(i);
				// Only the item whose code equals the current lotteryId is marked as selected.
				type.setSelected(type.getCode().equals(lotteryId));
				items.add(new WanfaItem(type.getDisplayName(), type.selected, false, type.getCode(), i, 0, 3, true));
			}
			new WanfaDialog(this, 0, new RenQiDialogCallback(this), "选择彩种", items).show();
		}
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		closeLogoWaitDialog();
		if (requestId == 1603) {
			Response1603 result = (Response1603) ((Map) message.obj).get("list");
			// A refresh reply replaces the list; a load-more reply appends and advances page.
			// Example: after the first load page is 0; load-more asks for index 1 (server page 2),
			// and its success makes page 1.
			if (isRefreshing) {
				isRefreshing = false;
				schemes.clear();
			} else {
				page++;
			}
			schemes.addAll(result.schemes);
			// A full page of 20 means more may follow; fewer ends load-more.
			listController.onDataLoaded(result.schemes.size() >= PAGE_SIZE, schemes);
			listController.onRefreshComplete();
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		closeLogoWaitDialog();
		if (requestId == 1603) {
			// Cleared so a later load-more reply appends to the rows still shown instead of wiping
			// them.
			isRefreshing = false;
		}
		listController.onRefreshComplete();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		RequestBean bean = getRequestBean(requestId);
		// Only a 1603 request whose bean is still kept is sent again.
		if (requestId == 1603 && bean != null) {
			requestSender.send(getClassName(), (StatsPacket) bean);
		}
	}
}
