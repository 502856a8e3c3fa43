/*
 * Shows the details of one record passed in through the launching Intent. newIntent packs the
 * record as a Serializable extra under EXTRA_RECORD_KEY, and onCreate reads it back before
 * bindViews copies its six fields into text views. The request callbacks and onClick do nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.caibo.model.TiKuanRecord;

public class TiKuanXiangQing extends BaseActivity implements
		View.OnClickListener {

	
	TextView timeView;
	TextView moneyView;
	TextView typeView;
	TextView statusView;
	TextView remarkView;
	TextView orderIdView;
	
	public static String EXTRA_RECORD_KEY = "tikuanxiangqing";
	
	TiKuanRecord r;
	
	
	/**
	 * Start the screen through this method, because onCreate expects both the extras bundle and
	 * the record key that it writes.
	 */
	public static Intent newIntent(Context packageContext,TiKuanRecord record){
		Intent i = new Intent(packageContext,TiKuanXiangQing.class);
		Bundle b = new Bundle();
		b.putSerializable(EXTRA_RECORD_KEY, record);
		i.putExtras(b);
		return i;
	}
	
	
	@Override
	public void NeedResend(int eventId, Message msg) {
		

	}

	@Override
	public void ResponseError(int eventId, Message msg, boolean bFormatErr) {
		
		
	}

	@Override
	public void ResponseSuccess(int eventId, Message msg) {
		
		
	}

	@Override
	public void onClick(View v) {
		
		
	}

	

	public void setupTitleBar() {
		// Uses the same title string as the record list screen.
		setTitle(R.string.intentrechargejilu);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("", titleRightClickListener);
		baseLayout.rightButton.setBackgroundDrawable(null);
	}
	
	public void bindViews(){
		 timeView = (TextView)findViewById(R.id.tikuantime);
		 moneyView = (TextView)findViewById(R.id.tikuanmoney);
		 typeView = (TextView)findViewById(R.id.tikuantype);
		 remarkView = (TextView)findViewById(R.id.tikuanbeizhu);
		 orderIdView = (TextView)findViewById(R.id.tikuandingdanhao);
		 statusView = (TextView)findViewById(R.id.tikuanstatue);
		 
		 // Each field is set as it is, with no formatting or null handling.
		 timeView.setText(r.time);
		 moneyView.setText(r.money);
		 typeView.setText(r.type);
		 statusView.setText(r.status);
		 remarkView.setText(r.remark);
		 orderIdView.setText(r.orderId);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tikuanxiangqing);
		Bundle b = getIntent().getExtras();
		// getExtras returns null when the Intent has no extras, so starting the screen without
		// newIntent fails here; r must be set before bindViews reads it.
		r = (TiKuanRecord)b.getSerializable(EXTRA_RECORD_KEY);
		setupTitleBar();
		bindViews();
	}

}
