/*
 * Shows the fixed page of common questions about 彩金宝 with a back button.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibowin.R;

/**
 * The common questions about 彩金宝.
 */
public class CaiJinBaoQuestions extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caijinbao_questions_layout);
		setTitle("常见问题");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
	}

	/**
	 * The screen sends no requests, so the three response callbacks stay empty.
	 */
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
