/*
 * Shows a user's PK bet records as a paged, pull-to-refresh list, with recharge, win and
 * commission totals above it. onCreate picks either another user (a non-empty "username" extra) or
 * the signed-in account. resetAndLoad then asks for page 1 with task 1641, and requestRecords asks
 * for each later page. ResponseSuccess replaces or extends the shared records list depending on
 * isFirstPage, inserts a date header item whenever the day changes, and passes the list to
 * LoadMoreFooterController. pageIndex, isFirstPage and lastDate carry state between replies, and
 * onDestroy cancels any request still pending.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.caibo.model.BetRecordItem;
import com.sylevo.protocol.model.BetRecordPage;
import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.List;

/**
 * PK战绩列表
 */
public class PKRecordsActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshListView recordList;
	/**
	 * Id of the pending first-page request, or -1 when there is none; it is reset on a successful
	 * first-page reply and cancelled in onDestroy if still set.
	 */
	private short loadRequestId = -1;
	private short resendRequestId = -1;
	TextView emptyTipsView; // 空列表提示
	ImageView emptyImageView; // 空列表空图标
	TextView userInfoView; // 彩民昵称
	TextView rechargeMoneyView; // 话费总额
	TextView winMoneyView; // 中奖总额
	TextView commissionView; // 彩金总额
	/**
	 * Counts the pages received so far: resetAndLoad sets it to 0 and every 1641 reply adds one,
	 * so each request asks for page pageIndex + 1.
	 */
	private int pageIndex = 1; // 当前页
	private int itemCount = 0; // 本页条数
	final int pageSize = 20;
	/**
	 * True from resetAndLoad until the next 1641 reply, which then replaces the list instead of
	 * appending to it.
	 */
	boolean isFirstPage;
	List<BetRecordItem> records = new ArrayList<BetRecordItem>();
	PkRecordAdapter adapter;
	static String gameCode = "201";
	String recordType = "1";
	/** 请求事件监听处理 */
	@Override
	public void ResponseSuccess(int taskId, Message msg) {
		// Example: a reply of 20 items sets hasMore, while a reply of 7 items clears it and later
		// shows the three-month limit footer.
		boolean hasMore = false; // 是否有更多
		switch (taskId) {
		case 1641:
			// On the first page, lastDate is cleared so the first record always gets a header, and
			// old records are dropped before the new ones are added.
			if (isFirstPage) {
				recordList.onRefreshComplete();
				isFirstPage = false;
				lastDate = "";
				records.clear();
				loadRequestId = -1;
			} else {
				resendRequestId = -1;
			}
			pageIndex++;
			BetRecordPage recordPage = (BetRecordPage) msg.obj;
			itemCount = recordPage.count;
			hasMore = (itemCount >= pageSize);
			// A total is shown only when it is non-empty and not the zero string; otherwise the
			// view keeps its earlier text.
			if (!StringUtils.isEmpty(recordPage.rechargeTotal) 
					&& !recordPage.rechargeTotal.equals("0.0")) {
				rechargeMoneyView.setText(recordPage.rechargeTotal);
			}
			if (!StringUtils.isEmpty(recordPage.winTotal) 
					&& !recordPage.winTotal.equals("0.0")) {
				winMoneyView.setText(recordPage.winTotal);
			}
			if (!StringUtils.isEmpty(recordPage.commissionTotal) 
					&& !recordPage.commissionTotal.equals("0")) {
				commissionView.setText(recordPage.commissionTotal);
			}
			for(int i=0; i<itemCount; i++) {
				BetRecordItem record = (BetRecordItem) recordPage.items.get(i);
				// Times starting with "20" are cut to characters 5 through 9 for grouping; any
				// other time is used whole as the day key.
				String day;
				if (record.time.startsWith("20")) {
					day = record.time.substring(5, 10);
				} else {
					day = record.time;
				}
				// 日期变化时先插入一条日期标题
				if (lastDate.equals("") || !lastDate.equals(day)) {
					// The header item reuses the record's full time and goes before the first
					// record of each new day; lastDate survives across pages, so a day split over
					// two pages gets only one header.
					lastDate = day;
					BetRecordItem tipsRecord = new BetRecordItem();
					tipsRecord.isDateHeader = true;
					tipsRecord.time = record.time;
					records.add(tipsRecord);
					records.add(record);
				} else {
					records.add(record);
				}
			}
			// pageIndex is already 1 after the first reply, so the empty views appear only when
			// the first page comes back empty.
			if (pageIndex == 1 && itemCount == 0) {
				emptyImageView.setVisibility(View.VISIBLE);
				emptyTipsView.setVisibility(View.VISIBLE);
			} else {
				emptyImageView.setVisibility(View.GONE);
				emptyTipsView.setVisibility(View.GONE);
			}
			listHelper.onDataLoaded(hasMore, records);
			// The limit footer appears when a page comes back short but non-empty, or when a later
			// page is empty.
			if (itemCount != 0 && !hasMore) {
				listHelper.showThreeMonthLimit();
			} else if (pageIndex != 1 && itemCount == 0) {
				listHelper.showThreeMonthLimit();
			}
			closeLogoWaitDialog();
			break;
		}
	}
	/** 请求失败 */
	@Override
	public void ResponseError(int taskId, Message msg, boolean isRespError) {
		recordList.onRefreshComplete();
		closeLogoWaitDialog();
	}
	@Override
	public void NeedResend(int taskId, Message msg) {
	}
	
	LoadMoreFooterController listHelper;
	ListViewCallback responseListener = new PKRecordsListener(this);
	String lastDate = "";
	public void setMyTitle() {
		setTitle("我的战绩");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		userInfoView.setText(nickname);
	}
	public void setOtherTitle() {
		setTitle("TA的战绩");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		userInfoView.setText(nickname);
	}
	String username, userId;
	Context context;
	private void initViews() {
		userInfoView = (TextView) findViewById(R.id.mypk_tv_userinfo);
		rechargeMoneyView = (TextView) findViewById(R.id.mypk_huafei_money);
		winMoneyView = (TextView) findViewById(R.id.mypk_zhongjiang_money);
		commissionView = (TextView) findViewById(R.id.mypk_caijin_money);
		recordList = (PullToRefreshListView) findViewById(R.id.pkpull_refresh_list);
		emptyTipsView = (TextView) findViewById(R.id.pkpulltorefresh_tv_tips);
		emptyImageView = (ImageView) findViewById(R.id.pknull_img);
		// The adapter and the footer controller both wrap the records list; context must already
		// be set, because the adapter receives it.
		adapter = new PkRecordAdapter(records, context);
		listHelper = new LoadMoreFooterController((byte) 18, 
				recordList, adapter, responseListener);
	}
	String nickname = "";
	/**
	 * initViews must run before either title method, because both of them write the nickname into
	 * userInfoView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mypkrecord);
		context = this;
		username = getIntent().getStringExtra("username");
		initViews();
		if (!StringUtils.isEmpty(username)) {
			nickname = getIntent().getStringExtra("nickname");
			setOtherTitle();
		} else {
			initUserInfo();
			setMyTitle();
		}
		resetAndLoad();
		initLogoWaitDialog(true);
	}
	private void initUserInfo() {
		username = getUserName();
		nickname = CaiboApp.getInstance().getCurrentAccount().nickName;
		userId = CaiboApp.getInstance().getCurrentAccount().userId;
	}
	/**
	 * Restarts paging, so the reply to this request replaces the list. With a null username only a
	 * toast appears and no request is sent.
	 */
	final void resetAndLoad() {
		pageIndex = 0;
		isFirstPage = true;
		if (username == null) {
			showToast("该用户信息暂时无法查看");
		} else {
			loadRequestId = requestSender.send(getClassName(), PacketFactory.buildPacket1641(
					getHandler(), getClientInfo(), username, "0", gameCode, pageIndex + 1, pageSize));
		}
	}
	boolean refreshOnResume = false;
	boolean hasLoaded = false;
	boolean isPaused = false;
	@Override
	public void onClick(View v) {
	}
	/** 请求下一页记录 */
	public void requestRecords() {
		if (username == null) {
			showToast("该用户信息暂时无法查看");
		} else {
			resendRequestId = requestSender.send(getClassName(), PacketFactory.buildPacket1641(
					getHandler(), getClientInfo(), username, "0", gameCode, pageIndex + 1, pageSize));
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (refreshOnResume) {
			resetAndLoad();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadRequestId != -1) {
			requestSender.getRequestQueue().cancelRequest(loadRequestId);
			loadRequestId = -1;
		}
		if (resendRequestId != -1) {
			requestSender.getRequestQueue().cancelRequest(resendRequestId);
			resendRequestId = -1;
		}
		if (records != null) {
			records.clear();
			records = null;
		}
		if (adapter != null) {
			adapter = null;
		}
	}
}
