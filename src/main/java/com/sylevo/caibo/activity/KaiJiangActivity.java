/*
 * Lists the latest draw of each lottery in a pull-to-refresh list and controls where back leads.
 * onCreate reads the back-to-home flag and wires the list through a LoadMoreFooterController, with
 * KaiJiangItemListener for row events. It then calls refresh, which sends the request with
 * resultHandler as the receiver. fillResults appends reply items to lotteryResults, the same list
 * the adapter was built on.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.sylevo.data.model.LotteryResultItem;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 开奖大厅：每个彩种最近一期的开奖号码（请求 352），下拉刷新，点一行看该彩种开奖详情。
 */
public class KaiJiangActivity extends BaseActivity {

	LoadMoreFooterController listController;
	/**
	 * Shared with the adapter, so items added here appear in the list after the next redraw.
	 */
	ArrayList<LotteryResultItem> lotteryResults = new ArrayList<LotteryResultItem>();
	PullToRefreshListView pullListView;
	KaiJiangAdapter adapter;
	MessageHandler resultHandler = new KaiJiangHandler(this);
	/** Set when opened from a draw history that returns here: back goes home. */
	boolean backToHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backToHome = getIntent().getBooleanExtra("justleftbacktohome", false);
		setContentView(R.layout.kaijiang_layout);
		setTitle("开奖大厅");
		setTitleLeftImageButton(R.drawable.title_btn_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		pullListView = (PullToRefreshListView) findViewById(R.id.kaijiang_ptr_list);
		adapter = new KaiJiangAdapter(lotteryResults, this);
		listController = new LoadMoreFooterController((byte) 5, pullListView, adapter, new KaiJiangItemListener(this));
		refresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Push states are reloaded and the list redrawn on every resume, not only on first start.
		adapter.loadPushStates();
		adapter.notifyDataSetChanged();
	}

	void refresh() {
		initLogoWaitDialog(true);
		RequestSender.getInstance().sendEmptyAlt(resultHandler);
	}

	/** The 352 answer: one LotteryResultItem per lottery. */
	void fillResults(Vector results) {
		// Elements of other types are skipped. Nothing is cleared first, so a second call appends
		// to the existing rows.
		for (Object result : results) {
			if (result instanceof LotteryResultItem) {
				lotteryResults.add((LotteryResultItem) result);
			}
		}
	}

	void goBack() {
		// When the flag is set, HomeActivity is started before this screen finishes.
		if (backToHome) {
			startActivity(new Intent(this, HomeActivity.class));
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through goBack so that it behaves like the title button; the event is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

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
