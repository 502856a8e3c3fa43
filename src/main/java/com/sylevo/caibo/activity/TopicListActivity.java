/*
 * Shows a centred placeholder text on a light grey background, with the topic title and a home
 * button in the title bar. It sends no requests, so its three response callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * 话题列表页
 */
public class TopicListActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		textView.setBackgroundColor(0xFFF5F5F5);
		textView.setText(R.string.wait_topic);
		textView.setGravity(Gravity.CENTER);
		setContentView(textView);
		initTitleBar();
	}
	
	public void initTitleBar() {
		setTitle(R.string.mtopic);
		setTitleRightButton("首页", titleRightClickListener);
	}

	@Override
	public void NeedResend(int requestCode, Message msg) {
	}

	@Override
	public void ResponseSuccess(int requestCode, Message msg) {
	}

	@Override
	public void ResponseError(int requestCode, Message msg, boolean needResend) {
	}
}
