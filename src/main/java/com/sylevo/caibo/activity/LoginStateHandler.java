/*
 * Reloads the activity's matches when a message arrives, but only while the current play type's
 * play code is 1; the message's contents are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.common.DateFormatter;

class LoginStateHandler extends Handler {
	
	final JingcaiZuQiuNewAcitivity activity;
	
	LoginStateHandler(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message mMessage) {
		if (DateFormatter.getPlayCode(activity.getPlayType()) == 1) {
			activity.loadMatches();
		}
	}
}
