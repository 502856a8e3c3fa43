/*
 * Shows one expert's details: it takes the ExpertRecord passed by createIntent, sends 1648 for the
 * expert's history and 1647 for the expert's current info, and shows the results through
 * detailsAdapter. A purchase dialog sends 1649, and its response opens a success or failure
 * dialog. The activity finishes itself in onStop, so leaving the screen closes it.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.protocol.model.ExpertRecord;
import com.sylevo.request.PacketFactory;
import com.sylevo.protocol.response.ExpertHistoryResult;
import com.sylevo.protocol.response.ExpertInfoResult;
import com.sylevo.protocol.response.PurchaseResult;
import com.zentarex.control.MessageDialog;

public class StrategyExpertDetailsActivity extends BaseZuCaiActivity implements OnClickListener{
	
	static final String[] numberLabels = {"01","02","03","04","05","06","07","08","09","10"};
	
	TextView expertName;
	TextView expertRate;
	TextView matchDate;
	TextView playTypeText;
	TextView matchNo;
	TextView matchType;
	TextView matchEndTime;
	TextView hostName;
	TextView matchHandicap;
	TextView customName;
	TextView expertScheme;
	TextView expertAnalyst;
	MyChartView chartView;
	ImageView expertPhoto;
	ListView expertDetailsList;
	ExpertDetailsAdapter detailsAdapter;
	ExpertRecord expert;
	int[] rowColors;
	
	/**
	 * Packs the record under the "ExpertBean" key, which showConfirmDialog reads back. Both sides
	 * must use the same key.
	 */
	public static Intent createIntent(Context context, ExpertRecord expert)
	{
		Intent mIntent = new Intent();
		mIntent.setClass(context, StrategyExpertDetailsActivity.class);
		Bundle mBundle= new  Bundle();;
		mBundle.putSerializable("ExpertBean", expert); 
		mIntent.putExtras(mBundle);
		return mIntent;
	}
	
	private void showConfirmDialog() {
		 nextToken();
		 // Must run before the requests in onCreate, which read expert.id.
		 expert = (ExpertRecord) getIntent().getExtras().getSerializable("ExpertBean");
	}
	
	private void nextToken() {
		setTitle("专家详情");
		setTitleLeftImageButton(R.drawable.title_btn_back,imageClickListener);	
	}
	
	private void initViews5() {
		expertName = (TextView)findViewById(R.id.expret_name);
		expertRate = (TextView)findViewById(R.id.expret_rate);
		matchDate = (TextView)findViewById(R.id.match_date);
		playTypeText = (TextView)findViewById(R.id.play_type);
		matchNo = (TextView)findViewById(R.id.match_no);
		matchType = (TextView)findViewById(R.id.match_type);
		matchEndTime = (TextView)findViewById(R.id.match_end_time);
		hostName = (TextView)findViewById(R.id.host_name);
		matchHandicap = (TextView)findViewById(R.id.match_rangqiu);
		customName = (TextView)findViewById(R.id.custom_name);
		expertScheme = (TextView)findViewById(R.id.expert_scheme);
		expertAnalyst = (TextView)findViewById(R.id.expert_analyst);
		expertPhoto = (ImageView)findViewById(R.id.expret_photo);
		expertDetailsList = (ListView)findViewById(R.id.expert_details_listview);
		detailsAdapter = new ExpertDetailsAdapter(this,appContext);
		expertDetailsList.setAdapter(detailsAdapter);
		chartView = (MyChartView)findViewById(R.id.chart_view);
	}

	/**
	 * Asks before buying a recommendation: with a balance not above the price the confirm opens
	 * the recharge screen, otherwise it buys (1649: buyer, recommendation id, price).
	 */
	final void showMessageDialog2(String message, final ExpertRecord item) {
		new MessageDialog(this, 1, new com.zentarex.control.DialogCallback() {
			public boolean handleAction(int action, Object... values) {
				if (action == 0) {
					// The check is strictly less-than, so an equal balance and price (for example
					// "5.0" and "5.0") goes on to buy. Double.parseDouble throws if either string
					// is not numeric.
					if (Double.parseDouble(item.balance) < Double.parseDouble(item.price)) {
						startActivity(new Intent(StrategyExpertDetailsActivity.this,
								com.sylevo.cp365.ui.activity.RechargeActivity.class));
					} else {
						requestSender.send(getClassName(), PacketFactory.buildPacket1649(getHandler(), getClientInfo(),
								getUserName(), item.orderNo, item.price));
					}
				}
				return true;
			}
		}, "温馨提示", message).show();
	}

	final float getScreenHeight(){
		return getWindowManager().getDefaultDisplay().getHeight();
	}

	final float getScreenWidth(){
		return getWindowManager().getDefaultDisplay().getWidth();
	}

	@Override
	public void NeedResend(int requestId, Message message) {

	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {

	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		if (requestId == 1648) {
			ExpertHistoryResult ruleResultAdapter = (ExpertHistoryResult)message.obj;
            // An empty history gets one blank record added, so the adapter draws a row for the
            // no-data state instead of an empty list.
            if (ruleResultAdapter.items.size()>0) {
            	detailsAdapter.setHistoryList(ruleResultAdapter.items);
			}else
			{
				// 插入一条数据显示历史无数据的界面item
				ruleResultAdapter.items.add(new ExpertRecord());
				detailsAdapter.setHistoryList(ruleResultAdapter.items);
			}
            detailsAdapter.notifyDataSetChanged();
		} else if (requestId == 1647) {
			ExpertInfoResult expertList = (ExpertInfoResult)message.obj;
			// Only the first expert in the response is kept, and it replaces the record that came
			// in with the intent.
			expert = expertList.experts.get(0);
			detailsAdapter.resetRecentList();
			detailsAdapter.notifyDataSetChanged();
		}else if (requestId == 1649) {
			PurchaseResult buyResultAdapter = (PurchaseResult)message.obj;
			String bText = buyResultAdapter.message;
			// "0000" is the only code treated as success; any other code opens the failure dialog
			// with a different callback.
			if(buyResultAdapter.code.equals("0000"))
			{
				new MessageDialog(appContext, 2, new ExpertDetailsRequestCallback(this), "温馨提示", "购买成功").show();
			}
			else
			{
				new MessageDialog(appContext, 2, new NoopExpertDetailsCallback(this), "温馨提示", "购买失败").show();
			}
		}
		
	}

	@Override
	protected void onLotteryCodeReady(String token) {

	}

	@Override
	public void loadBetData() {

	}
	@Override
	public void onClick(View v) {
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_expert_details_layout);
		
		showConfirmDialog();
		initLogoWaitDialog(true);
		
		// The history request passes expert.id, 1000 and 1; both requests need expert to be set by
		// showConfirmDialog.
		requestSender.send(getClassName(), PacketFactory.buildPacket1648(getHandler(), getClientInfo(), expert.id, (short)1000, (short)1));
		requestSender.send(getClassName(), PacketFactory.buildPacket1647(getHandler(), getClientInfo(), getUserName(), expert.id));
		
		initViews5();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	float touchStartX;
	float touchStartY;

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing in onStop means the screen does not stay in the back stack once it is hidden,
		// so reopening it needs a new intent from createIntent.
		this.finish();
	}
	
}
