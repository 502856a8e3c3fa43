/*
 * Handles the delayed messages sent after a draw. Every message hides the after-raffle layout.
 * Message 1 also fills and shows the wait dialog with the prize, name and phone taken from the
 * three-string array in obj.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MatchrafflePrizeHandler extends Handler {

	final MatchraffleActivity activity;

	MatchrafflePrizeHandler(MatchraffleActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.afterRaffleLayout.setVisibility(View.GONE);
		if (msg.what == 1) {
			String[] message = (String[]) msg.obj;
			activity.getWaitDialog().setTitleText("奖品");
			activity.getWaitDialog().setPrizeText(message[0]);
			activity.getWaitDialog().setNameText(message[1]);
			activity.getWaitDialog().setPhoneText(message[2]);
			activity.getWaitDialog().show();
		}
	}
}
