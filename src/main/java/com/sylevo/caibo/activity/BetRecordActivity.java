/*
 * Shows a paged, date-grouped list of one user's lottery records: all records, winning records,
 * saved plans or award records. onCreate reads the intent extras, maps them to recordType and a
 * title, builds the list views and calls loadFirstPage. Page requests go through requestSender as
 * packet 1580 for award lists and 1570 otherwise. ResponseSuccess either replaces or appends to
 * the shared records list, depending on the refreshing flag. pageNo counts pages already received,
 * so every request asks for pageNo + 1, and pending request ids are kept so onDestroy can cancel
 * them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.message.CountTotalTextPacket;
import com.sylevo.caibo.model.BetRecord;
import com.sylevo.protocol.model.BetRecordListResponse;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.List;

public class BetRecordActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Task id of the pending first-page request, or -1 when none is outstanding; ResponseSuccess
	 * resets it on a refresh response and onDestroy cancels it if still set.
	 */
	private short requestTaskId = -1;
	private short loadMoreTaskId = -1;
	/**
	 * Number of pages received so far; loadFirstPage sets it to 0 and each successful response
	 * adds one.
	 */
	private int pageNo = 1;
	private int recordCount = 0;
	List<BetRecord> records = new ArrayList<BetRecord>();
	ImageView nullImage;
	TextView tipsView;
	HemaiListAdapter adapter;
	String userName;
	boolean winRecord;
	String userId; // 用户Uid
	String nickName = ""; // 用户昵称
	Context context;
	boolean isAward;
	boolean isOther;
	boolean refreshing;
	boolean isSaveRecord;
	boolean isFromBlog;
	// 接口的记录类型参数（投注|中奖|保存方案）
	// recordType="0",参数含义为全部彩票
	// recordType="1",参数含义为中奖彩票
	// recordType="2",参数含义为保存方案
	String recordType = "0";
	final int pageSize = 20;
	
	/**
	 * Month-day key of the last date group added to records; an empty value forces the next record
	 * to open a new group.
	 */
	String lastDate = "";
	PullToRefreshListView listView;
	LoadMoreFooterController refreshHelper;
	/**
	 * @param userName
	 *            the user's name
	 * @param winRecord
	 *            true to retrieve the winning records, false to retrieve all
	 *            records.
	 */
	public static Intent newIntent(Context activityContext, String userName,
			String nickName, boolean winRecord, String userid, boolean isOther) {
		// Packs the extras that onCreate reads back; isAward is read from "isUsAward", which none
		// of the three builders in this class set, so it stays false for their intents.
		Intent intent = new Intent(activityContext, BetRecordActivity.class);
		Bundle data = new Bundle();
		data.putString("username", userName);
		data.putBoolean("iswin", winRecord);
		data.putString("nickname", nickName);
		data.putString("userid", userid);
		data.putBoolean("isother", isOther);
		intent.putExtras(data);
		return intent;
	}
	
	/**
	 * @param userName
	 *            the user's name
	 * @param winRecord
	 *            true to retrieve the winning records, false to retrieve all
	 *            records.
	 */
	public static Intent newIntentWithBlog(Context activityContext, String userName,
			String nickName, boolean winRecord, String userid, boolean isOther,boolean isFromblog) {
		Intent intent = new Intent(activityContext, BetRecordActivity.class);
		Bundle data = new Bundle();
		data.putString("username", userName);
		data.putBoolean("iswin", winRecord);
		data.putString("nickname", nickName);
		data.putString("userid", userid);
		data.putBoolean("isother", isOther);
		data.putBoolean("isFromblog", isFromblog);
		intent.putExtras(data);
		return intent;
	}

	/**
	 * Same extras as newIntent plus "savebetrecord", which makes onCreate use recordType "2" and
	 * the saved-plan title.
	 */
	public static Intent newSaveRecordIntent(Context activityContext,
			String userName, String nickName, boolean winRecord, String userid,
			boolean isOther, boolean isSaveRecord) {
		Intent intent = new Intent(activityContext, BetRecordActivity.class);
		Bundle data = new Bundle();
		data.putString("username", userName);
		data.putBoolean("iswin", winRecord);
		data.putString("nickname", nickName);
		data.putString("userid", userid);
		data.putBoolean("isother", isOther);
		data.putBoolean("savebetrecord", isSaveRecord);
		intent.putExtras(data);
		return intent;
	}

	private void initTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setRighttButtonVisiable(false);
		// The title branches are tested in order, so award beats other-user and other-user beats
		// saved; the winning/all pair applies only to the user's own lists.
		if (isAward) {
			setTitle("奖励彩票");
		} else if (isOther) {
			setTitle("他的彩票");
		} else if (isSaveRecord) {
			setTitle("我的保存方案");
		} else {
			if (winRecord) {
				setTitle("中奖彩票");
			} else {
				setTitle("我的彩票");
			}
			// Only the user's own bet or winning list reaches these two calls.
			RequestSender.getInstance().sendIntWithIntPairAlt(1, getHandler(), 1, 1);
			CaiboApp.getInstance().updateCounters(19,0);

		}
	}

	final void loadFirstPage() {
		// Page 0 plus the pageNo + 1 below asks for page 1; refreshing tells ResponseSuccess to
		// clear the old list when the answer arrives.
		pageNo = 0;
		refreshing = true;
		// Without a user name no request is sent and the list keeps its current rows.
		if (userName != null) {
			if (isAward){
				requestTaskId = requestSender.send(getClassName(),
						PacketFactory.buildPacket1580(getHandler(),
								getClientInfo(), "0", pageSize, pageNo + 1,
								userName, recordType,"1",""));
			}else{
			    requestTaskId = requestSender.send(
			    		getClassName(),
						PacketFactory.buildPacket1570(getHandler(),
								getClientInfo(), "0", pageSize, pageNo + 1,
								userName, recordType,""));}
		} else {
			showToast("该用户信息暂时无法查看");
		}
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		tipsView = (TextView) findViewById(R.id.pulltorefresh_tv_tips);
		nullImage = (ImageView) findViewById(R.id.null_img);
		adapter = new HemaiListAdapter(records, context, (byte) 16,isOther,isSaveRecord);
		// The footer controller wraps the list view and adapter and calls back through
		// refreshListener for refresh and load-more.
		refreshHelper = new LoadMoreFooterController((byte) 8,listView,adapter,refreshListener);
	}
	ListViewCallback refreshListener = new BetRecordListCallback(this);

	@Override
	public void NeedResend(int requestId, Message msg) {
		// Only a stored 1570 request is resent; a 1580 award request is not resent here.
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

		// An error only stops the pull indicator and the wait dialog; refreshing and the task ids
		// keep their values.
		listView.onRefreshComplete();
		closeLogoWaitDialog();

	}

	@Override
	public void ResponseSuccess(int requestId, Message msg) {

		switch (requestId) {
		case 1570:
		case 1580:
			// A refresh response replaces the list, and clearing lastDate makes its first record
			// start a fresh date group; any other response is a load-more page and is appended.
			if (refreshing) {
				listView.onRefreshComplete();
				refreshing = false;
				lastDate = "";
				records.clear();
				requestTaskId = -1;
			} else {
				loadMoreTaskId = -1;

			}

			pageNo += 1;
			BetRecordListResponse resp = (BetRecordListResponse) msg.obj;
			recordCount = resp.count;
			boolean hasMore = false;
			// A full page of 20 entries means more may follow; for example 20 records give hasMore
			// true and 7 give false.
			if (recordCount >= pageSize) {
				hasMore = true;
			} else {
				hasMore = false;
			}

			String tmpStr = "";
			for (int i = 0; i < recordCount; i++) {
				BetRecord br = (BetRecord) resp.list.get(i);
				//对数据做处理，将日期切割开来
				if (br.createTime.startsWith("20")) {
					tmpStr = br.createTime.substring(5, 10);
				} else {
					tmpStr = br.createTime;
				}
				// A record matching the current key joins its group; otherwise a title row copying
				// its createTime is inserted first. Because lastDate survives load-more, a day
				// spanning two pages is not split.
				if (!lastDate.equals("") && lastDate.equals(tmpStr)) {
					records.add(br);
				} else {
					lastDate = tmpStr;
					BetRecord br2 = new BetRecord();
					br2.isTitle = true;
					br2.createTime = br.createTime;
					records.add(br2);
					records.add(br);
				}
			}

			// The empty view shows only when the first page comes back with no records.
			if (pageNo == 1 && recordCount == 0) {
				nullImage.setVisibility(View.VISIBLE);
				tipsView.setVisibility(View.VISIBLE);
			} else {
				nullImage.setVisibility(View.GONE);
				tipsView.setVisibility(View.GONE);
			}
			
			refreshHelper.onDataLoaded(hasMore, records);
			// The footer is finished when a short non-empty page arrives, or when a later page
			// comes back empty.
			if (recordCount != 0 && !hasMore) {
				refreshHelper.onRefreshComplete();
			}else if(pageNo != 1 && recordCount == 0){
				refreshHelper.onRefreshComplete();
			}

			closeLogoWaitDialog();
			break;

		default:
			break;
		}

	}

	public void loadMore() {
		if (userName != null) {
			if (isAward) {
                loadMoreTaskId = requestSender.send(getClassName(), PacketFactory.buildPacket1580(BetRecordActivity.this.getHandler(),getClientInfo(),"0",pageSize,pageNo+1,userName,recordType,"1",""));
			    
			}else{
            loadMoreTaskId = requestSender.send(
                    		getClassName(),
                    		PacketFactory.buildPacket1570(BetRecordActivity.this.getHandler(),
                    				getClientInfo(), "0", pageSize,
                    				pageNo + 1, userName, recordType,""));}
		} else {
			showToast("该用户信息暂时无法查看");
		}
	}

	private void openUserPage(String userId, String nickName) {
		// Matching the current account's nickname opens the user's own data page instead of a
		// profile page.
		if (nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
			startActivity(new Intent(this, MyDataActivity.class));
		} else {
			startActivity(PersonalInformationActivity
					.createIntent(context, userId, nickName,1));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getRightImgButton())) {
			openUserPage(userId, nickName);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Bundle data = getIntent().getExtras();
		userName = data.getString("username");
		winRecord = data.getBoolean("iswin");
		nickName = data.getString("nickname");
		userId = data.getString("userid");
		isOther = data.getBoolean("isother");
		isAward = data.getBoolean("isUsAward");
		isFromBlog = data.getBoolean("isFromblog");
		isSaveRecord = data.getBoolean("savebetrecord");
		// Saved plans take precedence over the winning flag when choosing recordType.
		if (isSaveRecord) {
			recordType = "2";
		} else {
			if (winRecord) {
				recordType = "1";
			} else {
				recordType = "0";
			}
		}

		setContentView(R.layout.newpullrefreshnewlist);

		initTitle();

		initViews();

		loadFirstPage();

		initLogoWaitDialog(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any request whose id is still set, then drops the record list and adapter.
		if (requestTaskId != -1) {
			requestSender.getRequestQueue().cancelRequest(requestTaskId);
			requestTaskId = -1;
		}

		if (loadMoreTaskId != -1) {
			requestSender.getRequestQueue().cancelRequest(loadMoreTaskId);
			loadMoreTaskId = -1;
		}
		if (records != null) {
			records.clear();
			records = null;
		}
		if (adapter != null) {
			adapter = null;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Award lists reload on every resume; since onCreate also loads, the first resume sends a
		// second first-page request.
		if (isAward) {
			this.loadFirstPage();
		}
	}

}
