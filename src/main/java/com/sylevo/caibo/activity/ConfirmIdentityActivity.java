/*
 * Shows the account's identity from intent extras, masking name, ID number and phone with mask so
 * that only set head and tail characters stay visible. Either button closes the screen; the
 * self-service one first opens SelfServiceActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * The confirmed identity of the account: nickname, real name, ID card number and mobile, the last
 * three partly hidden. Changes go through the self-service screens.
 */
public class ConfirmIdentityActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirmidentity);
		setTitle("我的资料");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.confirm_username_tv)).setText(extras.getString("username"));
		((TextView) findViewById(R.id.confirm_truename_tv)).setText(mask(extras.getString("truename"), 1, 0));
		((TextView) findViewById(R.id.confirm_idcard_tv)).setText(mask(extras.getString("idcard"), 4, 4));
		((TextView) findViewById(R.id.confirm_phonenum_tv)).setText(mask(extras.getString("phonenum"), 3, 4));
		findViewById(R.id.confirm_selfservice_btn).setOnClickListener(this);
		findViewById(R.id.confirm_ok_btn).setOnClickListener(this);
	}

	/** Keeps the first head and last tail characters and hides the rest with '*'. */
	static String mask(String text, int head, int tail) {
		// Null gives "", and text no longer than head plus tail is shown whole, e.g. an
		// 8-character ID with 4 and 4 is not masked.
		if (text == null || text.length() <= head + tail) {
			return text == null ? "" : text;
		}
		StringBuilder masked = new StringBuilder(text.substring(0, head));
		// One star per hidden character, e.g. "ABCDEFGHIJK" with 3 and 4 gives "ABC****HIJK", and
		// a name "ABC" with 1 and 0 gives "A**".
		for (int i = head; i < text.length() - tail; i++) {
			masked.append('*');
		}
		return masked.append(text.substring(text.length() - tail)).toString();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.confirm_selfservice_btn) {
			startActivity(new Intent(this, SelfServiceActivity.class));
		}
		// Runs for both buttons, so the screen closes after the self-service screen is started.
		finish();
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
