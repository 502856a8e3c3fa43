/*
 * Entry step of password recovery. The user types a username or bound phone number, and Next sends
 * it with the device id through RequestSender. responseListener handles the reply, and a progress
 * dialog is shown meanwhile. An empty field is rejected locally with a toast, and touching the
 * background hides the keyboard.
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

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.CleanEditTextView;

public class FindPassWordLogin extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	CleanEditTextView usernameInput;

	LinearLayout inputContainer;
	LinearLayout scrollLayout;

	Button nextButton;
	LinearLayout callServiceLayout;

	ActionCallback inputCallback = new EmptyLoginCallback(this);

	public MessageHandler responseListener = new FindPassWordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.findpassword_login);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, 0, null);
		setTitle("找回密码");
		initViews();
	}

	String username;

	private void initViews() {
		usernameInput = new CleanEditTextView(this, inputCallback, 1);
		usernameInput.setHintText("请输入用户名或绑定手机号码");

		inputContainer = (LinearLayout) findViewById(R.id.lin1);
		inputContainer.addView(usernameInput);

		nextButton = (Button) findViewById(R.id.password_change_ok);
		callServiceLayout = (LinearLayout) findViewById(R.id.callphone);
		scrollLayout = (LinearLayout) findViewById(R.id.findpassword_scl);
		scrollLayout.setOnTouchListener(this);
		callServiceLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(nextButton)) {
			// Only a non-empty entry is sent; no other format check happens here.
			if (!usernameInput.getInputText().equals("")) {
				// Logs the analytics click event before the request.
				doMobClick(ClickEventUtil.buildEvent((byte) 51, ""));
				RequestSender.getInstance().sendTextPairListenerD(usernameInput.getInputText(),
						DateFormatter.getDeviceId(this), responseListener);
				// The dialog is shown after the request has been handed to RequestSender.
				showDialog(this, "验证用户名...");
			} else {
				showToast("请输入正确用户名");
			}
		} else if (v.equals(callServiceLayout)) {
			DateFormatter.callCustomerService(this);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Returning false leaves the touch unconsumed.
		imm.hideSoftInputFromWindow(usernameInput.editText.getWindowToken(), 0);
		return false;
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
}
