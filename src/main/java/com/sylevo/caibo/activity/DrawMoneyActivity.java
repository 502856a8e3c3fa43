/*
 * Shows two entries: one begins a withdrawal and the other opens the withdrawal record list
 * (TiKuanJiLuActivity). On each click the withdrawal entry checks the boolean setting
 * "autheniction". When it is false, InternetBankDrawActivity opens directly with bindingType;
 * otherwise the inherited verifyIdentityAccess check runs instead.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibowin.R;

public class DrawMoneyActivity extends NeedIdentityActivity implements
		View.OnClickListener {

	LinearLayout rechargeLayout;

	LinearLayout rechargeRecordLayout;

	/**
	 * Passed unchanged to InternetBankDrawActivity.createIntent as its second argument.
	 */
	public static String bindingType = "bangdingtype";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawmoney);
		setTitle(R.string.accountdrawmoney);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
		initViews();
	}

	@Override
	public void NeedResend(int serviceId, Message msg) {
	}

	@Override
	public void ResponseError(int nWhat, Message msg, boolean bIsNetError) {
	}

	@Override
	public void ResponseSuccess(int nWhat, Message msg) {
		super.ResponseSuccess(nWhat, msg);
	}

	public void initViews() {
		rechargeLayout = (LinearLayout) findViewById(R.id.drawmoney_linear_intentrecharge);
		rechargeRecordLayout = (LinearLayout) findViewById(R.id.drawmoney_linear_intentrechargejilu);
		rechargeLayout.setOnClickListener(this);
		rechargeRecordLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read on every click rather than cached, so a change to the setting applies to the next
		// tap.
		boolean isAuthenication = AppSettings.getSettingBoolean(appContext, "autheniction");
		if (v.equals(rechargeLayout)) {
			if(!isAuthenication){
				startActivity(InternetBankDrawActivity.createIntent(this,bindingType));
			}else{
				verifyIdentityAccess((byte) 54, (byte) 3);
			}
		}
		if(v.equals(rechargeRecordLayout)){
			Intent intent=new Intent();
			intent.setClass(this, TiKuanJiLuActivity.class);
			startActivity(intent);
		}

	}

}
