/*
 * Shows four paged, pull-to-refresh lists of cash records: all entries, recharge, freeze and pull,
 * each filled 20 rows at a time from the server. onCreate builds the lists and adapters, gives
 * each page its own LoadMoreFooterController, and fetches the first page of the all tab. The other
 * tabs fetch their first page the first time the user selects them. initViews starts a refresh and
 * initCursor asks for the next page, both for the tab named in currentTab. ResponseSuccess or
 * ResponseError, keyed by request code, then ends that refresh or load-more and updates the page
 * counter, rows and empty-state views. The byte codes 17 (all), 18 (freeze), 19 (recharge) and 20
 * (pull) identify tabs and also give each adapter its row type.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.net.model.CashInfoItem;
import com.sylevo.net.model.CashInfoPage;
import com.sylevo.caibo.model.FreezeDetail;
import com.sylevo.caibo.model.FreezeDetailList;
import com.sylevo.net.model.RechargeRecord;
import com.sylevo.net.model.RechargeRecordList;
import com.sylevo.caibo.model.TiKuanRecord;
import com.sylevo.net.model.TiKuanRecordList;
import com.sylevo.request.PacketFactory;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.List;

public class CashInfoActivity extends BaseViewPagerActivity implements
		android.view.View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Set to this in onCreate; selectTab reads AppSettings through it, so it must be assigned
	 * before any tab change can run.
	 */
	Context context;
	String nickName;
	/**
	 * Row lists are created in onCreate before initViews2, because each adapter is built around
	 * them. Responses clear and append to these same objects instead of replacing them.
	 */
	ArrayList<CashInfoItem> allItems;
	public List<FreezeDetail> freezeItems;
	List<RechargeRecord> rechargeItems;
	List<TiKuanRecord> pullItems;

	/**
	 * Pages in pager order: all at 0, recharge at 1, freeze at 2, pull at 3; the positions used in
	 * selectTab rely on this order.
	 */
	ArrayList<View> pageViews;

	TextView allTipsText;
	TextView rechargeTipsText;
	TextView freezeTipsText;
	TextView pullTipsText;

	PullToRefreshListView allListView;
	ImageView allNullImage;

	PullToRefreshListView rechargeListView;
	ImageView rechargeNullImage;

	PullToRefreshListView freezeListView;
	ImageView freezeNullImage;

	PullToRefreshListView pullListView;
	ImageView pullNullImage;

	CashInfoAdapter allAdapter;
	CashInfoAdapter freezeAdapter;
	CashInfoAdapter pullAdapter;
	CashInfoAdapter rechargeAdapter;

	LoadMoreFooterController allPullManager;
	LoadMoreFooterController rechargePullManager;
	LoadMoreFooterController freezePullManager;
	LoadMoreFooterController pullPullManager;

	ArrayList<LoadMoreFooterController> pullManagers;

	/**
	 * Last page number loaded into each list. A refresh resets it to 0 and requests page 1, each
	 * successful response adds one, and a load-more requests page + 1. For example, a refresh sets
	 * 0 and asks for 1, success makes it 1, a load-more asks for 2, and success makes it 2. A
	 * failed response leaves it unchanged, so the next load-more asks for the same page again.
	 */
	private int allPage = 1; // 正确的page值
	private int freezePage = 1;
	private int rechargePage = 1;
	private int pullPage = 1;

	/**
	 * True while a refresh of that list is pending; responses use it to tell a refresh, which
	 * replaces rows, from a load-more, which appends them.
	 */
	boolean allRefreshing = false;
	boolean rechargeRefreshing = false;
	boolean freezeRefreshing = false;
	boolean pullRefreshing = false;

	/**
	 * Ids returned by requestSender.send for the pending refresh of each list; -1 means none is
	 * pending, and both response handlers reset them to -1.
	 */
	private short allRequestId = -1;
	private short rechargeRequestId = -1;
	private short freezeRequestId = -1;
	private short pullRequestId = -1;

	/**
	 * Same as above for pending load-more requests.
	 */
	private short allMoreRequestId = -1;
	private short rechargeMoreRequestId = -1;
	private short freezeMoreRequestId = -1;
	private short pullMoreRequestId = -1;

	/**
	 * Byte code of the selected tab; initViews and initCursor act on whichever tab it names.
	 */
	byte currentTab = 17;
	/**
	 * Both the rows asked for per request and the threshold for more data: a response with fewer
	 * than 20 rows marks that list as complete.
	 */
	final int pageSize = 20;
	/**
	 * One callback shared by all four footer controllers.
	 */
	ListViewCallback listener = new CashInfoListener(this);

	/**
	 * Inflates the same layout four times, one per tab, so each page gets its own list, empty
	 * image and tips text, looked up by the same ids within its own root.
	 */
	private void initViews2() {
		View 
		allView = layoutInflater.inflate(R.layout.cashinfonewpulltorefresh,
				viewPager, false);
		View rechargeView = layoutInflater.inflate(
				R.layout.cashinfonewpulltorefresh, viewPager, false);
		View freezeView = layoutInflater.inflate(
				R.layout.cashinfonewpulltorefresh, viewPager, false);
		View pullView = layoutInflater.inflate(
				R.layout.cashinfonewpulltorefresh, viewPager, false);

		allListView = (PullToRefreshListView) allView
				.findViewById(R.id.pull_refresh_list);
		rechargeListView = (PullToRefreshListView) rechargeView
				.findViewById(R.id.pull_refresh_list);
		freezeListView = (PullToRefreshListView) freezeView
				.findViewById(R.id.pull_refresh_list);
		pullListView = (PullToRefreshListView) pullView
				.findViewById(R.id.pull_refresh_list);

		allTipsText = (TextView) allView
				.findViewById(R.id.pulltorefresh_tv_tips);
		allNullImage = (ImageView) allView.findViewById(R.id.null_img);

		rechargeTipsText = (TextView) rechargeView
				.findViewById(R.id.pulltorefresh_tv_tips);
		rechargeNullImage = (ImageView) rechargeView
				.findViewById(R.id.null_img);

		freezeTipsText = (TextView) freezeView
				.findViewById(R.id.pulltorefresh_tv_tips);
		freezeNullImage = (ImageView) freezeView.findViewById(R.id.null_img);

		pullTipsText = (TextView) pullView
				.findViewById(R.id.pulltorefresh_tv_tips);
		pullNullImage = (ImageView) pullView.findViewById(R.id.null_img);

		pageViews = new ArrayList<View>();
		pageViews.add(allView);
		pageViews.add(rechargeView);
		pageViews.add(freezeView);
		pageViews.add(pullView);

		viewPager.setAdapter(new BaseViewPagerActivity.MyPagerAdapter(this, pageViews));
		// Starts empty here; selectTab consults it before the first-visit flags.
		pullManagers = new ArrayList<LoadMoreFooterController>();
		initAllList();
		initFreezeList();
		initRechargeList();
		initPullList();

		// The all button is checked before the listener is registered, so this initial check
		// neither runs onCheckedChanged nor sends a request; onCreate loads the all tab itself.
		indicatorGroup.check(R.id.cashinfo_title_rbtn_all);
		indicatorGroup.setOnCheckedChangeListener(this);

	}

	/**
	 * Each init*List method pairs a tab's list view with an adapter of that tab's type code and a
	 * footer controller that drives load-more through listener.
	 */
	private void initPullList() {
		pullAdapter = new CashInfoAdapter(this, pullItems,
				(byte) 20);
		pullPullManager = new LoadMoreFooterController(
				(byte) 13, pullListView, pullAdapter,
				listener);
	}

	private void initRechargeList() {
		rechargeAdapter = new CashInfoAdapter(this, rechargeItems,
				(byte) 19);
		rechargePullManager = new LoadMoreFooterController(
				(byte) 13, rechargeListView, rechargeAdapter,
				listener);
	}

	private void initFreezeList() {
		freezeAdapter = new CashInfoAdapter(this, freezeItems,
				(byte) 18);
		freezePullManager = new LoadMoreFooterController(
				(byte) 13, freezeListView, freezeAdapter,
				listener);
	}

	private void initAllList() {
		allAdapter = new CashInfoAdapter(this, allItems,
				(byte) 17);
		allPullManager = new LoadMoreFooterController(
				(byte) 13, allListView, allAdapter, listener);
	}

	private void initTitle() {
		setTitle("现金流水");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setRighttButtonVisiable(false);
	}

	/**
	 * Clicks reaching this listener are ignored.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void NeedResend(int what, Message message) {

	}

	/**
	 * The wait dialog is closed and the pending refresh or load-more of that list is ended. The
	 * list contents and the page counter stay as they were.
	 */
	@Override
	public void ResponseError(int what, Message message, boolean needSendMsg) {

		closeLogoWaitDialog();
		// Request codes map to tabs: 1025 all, 1425 recharge, 1421 freeze and 1404 pull, the same
		// packets that initViews and initCursor send for each tab.
		switch (what) {
		case 1025:
			if (allRefreshing) {
				allPullManager.onRefreshComplete();
				allRefreshing = false;
				allRequestId = -1;
			} else {
				allMoreRequestId = -1;
				// On a failed load-more the controller gets the current rows and is told more data
				// exists.
				allPullManager.onDataLoaded(true, allItems);
			}
			break;
		case 1425:
			if (rechargeRefreshing) {
				rechargeListView.onRefreshComplete();
				rechargeRefreshing = false;
				rechargeRequestId = -1;
			} else {
				rechargeMoreRequestId = -1;
				rechargePullManager.onDataLoaded(true, rechargeItems);
			}
			break;
		case 1421:
			if (freezeRefreshing) {
				freezeListView.onRefreshComplete();
				freezeRefreshing = false;
				freezeRequestId = -1;
			} else {
				freezeMoreRequestId = -1;
				freezePullManager.onDataLoaded(true, freezeItems);
			}
			break;
		case 1404:
			if (pullRefreshing) {
				pullListView.onRefreshComplete();
				pullRefreshing = false;
				pullRequestId = -1;
			} else {
				pullMoreRequestId = -1;
				pullPullManager.onDataLoaded(true, pullItems);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void ResponseSuccess(int what, Message message) {
		closeLogoWaitDialog();
		switch (what) {
		case 1025:
			System.out.println("TSK_CASH_INFO");
			// A refresh response replaces the rows, because the old list is cleared before the new
			// page is appended; a load-more response only appends.
			if (allRefreshing) {
				allPullManager.onRefreshComplete();
				allRefreshing = false;
				allItems.clear();
				allRequestId = -1;
			} else {
				allMoreRequestId = -1;
			}
			// Incremented in both cases; after a refresh the page was 0, so it becomes 1.
			allPage++;
			CashInfoPage cashInfoPage = (CashInfoPage) message.obj;
			// Example: a count of 20 gives hasMore true, so another page may follow; a count of 13
			// gives false, and the footer stops offering more.
			boolean hasMore = cashInfoPage.count < pageSize ? false : true;
			allItems.addAll(cashInfoPage.list);
			allPullManager.onDataLoaded(hasMore, allItems);
			// The empty image and tips show only when the list holds no rows after this response.
			if (allItems.size() == 0) {
				allNullImage.setVisibility(View.VISIBLE);
				allTipsText.setVisibility(View.VISIBLE);
			} else {
				allNullImage.setVisibility(View.GONE);
				allTipsText.setVisibility(View.GONE);
			}
			break;
		case 1425:
			System.out
					.println("TSK_RECHARGERECORD");
			if (rechargeRefreshing) {
				rechargeListView.onRefreshComplete();
				rechargeRefreshing = false;
				rechargeItems.clear();
				rechargeRequestId = -1;
			} else {
				rechargeMoreRequestId = -1;
			}
			rechargePage++;
			RechargeRecordList rechargeRecordList = (RechargeRecordList) message.obj;
			boolean hasMore2 = rechargeRecordList.count < pageSize ? false
					: true;
			rechargeItems.addAll(rechargeRecordList.list);
			rechargePullManager.onDataLoaded(hasMore2, rechargeItems);
			if (rechargeItems.size() == 0) {
				rechargeNullImage.setVisibility(View.VISIBLE);
				rechargeTipsText.setVisibility(View.VISIBLE);
			} else {
				rechargeNullImage.setVisibility(View.GONE);
				rechargeTipsText.setVisibility(View.GONE);
			}

			break;
		case 1421:
			System.out
					.println("TSK_FREEZEDETAIL");
			if (freezeRefreshing) {
				freezeListView.onRefreshComplete();
				freezeRefreshing = false;
				freezeItems.clear();
				freezeRequestId = -1;
			} else {
				freezeMoreRequestId = -1;
			}
			freezePage++;
			FreezeDetailList freezeDetailList = (FreezeDetailList) message.obj;
			// The freeze response is judged by the size of its details list, not by a count field.
			boolean hasMore4 = freezeDetailList.details.size() < pageSize ? false
					: true;
			freezeItems.addAll(freezeDetailList.details);
			freezePullManager.onDataLoaded(hasMore4, freezeItems);
			if (freezeItems.size() == 0) {
				freezeNullImage.setVisibility(View.VISIBLE);
				freezeTipsText.setVisibility(View.VISIBLE);
			} else {
				freezeNullImage.setVisibility(View.GONE);
				freezeTipsText.setVisibility(View.GONE);
			}

			break;
		case 1404:
			System.out.println("TSK_TIKUAN");
			if (pullRefreshing) {
				pullListView.onRefreshComplete();
				pullRefreshing = false;
				pullItems.clear();
				pullRequestId = -1;
			} else {
				pullMoreRequestId = -1;
			}
			pullPage++;
			TiKuanRecordList tikuanRecord = (TiKuanRecordList) message.obj;
			boolean hasMore3 = tikuanRecord.count < pageSize ? false
					: true;
			pullItems.addAll(tikuanRecord.list);
			pullPullManager.onDataLoaded(hasMore3, pullItems);

			if (pullItems.size() == 0) {
				pullNullImage.setVisibility(View.VISIBLE);
				pullTipsText.setVisibility(View.VISIBLE);
			} else {
				pullNullImage.setVisibility(View.GONE);
				pullTipsText.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Moves the pager to the tab's page. For recharge, freeze and pull it also sends that tab's
	 * first refresh, but only while its isfirst_* flag, set true in onCreate, is still true. The
	 * flag is then cleared, so each of these tabs loads once per activity creation and later
	 * visits keep the rows already loaded. initViews reads currentTab, so callers must set
	 * currentTab to the tab first, as onCheckedChanged does.
	 */
	public void selectTab(byte tab) {
		switch (tab) {
		case 17:
			viewPager.setCurrentItem(0);
			break;
		case 19:
			viewPager.setCurrentItem(1);
			if (!pullManagers.contains(getPullManager(tab))) {
				if (AppSettings.getSettingBoolean(context,
						"isfirst_recharge")) {
					initViews();
					AppSettings.setSettingBoolean(this,
							"isfirst_recharge", false);
				}
			}
			break;
		case 18:
			viewPager.setCurrentItem(2);
			if (!pullManagers.contains(getPullManager(tab))) {
				if (AppSettings.getSettingBoolean(context,
						"isfirst_freeze")) {
					initViews();
					AppSettings
							.setSettingBoolean(this, "isfirst_freeze", false);
				}
			}
			break;
		case 20:
			viewPager.setCurrentItem(3);
			if (!pullManagers.contains(getPullManager(tab))) {
				if (AppSettings.getSettingBoolean(context,
						"isfirst_pull")) {
					initViews();
					AppSettings.setSettingBoolean(this, "isfirst_pull",
							false);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Maps a tab code to its footer controller; unknown codes fall back to the all controller.
	 */
	public LoadMoreFooterController getPullManager(byte type) {
		LoadMoreFooterController pullManager;
		switch (type) {

		case 17:
			pullManager = allPullManager;
			break;
		case 18:
			pullManager = freezePullManager;
			break;
		case 19:
			pullManager = rechargePullManager;
			break;
		case 20:
			pullManager = pullPullManager;
			break;
		default:
			pullManager = allPullManager;
			break;
		}
		return pullManager;
	}

	/**
	 * Starts a refresh of the current tab: it marks the tab refreshing, resets its page to 0 and
	 * requests page 1 with pageSize rows. The response to this request clears the old rows.
	 */
	public void initViews() {
		switch (currentTab) {
		case 17:
			allRefreshing = true;
			allPage = 0;
			allRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1025(getHandler(), getClientInfo(),
							pageSize, allPage + 1));
			break;
		case 18:
			freezeRefreshing = true;
			freezePage = 0;
			freezeRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1421(getHandler(), getClientInfo(),
							pageSize, freezePage + 1));
			break;

		case 19:
			rechargeRefreshing = true;
			rechargePage = 0;
			// The extra packet arguments for recharge and pull are the same here and in
			// initCursor, so a load-more continues the same query that the refresh began.
			rechargeRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1425(getHandler(), getClientInfo(),
							5, pageSize, rechargePage + 1));
			break;
		case 20:
			pullRefreshing = true;
			pullPage = 0;
			pullRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1404(getHandler(), getClientInfo(),
							0, 0, "-", "-", "-", "desc", pageSize,
							pullPage + 1));
			break;

		default:
			break;
		}

	}

	/**
	 * Requests page + 1 of the current tab and leaves the refreshing flag alone, so the response
	 * appends rows instead of replacing them.
	 */
	public void initCursor() {
		switch (currentTab) {
		case 17:

			allMoreRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1025(getHandler(), getClientInfo(),
							pageSize, allPage + 1));
			break;
		case 18:

			freezeMoreRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1421(getHandler(), getClientInfo(),
							pageSize, freezePage + 1));
			break;

		case 19:

			rechargeMoreRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1425(getHandler(), getClientInfo(),
							5, pageSize, rechargePage + 1));
			break;
		case 20:

			pullMoreRequestId = requestSender.send(getClassName(),
					PacketFactory.buildPacket1404(getHandler(), getClientInfo(),
							0, 0, "-", "-", "-", "desc", pageSize,
							pullPage + 1));
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTopView(R.layout.cashinfo_title,
				R.id.cashinfo_title_radiogroup, -1);

		context = this;
		currentTab = 17;
		// Resets the first-visit flags, so each non-all tab loads its first page the first time it
		// is chosen in this activity instance.
		AppSettings.setSettingBoolean(this, "isfirst_pull", true);
		AppSettings.setSettingBoolean(this, "isfirst_freeze", true);
		AppSettings.setSettingBoolean(this, "isfirst_recharge", true);
		// Lists must exist before initViews2 builds the adapters around them.
		allItems = new ArrayList<CashInfoItem>();
		freezeItems = new ArrayList<FreezeDetail>();
		pullItems = new ArrayList<TiKuanRecord>();
		rechargeItems = new ArrayList<RechargeRecord>();
		nickName = CaiboApp.getInstance().getCurrentAccount().nickName;
		initTitle();
		initViews2();

		// currentTab is 17 here, so this loads the first page of the all tab.
		initViews();
		initLogoWaitDialog(true);
	}

	@Override
	protected void onDestroy() {
		// Drops this screen's references to the row lists and adapters.
		super.onDestroy();
		if (allItems != null)
			allItems = null;
		if (freezeItems != null)
			freezeItems = null;
		if (rechargeItems != null)
			rechargeItems = null;
		if (pullItems != null)
			pullItems = null;

		if (allAdapter != null)
			allAdapter = null;
		if (freezeAdapter != null)
			freezeAdapter = null;
		if (pullAdapter != null)
			pullAdapter = null;
		if (rechargeAdapter != null)
			rechargeAdapter = null;

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// currentTab is set before selectTab runs, because selectTab's first load goes through
		// initViews, which reads currentTab.
		switch (checkedId) {
		case R.id.cashinfo_title_rbtn_all:
			currentTab = 17;
			selectTab(currentTab);
			break;
		case R.id.cashinfo_title_rbtn_recharge:
			currentTab = 19;
			selectTab(currentTab);
			break;
		case R.id.cashinfo_title_rbtn_freeze:
			currentTab = 18;
			selectTab(currentTab);
			break;
		case R.id.cashinfo_title_rbtn_pull:
			currentTab = 20;
			selectTab(currentTab);
			break;
		default:
			break;
		}
	}
}
