/*
 * Verification step of password recovery. It shows the masked mobile number, requests a
 * verification code for it and submits the code the user types. Both requests go through
 * RequestSender with responseListener as the reply handler. The code check sends the username, the
 * current uuid field and the typed code. username and mobile are read from the Intent in onCreate
 * before initViews runs, because initViews displays maskedMobile.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentarex.widget.ElapsedTimer;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.CleanEditTextView;

/***
 * 
 * 验证手机号
 * 
 */
public class FindPassWordChecking extends BaseActivity
		implements View.OnClickListener, View.OnTouchListener {
	TextView mobileText;
	TextView hintText;
	TextView countdownText;
	Button getCodeButton;
	Button confirmButton;

	/**
	 * Sent with the code check; it starts as "0".
	 */
	String uuid = "0";
	LinearLayout codeContainer;
	LinearLayout scrollLayout;
	LinearLayout contactServiceLayout;
	CleanEditTextView codeInput;

	String lastCode = "0";

	ElapsedTimer pendingRequest;
	String username;
	String maskedMobile;
	String mobile;
	int countdownSeconds = 60;

	ActionCallback sendCodeCallback = new CountdownCallback(this);

	ActionCallback codeInputCallback = new EmptyCallback(this);
	public MessageHandler responseListener = new VerifyCodeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpassword_checking);

		// mobile must be non-null and at least four characters long, because maskMobile cuts from
		// both ends.
		username = getIntent().getStringExtra("username");
		mobile = getIntent().getStringExtra("mobile");

		maskedMobile = maskMobile(mobile);

		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, 0, null);
		setTitle("找回密码");
		initViews();
	}

	private void initViews() {
		codeInput = new CleanEditTextView(this, codeInputCallback, 1);
		codeInput.setHintText("输入手机收到的验证码");
		codeInput.applyCodeMode();
		codeContainer = (LinearLayout) findViewById(R.id.findpasswordchecking_edit_yanzhengma);
		codeContainer.addView(codeInput);

		mobileText = (TextView) findViewById(R.id.findpasswordchecking_tv_shoujihao);
		getCodeButton = (Button) findViewById(R.id.passwordchecking_getyanzhengma);
		hintText = (TextView) findViewById(R.id.passwordchecking_tv_zhushi);
		countdownText = (TextView) findViewById(R.id.passwordchecking_tv_daojishi);
		countdownLayout = (LinearLayout) findViewById(R.id.passwordchecking_lin_daojishi);
		confirmButton = (Button) findViewById(R.id.findpasswordchecking_btn_yanzhengmaok);
		contactServiceLayout = (LinearLayout) findViewById(R.id.lianxikefu);

		mobileText.setText(maskedMobile);
		scrollLayout = (LinearLayout) findViewById(R.id.findpassword_scl);
		scrollLayout.setOnTouchListener(this);

		getCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		contactServiceLayout.setOnClickListener(this);

	}

	/**
	 * Keeps the first three and last four characters and hides the rest, so "13812345678" becomes
	 * "138 - **** - 5678". A string shorter than four characters throws IndexOutOfBoundsException.
	 */
	public String maskMobile(String s) {
		return s.subSequence(0, 3).toString() + " - " + "**** - "
				+ s.subSequence(s.length() - 4, s.length()).toString();
	}

	LinearLayout countdownLayout;

	@Override
	public void onClick(View v) {
		if (v.equals(getCodeButton)) {
			// Records the click for analytics before sending.
			doMobClick(ClickEventUtil.forView(getCodeButton.getId()));
			RequestSender.getInstance().sendTextPairListenerE(username, mobile, responseListener);
			// The button is disabled right after the request so repeated taps cannot ask for more
			// codes.
			getCodeButton.setEnabled(false);
		} else if (v.equals(confirmButton)) {
			// An empty code is rejected locally with a prompt, and nothing is sent.
			if (!codeInput.getInputText().equals("")) {
				MobclickAgent.onEvent(appContext, "event_wodecaipiao_wangjimima_findpass_checkcode");
				RequestSender.getInstance().sendTextTripleListenerG(username, uuid, codeInput.getInputText(),
						responseListener);
			} else {
				showToast("请输入验证码");

			}
		} else if (v.equals(contactServiceLayout)) {
			DateFormatter.callCustomerService(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void NeedResend(int what, Message msg) {
	}

	@Override
	public void ResponseError(int what, Message msg, boolean qiutan) {
	}

	@Override
	public void ResponseSuccess(int what, Message msg) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard; returning false lets the touch pass on.
		imm.hideSoftInputFromWindow(codeInput.editText.getWindowToken(), 0);
		return false;
	}
}
