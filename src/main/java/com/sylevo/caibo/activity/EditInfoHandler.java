/*
 * Dispatches edit-info photo messages. Message 1 loads the gallery photo and message 2 saves the
 * captured photo; no other value has a case.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class EditInfoHandler extends Handler {

	final SelfService_EditInfo activity;

	EditInfoHandler(SelfService_EditInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.loadGalleryPhoto();
				break;
			case 2:
				activity.saveCapturedPhoto();
				break;
		}
	}
}
