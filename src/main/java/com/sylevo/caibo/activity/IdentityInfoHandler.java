package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Countdown ticks of the verification-code button; what is the count, -1000 the end.
 */
class IdentityInfoHandler extends Handler {

	final MyIdentityInfoActivity activity;

	IdentityInfoHandler(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.updateCountdown(msg.what);
	}
}
