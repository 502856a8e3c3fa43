/*
 * Dispatches change-info image messages. Message 1 loads the picked image, message 2 saves the
 * captured bitmap, and any other message is ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class ChangeInfoHandler extends Handler {

	final SelfService_ChangeInfo activity;

	ChangeInfoHandler(SelfService_ChangeInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.loadPickedImage();
				break;
			case 2:
				activity.saveCapturedBitmap();
				break;
			default:
				break;
		}
	}
}
