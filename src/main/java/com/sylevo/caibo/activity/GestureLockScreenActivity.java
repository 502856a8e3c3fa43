/*
 * Checks a drawn pattern against the stored gesture password by comparing PatternCodec encodings.
 * A match returns RESULT_OK at once. Each miss increments failedAttempts and shows the tries left,
 * and reaching MAX_ATTEMPTS or tapping forgot opens a MessageDialog whose
 * GestureLockScreenCallback handles the choice. failedAttempts lasts only as long as this activity
 * instance.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zenbevio.secure.widget.LockPatternView;
import com.zenbevio.secure.widget.PatternCodec;
import com.zenbevio.secure.widget.PatternListener;
import com.zentarex.control.MessageDialog;

import java.util.List;

/**
 * Asks for the gesture password before a protected action: the right pattern reports RESULT_OK;
 * after five wrong ones (or "forgot") the user is offered to set a new one.
 */
public class GestureLockScreenActivity extends BaseActivity implements PatternListener, View.OnClickListener {
	static final int MAX_ATTEMPTS = 5;

	LockPatternView patternView;
	TextView tipView;
	/**
	 * Counts misses since the screen opened. It is never reset, because a success finishes the
	 * screen.
	 */
	int failedAttempts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelock_unlockscreen);
		setTitle("手势密码");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		((TextView) findViewById(R.id.gesturelock_user_tv)).setText(getNickName());
		tipView = (TextView) findViewById(R.id.gesturelock_tip_tv);
		patternView = (LockPatternView) findViewById(R.id.gesturelock_pattern);
		patternView.setOnPatternListener(this);
		findViewById(R.id.gesturelock_forget_btn).setOnClickListener(this);
		tipView.setText("请绘制手势密码");
	}

	@Override
	public void onPatternComplete(List pattern) {
		// The comparison is between strings, so the stored password has to be in the same
		// PatternCodec form.
		if (PatternCodec.encode((List<Integer>) pattern).equals(getUserGesturePassword())) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		failedAttempts++;
		patternView.clearPattern();
		// With MAX_ATTEMPTS at 5, misses one to four show 4, 3, 2 and 1 tries left. The fifth miss
		// opens the reset dialog instead, and any later miss lands here again because the count
		// keeps growing.
		if (failedAttempts >= MAX_ATTEMPTS) {
			showResetDialog("您已连续" + MAX_ATTEMPTS + "次输错手势密码，请重新设置手势密码");
		} else {
			tipView.setText("密码错误，还可以再输入" + (MAX_ATTEMPTS - failedAttempts) + "次");
		}
	}

	void showResetDialog(String message) {
		// In the callback, action 0 opens the creation screen and then finishes, and action -1
		// just finishes; both set RESULT_OK.
		new MessageDialog(appContext, 1, new GestureLockScreenCallback(this), "提示", message).show();
	}

	@Override
	public void onClick(View v) {
		// Forgot bypasses the attempt count and goes straight to the same reset dialog.
		showResetDialog("忘记手势密码，需要重新设置手势密码");
	}

	@Override
	public void onPatternStart(List pattern) {
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCancelled() {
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
