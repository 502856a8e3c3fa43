/*
 * Ignores a reply whose what is 0. Any other value sets activity.countdownCancelled, passes -1000
 * to updateCountdown and, when msg.obj is non-null, briefly toasts its toString() text.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

/**
 * Answer of the verification-code request; a failure stops the countdown.
 */
class VerifyCodeCallback extends MessageHandler {

	final MyIdentityInfoActivity activity;

	VerifyCodeCallback(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			activity.countdownCancelled = true;
			activity.updateCountdown(-1000);
			if (msg.obj != null)
				Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
