/*
 * Requests the chase's bets with code 1571, page by page, for the project and lottery from the
 * intent. Each reply rewrites the summary text and appends its bet lines to contents, which backs
 * the ArrayAdapter directly. loadData(true) clears the list at once and starts again from page
 * one. When the remaining-issues screen returns RESULT_OK, this screen passes RESULT_OK to its own
 * caller and reloads.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibowin.R;
import com.sylevo.data.protocol.BetRecordParser;
import com.sylevo.request.PacketFactory;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

/**
 * One chase order (1571): lottery, issues, multiple and amount, and its bets page by page.
 * 剩余期次 opens the issues still to come, where the chase can be stopped.
 */
public class MyZhuihaoDetailActivity extends BaseActivity implements View.OnClickListener {

	static final String EXTRA_PROJECT_ID = "projectid";
	static final String EXTRA_LOTTERY_ID = "lotteryid";
	/**
	 * Page size sent with each request; a reply with at least this many lines lets the footer ask
	 * for another page.
	 */
	static final int PAGE_SIZE = 20;

	String projectId;
	String lotteryId;
	/**
	 * Pages received; the request asks for page + 1.
	 */
	int page;
	/**
	 * Backing list of the adapter, changed in place so the adapter sees every change.
	 */
	final ArrayList<String> contents = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	PullToRefreshListView listView;
	LoadMoreFooterController listController;
	TextView infoView;
	Button actionButton;

	public static Intent createIntent(Context context, String projectId, String lotteryId) {
		Intent intent = new Intent(context, MyZhuihaoDetailActivity.class);
		intent.putExtra(EXTRA_PROJECT_ID, projectId);
		intent.putExtra(EXTRA_LOTTERY_ID, lotteryId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		projectId = getIntent().getStringExtra(EXTRA_PROJECT_ID);
		lotteryId = getIntent().getStringExtra(EXTRA_LOTTERY_ID);
		setContentView(R.layout.myzhuihao_detail_layout);
		setTitle("追号详情");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		infoView = (TextView) findViewById(R.id.zhuihaodetail_tv_info);
		actionButton = (Button) findViewById(R.id.zhuihaodetail_btn_action);
		actionButton.setText("剩余期次");
		actionButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.zhuihaodetail_ptr_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contents);
		listController = new LoadMoreFooterController((byte) 8, listView, adapter, new ZhuihaoDetailCallback(this));
		loadData(true);
	}

	void loadData(boolean refresh) {
		if (refresh) {
			page = 0;
			contents.clear();
			// Notified at once, so the cleared list shows before the reply arrives.
			adapter.notifyDataSetChanged();
		}
		requestSender.send(getClassName(), PacketFactory.buildPacket1571(getHandler(), getClientInfo(), getUserName(),
				projectId, page + 1, PAGE_SIZE, lotteryId, ""));
	}

	static String describe(BetRecordParser record) {
		// A null playName or tipMessage shows as empty; the other fields are joined as they come.
		return ChineseNumber.getLotteryName(record.lotteryId) + "  " + (record.playName == null ? "" : record.playName)
				+ "\n起始期号 " + record.issue + "  倍数 " + record.multiple + "  金额 " + record.betMoney + "元"
				+ "\n" + (record.tipMessage == null ? "" : record.tipMessage);
	}

	@Override
	public void onClick(View v) {
		// Only actionButton has this listener, so any click opens the remaining issues with
		// request code 1.
		startActivityForResult(MyZhuihaoSurplusDetailActivity.createIntent(this, projectId, lotteryId), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Passed on, so the caller also receives RESULT_OK.
			setResult(RESULT_OK);
			loadData(true);
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		if (requestId == 1571 && message.obj instanceof BetRecordParser) {
			BetRecordParser record = (BetRecordParser) message.obj;
			// Each page's reply rewrites the summary, so the last page received sets it.
			infoView.setText(describe(record));
			page++;
			contents.addAll(record.betContents);
			listView.onRefreshComplete();
			// A page with fewer than PAGE_SIZE lines ends the paging.
			listController.onDataLoaded(record.betContents.size() >= PAGE_SIZE, contents);
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		listView.onRefreshComplete();
		// On error the footer is told there are no further pages, and the lines already loaded
		// stay.
		listController.onDataLoaded(false, contents);
	}
}
