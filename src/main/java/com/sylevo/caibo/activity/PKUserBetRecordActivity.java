/*
 * Lists one user's bet records, taken from the "username" and "userid" extras, with a load-more
 * footer. requestBetRecords fetches the first page, and a 372 reply replaces betRecords.
 * requestNextPage asks for pageNumber + 1, and a 373 reply appends and advances pageNumber. The
 * reply paths and the error path clear their request ids, so onDestroy cancels only what is still
 * pending.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.net.RequestManager;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单个彩民的下注记录
 * 
 */
public class PKUserBetRecordActivity extends BaseActivity {
	LoadMoreFooterController listHelper;
	/**
	 * Shared with the adapter, so changes made here are what the list shows.
	 */
	ArrayList<PKData> betRecords;
	String username, userId;
	Context context;
	boolean fromPkSearch;

	private void initList() {
		betRecords = new ArrayList<PKData>();
		PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.pkbetrecord_ptrlist);
		listHelper = new LoadMoreFooterController((byte) 2, listView,
				new PKBetRecordAdapter(betRecords, true, this), responseListener);
	}

	private void initTitle() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
		setTitle(username);
	}
	int pageNumber;
	short requestId = -1;
	short pageRequestId = -1;
	ListViewCallback responseListener;
	{
		responseListener = new UserBetRecordListener(this);
	}

	/** 请求事件监听处理 */
	@Override
	public void ResponseSuccess(int taskId, Message msg) {
		closeLogoWaitDialog();
		switch (taskId) {
		// Resets paging to page 1 and swaps the whole list for this reply's records.
		case 372:
			HashMap<String, Object> rawResp = (HashMap<String, Object>) msg.obj;
			ArrayList<PKData> pkDatas = (ArrayList<PKData>) rawResp.get("pkdatas");
			pageNumber = 1;
			betRecords.clear();
			betRecords.addAll(pkDatas);
			listHelper.onRefreshComplete();
			// Twenty or more records means another page may exist; for example, 20 records keep
			// the load-more footer and 13 records do not.
			listHelper.onDataLoaded(pkDatas.size() >= 20, betRecords);
			requestId = -1;
			break;
		case 373:
			rawResp = (HashMap<String, Object>) msg.obj;
			pkDatas = (ArrayList<PKData>) rawResp.get("pkdatas");
			// Counting the page here lets the next requestNextPage ask for the page after it.
			pageNumber++;
			betRecords.addAll(pkDatas);
			listHelper.onDataLoaded(
					(pkDatas.size() >= 20), betRecords);
			pageRequestId = -1;
			break;
		}
	}

	/** 发送请求 */
	public void requestBetRecords() {
		requestId = RequestSender.getInstance().sendKeyedTextJ(
				getHandler(), userId);
	}

	public void requestNextPage() {
		pageRequestId = RequestSender.getInstance().sendTextPairM(
				getHandler(), String.valueOf(pageNumber + 1), userId);
	}

	/** 请求失败 */
	@Override
	public void ResponseError(int taskId, Message msg, boolean isRespError) {
		// Clears both ids whichever request failed, and ends the refresh state.
		closeLogoWaitDialog();
		listHelper.onRefreshComplete();
		requestId = -1;
		pageRequestId = -1;
	}
	@Override
	public void NeedResend(int taskId, Message msg) {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkbetrecordlist_layout);
		username = getIntent().getStringExtra("username");
		userId = getIntent().getStringExtra("userid");
		fromPkSearch = getIntent().getBooleanExtra("frompksearch", false);
		initTitle();
		context = this;
		// The list must exist before the first request, since its reply writes into betRecords and
		// listHelper.
		initList();
		requestBetRecords();
		initLogoWaitDialog(true);
	}
	@Override
	protected void onDestroy() {
		RequestManager dispatcher = RequestSender.getInstance().getDispatcher();
		if (requestId != -1) {
			dispatcher.cancelRequest(requestId);
		}
		if (pageRequestId != -1) {
			dispatcher.cancelRequest(pageRequestId);
		}
		super.onDestroy();
	}
}
