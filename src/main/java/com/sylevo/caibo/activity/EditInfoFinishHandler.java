/*
 * Handler that finishes the edit-info screen when a message's what is 1 and ignores every other
 * message.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class EditInfoFinishHandler extends Handler {

	final SelfService_EditInfo activity;

	EditInfoFinishHandler(SelfService_EditInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.finish();
				break;
			default:
				break;
		}
	}
}
