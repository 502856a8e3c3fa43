/*
 * Handler that records on the activity whether the input is shown: message 20 clears inputShown,
 * 21 sets it, and other codes leave it unchanged.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class ServerFaqMessageHandler extends Handler {
	final ServerFAQActivity activity;

	ServerFaqMessageHandler(ServerFAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			activity.inputShown = false;
			break;
		case 21:
			activity.inputShown = true;
			break;
		}
		super.handleMessage(msg);
	}
}
