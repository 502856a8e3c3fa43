/*
 * Closes the raffle screen's tip dialog on message 0 if it is showing. Message 1 and any other
 * code do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class MatchraffleDismissHandler extends Handler {

	final MatchraffleActivity activity;

	MatchraffleDismissHandler(MatchraffleActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity.getTipDialog().isDialogShowing()) {
				activity.getTipDialog().dismiss();
			}
			break;
		case 1:
			break;
		}
	}
}
