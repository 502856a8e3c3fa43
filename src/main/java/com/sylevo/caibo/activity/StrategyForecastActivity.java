/*
 * Loads the list of lotteries and their current issues once in onCreate and shows them through
 * ForecastIssueAdapter. Each reply replaces issueList, and tapping a row opens
 * TimeLineTopicActivity on a topic built from that row's lottery name and issue. requestId tracks
 * the pending load so that onDestroy can cancel it.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The lotteries with their current issue; a row opens the forecast posts of that issue (the
 * topic "lottery + issue + 期预测").
 */
public class StrategyForecastActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	ArrayList<IssueInfo> issueList = new ArrayList<IssueInfo>();
	ListView listView;
	ForecastIssueAdapter adapter;
	/**
	 * -1 means no load is pending; a reply or an error resets it, so onDestroy cancels only an
	 * unanswered request.
	 */
	short requestId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_forecast_layout);
		setTitle("预测");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		listView = (ListView) findViewById(R.id.forecast_lv_issue);
		adapter = new ForecastIssueAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		initLogoWaitDialog(true);
		requestId = RequestSender.getInstance().sendEmptyListenerF(getHandler());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IssueInfo info = issueList.get(position);
		// The topic joins name, issue and "期预测", for example name plus "2024001期预测" for that
		// issue.
		startActivity(TimeLineTopicActivity.createIntent(this, info.lotteryName + info.issue + "期预测"));
	}

	@Override
	public void ResponseSuccess(int requestCode, Message msg) {
		closeLogoWaitDialog();
		requestId = -1;
		if (msg.obj instanceof IssueInfo[]) {
			issueList.clear();
			// Each successful reply replaces the whole list instead of appending to it.
			issueList.addAll(Arrays.asList((IssueInfo[]) msg.obj));
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void ResponseError(int requestCode, Message msg, boolean flag) {
		closeLogoWaitDialog();
		requestId = -1;
	}

	@Override
	public void NeedResend(int requestCode, Message msg) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (requestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(requestId);
			requestId = -1;
		}
	}
}
