/*
 * Shows a static rule page: onCreate sets the pk_rule layout and a title with a back button, while
 * the request callbacks and click handler do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sylevo.caibowin.R;

/**
 * 规则说明
 *
 */
public class PKGameRule extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pk_rule);
		initTitleBar();

	}

	public void initTitleBar(){
		setTitle("规则说明");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
	}

	/**
	 * No requests are sent from this screen, so there is no reply to handle here.
	 */
	@Override
	public void NeedResend(int reqNo, Message packetObj) {
		
	}

	@Override
	public void ResponseError(int reqNo, Message packetObj,
			boolean isReSendSuccessed) {
		
	}

	@Override
	public void ResponseSuccess(int reqNo, Message packetObj) {
		
	}

	@Override
	public void onClick(View v) {
		
	}

}
