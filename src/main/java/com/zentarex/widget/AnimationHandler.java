/*
 * Turns a message whose what is 1 into an AnimationRunnable posted on the owner's yigelouTv view;
 * any other message is ignored.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler {
	AnimationHandler(AnimationHost view) {
		this.owner = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			owner.yigelouTv.post(new AnimationRunnable(this));
		}
	}

	final AnimationHost owner;
}
