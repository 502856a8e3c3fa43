package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

/**
 * Reply of the invite report MyBroadcastReceiver sends after the invitation SMS went out (the
 * numbers invited by the signed-in user). The receiver has no screen, so a success is only logged;
 * a failed report re-arms sendPending so the next "SMS sent" broadcast reports the numbers again.
 */
class BroadcastReceiverHandler extends MessageHandler {

	final MyBroadcastReceiver receiver;

	BroadcastReceiverHandler(MyBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Logger.debug("MyBroadcastReceiver", "invite report sent, request " + msg.arg1);
		} else {
			Logger.debug("MyBroadcastReceiver", "invite report failed: " + msg.what);
			MyBroadcastReceiver.sendPending = 1;
		}
	}
}
