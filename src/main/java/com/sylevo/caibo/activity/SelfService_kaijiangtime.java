/*
 * Shows a fixed layout with the title bar hidden and leaves every request callback empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sylevo.caibowin.R;

public class SelfService_kaijiangtime extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfservice_kaijiangtime);
		setTitle("开奖派奖时间");

		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		// The title and back button are set first, then the whole title bar is hidden.
		baseLayout.titleBar.setVisibility(View.GONE);

	}

	/**
	 * The screen sends no requests, so the three callbacks do nothing.
	 */
	@Override
	public void ResponseSuccess(int requestId, Message resultMessage) {
		
	}

	@Override
	public void ResponseError(int requestId, Message erroMessage,
			boolean isTimeOut) {
		
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		
	}
}
