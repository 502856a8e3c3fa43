/*
 * UI handler for SendLetterActivity: a String in obj becomes the title, and what 2 scrolls
 * listView to the messageCount position. One message can do both.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class SendLetterTitleHandler extends Handler {
	final SendLetterActivity activity;

	SendLetterTitleHandler(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null) {
			String nickname = (String) msg.obj;
			this.activity.setTitle(nickname);
		}
		if (msg.what == 2) {
			this.activity.listView.setSelection(activity.messageCount);
		}
	}
}
