/*
 * Lists the issues of one chase order that are still to come and lets the user cancel the rest of
 * the chase. onCreate reads the order and lottery ids, wires the list to a load-more footer and
 * asks for the first page. loadData sends request 1571 for page + 1, and each success appends that
 * page to contents, the list the adapter shows. The button only opens a confirm dialog. A 1596
 * success disables the button and sets RESULT_OK for the caller.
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
import com.sylevo.caibowin.R;
import com.sylevo.data.protocol.BetRecordParser;
import com.sylevo.request.PacketFactory;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

/**
 * The issues of a chase order still to come (1571); 撤销追号 stops them (1596) after a confirm.
 */
public class MyZhuihaoSurplusDetailActivity extends BaseActivity implements View.OnClickListener {

	static final String EXTRA_ORDER_ID = "orderid";
	static final String EXTRA_LOTTERY_ID = "lotteryid";

	String orderId;
	String lotteryId;
	/**
	 * Count of pages loaded so far, which makes the requested page 1-based: after the first
	 * success page is 1, so the next loadData(false) asks for page 2.
	 */
	int page;
	/**
	 * The adapter is built on this same list, so it is cleared and filled in place rather than
	 * replaced.
	 */
	final ArrayList<String> contents = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	PullToRefreshListView listView;
	LoadMoreFooterController listController;
	TextView infoView;
	Button actionButton;

	public static Intent createIntent(Context context, String orderId, String lotteryId) {
		Intent intent = new Intent(context, MyZhuihaoSurplusDetailActivity.class);
		intent.putExtra(EXTRA_ORDER_ID, orderId);
		intent.putExtra(EXTRA_LOTTERY_ID, lotteryId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
		lotteryId = getIntent().getStringExtra(EXTRA_LOTTERY_ID);
		setContentView(R.layout.myzhuihao_detail_layout);
		setTitle("剩余期次");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		infoView = (TextView) findViewById(R.id.zhuihaodetail_tv_info);
		actionButton = (Button) findViewById(R.id.zhuihaodetail_btn_action);
		actionButton.setText("撤销追号");
		actionButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.zhuihaodetail_ptr_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contents);
		listController = new LoadMoreFooterController((byte) 8, listView, adapter, new ZhuihaoSurplusDetailCallback(this));
		loadData(true);
	}

	/**
	 * A refresh resets the count and empties the rows before asking for page 1. Otherwise the page
	 * after the last loaded one is asked for.
	 */
	void loadData(boolean refresh) {
		if (refresh) {
			page = 0;
			contents.clear();
		}
		requestSender.send(getClassName(), PacketFactory.buildPacket1571(getHandler(), getClientInfo(), getUserName(),
				orderId, page + 1, MyZhuihaoDetailActivity.PAGE_SIZE, lotteryId, ""));
	}

	@Override
	public void onClick(View v) {
		new MessageDialog(this, 1, new SurplusDetailActionCallback(this), "提示", "确定撤销剩余期次的追号?").show();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		// The instanceof check guards the cast, so a 1571 reply carrying any other object is
		// ignored.
		if (requestId == 1571 && message.obj instanceof BetRecordParser) {
			BetRecordParser record = (BetRecordParser) message.obj;
			infoView.setText(MyZhuihaoDetailActivity.describe(record));
			// The page count moves only on success, so a failed load asks for the same page again
			// next time.
			page++;
			contents.addAll(record.betContents);
			listView.onRefreshComplete();
			// A page that comes back full keeps load-more offered, and a short page ends it. A
			// last page that is exactly full leaves the footer offering one more (empty) load.
			listController.onDataLoaded(record.betContents.size() >= MyZhuihaoDetailActivity.PAGE_SIZE, contents);
		} else if (requestId == 1596) {
			// Disabled so the cancel cannot be sent a second time from this screen.
			actionButton.setEnabled(false);
			setResult(RESULT_OK);
			new MessageDialog(this, 0, new SurplusDetailDialogCallback(this), "提示", "已撤销剩余期次的追号").show();
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Any error stops the pull-to-refresh spinner and ends load-more, keeping the rows already
		// shown.
		listView.onRefreshComplete();
		listController.onDataLoaded(false, contents);
	}
}
