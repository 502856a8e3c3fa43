/*
 * Routes picture messages to the activity: what 1 saves the photo picked from the gallery, what 2
 * saves the one taken by the camera. Other codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class JieBangNumImageHandler extends Handler {
	final SelfService_JieBangNum activity;

	JieBangNumImageHandler(SelfService_JieBangNum activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.activity.savePhotoFromGallery();
			break;
		case 2:
			this.activity.savePhotoFromCamera();
			break;
		}
	}
}
