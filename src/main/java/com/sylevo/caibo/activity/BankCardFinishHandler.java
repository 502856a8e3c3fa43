/*
 * Handler that finishes the bank-card screen when a message's what is 1 and ignores every other
 * message.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class BankCardFinishHandler extends Handler {

	final SelfService_BankCard activity;

	BankCardFinishHandler(SelfService_BankCard activity) {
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
