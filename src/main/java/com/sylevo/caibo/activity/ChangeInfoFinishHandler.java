/*
 * Handler that finishes the change-info screen when a message's what is 1 and ignores every other
 * message.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class ChangeInfoFinishHandler extends Handler {

	final SelfService_ChangeInfo activity;

	ChangeInfoFinishHandler(SelfService_ChangeInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
			case 1:
				activity.finish();
				break;
			default:
				break;
		}
	}
}
