/*
 * A Handler that finishes the SelfService_JieBangNum activity when a message with what 1 arrives;
 * it ignores every other what value.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class CloseHandlerCallback extends Handler {
	final SelfService_JieBangNum activity;

	CloseHandlerCallback(SelfService_JieBangNum activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			this.activity.finish();
			break;
		}
		default:
		}
	}
}
