/*
 * Shows one user's records in two tabs, orders and bets, that share a single PullToRefreshListView
 * but keep separate lists, adapters, page counters and footer controllers. onCreate reads the
 * extras: type 0 selects the order tab and the "全部预约" title, any other type the bet tab. initViews
 * then checks that tab, and onCheckedChanged loads data through refreshData. Requests go through
 * RequestSender.sendIntPairTwoTexts with "0" for orders and "1" for bets, and ResponseSuccess
 * parses ids 1570 and 1580 as bet-record lists and 839 as an order list, grouping entries by day
 * with inserted title rows. Leaving by the back button or key posts a RefreshEvent on EventBus.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.OrderList;
import com.sylevo.caibo.model.OrderListResponse;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.event.RefreshEvent;
import com.sylevo.protocol.message.CountTotalTextPacket;
import com.sylevo.caibo.model.BetRecord;
import com.sylevo.protocol.model.BetRecordListResponse;
import com.sylevo.request.RequestBean;
import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.LoadMoreFooterController;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BetRecordNewActivity extends BaseActivity implements
		View.OnClickListener ,RadioGroup.OnCheckedChangeListener{
	
	/**
	 * Request ids checked in onDestroy; -1 means nothing is pending.
	 */
	private short betRequestId = -1;
	private short orderRequestId = -1;
	
	/**
	 * Pages received so far for each tab; refreshData sets the tab's counter to 0 and every
	 * request asks for counter + 1.
	 */
	private int betPage = 1;
	private int orderPage = 1;
	
	private List<BetRecord> betRecords = new ArrayList<BetRecord>();
	List<OrderList> orderRecords = new ArrayList<OrderList>();
	
	ImageView nullImage;
	TextView tipsView;
	
	HemaiListAdapter betAdapter;
	OrderListAdapter orderAdapter;
	
	String userName;
	String userId; // 用户Uid
	String nickName = ""; // 用户昵称
	Context context;
	boolean betRefreshing;
	boolean orderRefreshing;
	
	final int pageSize = 20;
	
	/**
	 * Grouping key shared by both tabs; it is reset only when a refresh response arrives.
	 */
	String lastDate = "";
	PullToRefreshListView listView;
	LoadMoreFooterController betRefreshHelper;
	LoadMoreFooterController orderRefreshHelper;
	
	LinearLayout myBetLayout;
	LinearLayout myOrderLayout;
	RadioGroup tabGroup;
	RadioButton orderRadio;
	RadioButton betRadio;
	
	/**
	 * Overwritten in onCreate from type before initViews reads it.
	 */
	boolean isOrderTab = true;
	int type = 0;
	/**
	 * Set by refreshData and cleared by loadMore; the order branch of ResponseSuccess reads it to
	 * decide whether to clear the list.
	 */
	boolean refreshing;
	public static Intent newIntent(Context activityContext, String userName,
			String nickName,String userid) {
		Intent intent = new Intent(activityContext, BetRecordNewActivity.class);
		Bundle data = new Bundle();
		data.putString("username", userName);
		data.putString("nickname", nickName);
		data.putString("userid", userid);
		intent.putExtras(data);
		return intent;
	}
	
	public static Intent newIntentWithType(Context activityContext, String userName,
			String nickName,String userid,int type) {
		Intent intent = new Intent(activityContext, BetRecordNewActivity.class);
		Bundle data = new Bundle();
		data.putString("username", userName);
		data.putString("nickname", nickName);
		data.putString("userid", userid);
		data.putInt("type", type);
		intent.putExtras(data);
		return intent;
	}

	private void initTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back,titleBackListener);
		setRighttButtonVisiable(false);
		// Both calls run on every launch of this screen.
		RequestSender.getInstance().sendIntWithIntPairAlt(
				1, getHandler(), 1, 1);
		CaiboApp.getInstance().updateCounters(19, 0);
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_order);
		myBetLayout = (LinearLayout) findViewById(R.id.mybetll_order);
		myOrderLayout = (LinearLayout) findViewById(R.id.myorderll_order);
		tipsView = (TextView) findViewById(R.id.pulltorefresh_tv_tips);
		nullImage = (ImageView) findViewById(R.id.null_img);
		betAdapter = new HemaiListAdapter(betRecords, context, (byte) 16,false,false);
		orderAdapter = new OrderListAdapter(orderRecords, context);
		betRefreshHelper = new LoadMoreFooterController((byte) 8,listView,betAdapter,refreshListener);
		// Two footer controllers are attached to the same list view, one for each tab's adapter.
		orderRefreshHelper = new LoadMoreFooterController((byte) 21,listView,orderAdapter,new BetRecordNewListener(this));
		tabGroup = (RadioGroup) findViewById(R.id.mylottery_radgroup);
		orderRadio = (RadioButton) findViewById(R.id.myorder_rad);
		betRadio = (RadioButton) findViewById(R.id.mybet_rad);
		betRadio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		orderRadio
				.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
						0,
						R.drawable.buytogetherhall_title_bottom_img);
		tabGroup.setOnCheckedChangeListener(this);
		Logger.e("TAG", "initView");
		// Selecting the tab here decides the first load; onCreate makes no request of its own.
		tabGroup.check(isOrderTab ? R.id.myorder_rad : R.id.mybet_rad);
	}
	/**
	 * Pull-to-refresh and load-more both act on whichever tab isOrderTab names at that moment.
	 */
	ListViewCallback refreshListener = new ListViewCallback() {

		@Override
		public void onRefresh() {
			refreshData();
		}
		
		@Override
		public void onLoadMore() {
			BetRecordNewActivity.this.loadMore();
		}

		@Override
		public void onItemClick(LoadMoreFooterController controller, View view, int position) {
		}

		@Override
		public void onClick(View view, int id) {
		}
	};
	
	/**
	 * Posted on the default EventBus whenever the screen is left through the title back button or
	 * the back key.
	 */
	final void postRefreshEvent() {
		EventBus.getDefault().post(new RefreshEvent());
	}

	@Override
	public void NeedResend(int requestId, Message msg) {
		// Only a stored 1570 request is resent; other ids are ignored.
		RequestBean request = getRequestBean(requestId);

		if (request != null) {
			switch (requestId) {
			case 1570:
				requestSender.send(getClassName(), (CountTotalTextPacket) request);
				break;
			default:
				break;

			}
		}

	}

	@Override
	public void ResponseError(int requestId, Message msg, boolean isNetError) {
		if (isOrderTab) {
			listView.onRefreshComplete();
		} else {
			listView.onRefreshComplete();
		}
		closeLogoWaitDialog();
	}

	@Override
	public void ResponseSuccess(int requestId, Message msg) {
		// The wait dialog closes before dispatch, for every request id.
		closeLogoWaitDialog();
		switch (requestId) {
		case 1570:
		case 1580:
			// A bet refresh clears the bet list and the grouping key before new rows are added;
			// otherwise rows are appended after the existing ones.
			if (betRefreshing) {
				listView.onRefreshComplete();
				betRefreshing = false;
				lastDate = "";
				betRecords.clear();
				betRequestId = -1;
			} else {
				orderRequestId = -1;
			}
			betPage += 1;
			BetRecordListResponse betResp = (BetRecordListResponse) msg.obj;
			byte betCount = betResp.count;
			boolean hasMore = false;
			// 20 or more entries means another page may exist.
			if (betCount >= pageSize) {
				hasMore = true;
			} else {
				hasMore = false;
			}

			String tmpStr = "";
			for (int i = 0; i < betCount; i++) {
				BetRecord br = (BetRecord) betResp.list.get(i);
				// 按日期分组，每组前插入一条标题记录
				if (br.createTime.startsWith("20")) {
					tmpStr = br.createTime.substring(5, 10);
				} else {
					tmpStr = br.createTime;
				}
				if (!lastDate.equals("") && lastDate.equals(tmpStr)) {
					betRecords.add(br);
				} else {
					lastDate = tmpStr;
					BetRecord br2 = new BetRecord();
					br2.isTitle = true;
					br2.createTime = br.createTime;
					betRecords.add(br2);
					betRecords.add(br);
				}
			}

			if (betPage == 1 && betCount == 0) {
				nullImage.setVisibility(View.VISIBLE);
				tipsView.setVisibility(View.VISIBLE);
			} else {
				nullImage.setVisibility(View.GONE);
				tipsView.setVisibility(View.GONE);
			}
			betRefreshHelper.onDataLoaded(hasMore, betRecords);
			if (betCount != 0 && !hasMore) {
				betRefreshHelper.onRefreshComplete();
			} else if (betPage != 1 && betCount == 0) {
				betRefreshHelper.onRefreshComplete();
			}

			break;
		case 839:
			// The shared refreshing flag decides whether the order list is replaced: refreshData
			// sets it and loadMore clears it.
			if (refreshing) {
				listView.onRefreshComplete();
				orderRefreshing = false;
				lastDate = "";
				orderRecords.clear();
			}

			// The page counter advanced is chosen by the current tab; for example, after
			// refreshData on the order tab orderPage goes from 0 to 1, and the next loadMore asks
			// for page 2.
			if (isOrderTab) {
				orderPage += 1;
			} else {
				betPage += 1;
			}
			
			OrderListResponse orderList = (OrderListResponse) msg.obj;
			int orderCount = orderList.count;
			boolean orderHasMore = false;
			if (orderCount >= pageSize) {
				orderHasMore = true;
			} else {
				orderHasMore = false;
			}
			OrderList order;
			String tmpStr2;
			for (int i = 0; i < orderCount; i++) {
				order = orderList.orders.get(i);
				if (order.createtime.startsWith("20")) {
					tmpStr2 = order.createtime.substring(5, 10);
				} else {
					tmpStr2 = order.createtime;
				}
				if (!lastDate.equals("") && lastDate.equals(tmpStr2)) {
					orderRecords.add(order);
				} else {
					lastDate = tmpStr2;
					// order is reused for the title row, so the fetched entry is read again with
					// get(i) before it is added.
					order = new OrderList();
					order.isTitle = true;
					order.createtime = orderList.orders.get(i).createtime;
					orderRecords.add(order);
					orderRecords.add(orderList.orders.get(i));
				}
			}
			// The empty view shows only when the first order page returns no entries.
			if (orderPage == 1 && orderCount == 0) {
				nullImage.setVisibility(View.VISIBLE);
				tipsView.setVisibility(View.VISIBLE);
			} else {
				nullImage.setVisibility(View.GONE);
				tipsView.setVisibility(View.GONE);
			}
			orderRefreshHelper.onDataLoaded(orderHasMore, orderRecords);
			// Same footer rule as for bets: finish on a short non-empty page or on an empty later
			// page.
			if (orderCount != 0 && !orderHasMore) {
				orderRefreshHelper.onRefreshComplete();
			} else if (orderPage != 1 && orderCount == 0) {
				orderRefreshHelper.onRefreshComplete();
			}
			break;

		default:
			break;
		}

	}

	public void refreshData() {
		Logger.e("TAG", "doRefreshData");
		// Without a user name only a toast is shown and no request is sent.
		if (userName == null) {
			showToast("该用户信息暂时无法查看");
		} else {
			// Resetting the tab's counter to 0 makes the request ask for page 1 and leaves the
			// counter at 1 once the response is handled.
			refreshing = true;
			startLogoWaitDialog();
			if (isOrderTab) {
				orderPage = 0;
				orderRefreshing = true;
				RequestSender.getInstance().sendIntPairTwoTexts(getHandler(),
						orderPage + 1, pageSize, userName, "0");
			} else {
				betPage = 0;
				betRefreshing = true;
				RequestSender.getInstance().sendIntPairTwoTexts(getHandler(),
						betPage + 1, pageSize, userName, "1");
			}
		}
	}
	
	/**
	 * Asks for the page after the current tab's counter; the counter itself moves only when a
	 * response arrives.
	 */
	public void loadMore() {
		if (userName != null) {
			refreshing = false;
			if (isOrderTab) {
				RequestSender.getInstance().sendIntPairTwoTexts(getHandler(),
						orderPage + 1, pageSize, userName, "0");
			} else {
				RequestSender.getInstance().sendIntPairTwoTexts(getHandler(),
						betPage + 1, pageSize, userName, "1");
			}
		} else {
			showToast("该用户信息暂时无法查看");
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Bundle data = getIntent().getExtras();
		userName = data.getString("username");
		nickName = data.getString("nickname");
		userId = data.getString("userid");
		
		// Without a "type" extra, type stays 0 and the screen opens on the order tab.
		if (getIntent().hasExtra("type")) {
			type = data.getInt("type");
		}
		setContentView(R.layout.mybetrecordlayout);
		setTitle(type==0?"全部预约":"中奖预约");
		isOrderTab = (type==0);
		initTitle();
		initViews();
		initLogoWaitDialog(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the tracked ids that are still set and drops the bet list and adapter; the order
		// list is not cleared.
		if (betRequestId != -1) {
			requestSender.getRequestQueue().cancelRequest(betRequestId);
			betRequestId = -1;
		}
		if (orderRequestId != -1) {
			requestSender.getRequestQueue().cancelRequest(orderRequestId);
			orderRequestId = -1;
		}
		if (betRecords != null) {
			betRecords.clear();
			betRecords = null;
		}
		if (betAdapter != null) {
			betAdapter = null;
		}

	}

	private View.OnClickListener titleBackListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			postRefreshEvent();
			finish();
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The event is posted before the default back handling, which super.onKeyDown still
		// performs.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			postRefreshEvent();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onCheckedChanged(
            RadioGroup radioGroup, int checkedId) {
		// Switching tabs stops any pull indicator, moves the underline drawable to the chosen
		// button and reloads that tab, except for the skipped first order selection.
		switch (checkedId) {
		case R.id.myorder_rad:
			isOrderTab = true;
			listView.onRefreshComplete();
			myBetLayout.setVisibility(View.GONE);
			myOrderLayout.setVisibility(View.VISIBLE);
			betRadio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			orderRadio
					.setCompoundDrawablesWithIntrinsicBounds(
							0,
							0,
							0,
							R.drawable.buytogetherhall_title_bottom_img);
			// Only a first order-tab selection made before any bet-tab selection skips loading;
			// later selections reload.
			// skipInitialLoad is initialized with the instance, so it is already true when
			// initViews triggers this during onCreate.
			if (skipInitialLoad) {
				skipInitialLoad = false;
			} else{
				refreshData();
			}
			break;
		case R.id.mybet_rad:
			isOrderTab = false;
			listView.onRefreshComplete();
			myBetLayout.setVisibility(View.GONE);
			myOrderLayout.setVisibility(View.VISIBLE);
			orderRadio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			betRadio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
					R.drawable.buytogetherhall_title_bottom_img);
			// Any bet-tab selection turns the skip off, so a later return to the order tab always
			// reloads.
			skipInitialLoad = false;
			refreshData();
			break;
		}
	}
	boolean skipInitialLoad = true;
	@Override
	protected void onResume() {
		super.onResume();
	}

}
