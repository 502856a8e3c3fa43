/*
 * Remittance instructions screen. onCreate loads the layout, then initViews sets the title with a
 * back button and makes the contact row clickable. Tapping the row passes this activity to
 * DateFormatter.contactService.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;

public class Rechange_HuiKuan_ShuoMing extends BaseActivity implements View.OnClickListener{
    LinearLayout contactServiceLayout;
	@Override
	public void NeedResend(int aRequestTypeId, Message aMessage) {
		
	}

	@Override
	public void ResponseError(int aRequestTypeId, Message aMessage, boolean isException) {
		
	}

	@Override
	public void ResponseSuccess(int aRequestTypeId, Message aMessage) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rechange_huikuan_shuoming);
		initViews();
	}
	/**
	 * Must run after setContentView, because the contact row is looked up in that layout.
	 */
	public void initViews(){
		setTitle("汇款说明");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte)2,-1,null);
		contactServiceLayout=(LinearLayout)findViewById(R.id.lianxikefu);
		contactServiceLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Only the contact row reacts; any other view is ignored.
		if(v.equals(contactServiceLayout )){
			DateFormatter.contactService(this);
		}
	}
}
