/*
 * Drives the SMS resend button of PayAuthSms from a countdown: disabled and showing the remaining
 * count while ticking, re-enabled with its label when the countdown ends.
 */
package com.zenbevio.secure.activity;

import com.zenbevio.secure.R;
import com.zenbevio.secure.widget.CountDownListener;

class SmsCountDownListener implements CountDownListener {

	final PayAuthSms sms;

	SmsCountDownListener(final PayAuthSms ctx) {
		sms = ctx;
	}

	@Override
	public void onFinish() {
		/** 定时结束后的回调 */
		sms.resendButton.setEnabled(true);
		sms.resendButton.setText("获取");
	}

	@Override
	public void onTick(final long time) {
		/** 定时中的回调 */
		sms.resendButton.setEnabled(false);
		// Integer division truncates, so a time of 59999 shows as 59.
		sms.resendButton.setText(sms.getString(R.string.ll_auth_code_count_down, time / 1000));
	}
}
