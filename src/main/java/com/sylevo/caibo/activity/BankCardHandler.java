/*
 * Routes image messages on the bank-card screen. Message 1 goes to the picked-image handling and
 * message 2 to the camera handling; other messages are dropped.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class BankCardHandler extends Handler {

	final SelfService_BankCard activity;

	BankCardHandler(SelfService_BankCard activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.handlePickResult();
				break;
			case 2:
				activity.handleCameraResult();
				break;
			default:
				break;
		}
	}
}
