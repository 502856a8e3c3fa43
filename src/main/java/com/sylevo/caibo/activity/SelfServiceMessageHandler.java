/*
 * Response handler for the self-service screen. While the screen is active and what is 0, a type
 * 0x199 result with data shows the tip when sxnum is above zero and hides it otherwise.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;

import com.sylevo.caibo.db.KfsxData;

class SelfServiceMessageHandler extends MessageHandler {

	final SelfServiceActivity activity;

	SelfServiceMessageHandler(SelfServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("NewApi")
	public void handleMessage(Message msg) {
		if (!activity.active) {
			return;
		}
		int error = msg.what;
		int type = msg.arg1;

		// A nonzero what is an error and is dropped without closing the wait dialog.
		if (error == 0) {
			activity.closeLogoWaitDialog();

			switch (type) {
				case 0x199:
					if (msg.obj != null) {
						KfsxData kfsx = (KfsxData) msg.obj;
						if (kfsx.sxnum > 0) {
							activity.showTip();
						} else {
							activity.hideTip();
						}
					}
					break;
			}
		}
	}
}
