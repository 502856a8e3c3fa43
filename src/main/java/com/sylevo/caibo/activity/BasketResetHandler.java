/*
 * Resets the basketball match list on any incoming message by calling refreshList(0); the
 * message's contents are never read.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Any message refreshes the list from position 0.
 */
class BasketResetHandler extends Handler {
	final JingcaiBasketBallActivity activity;
	
	BasketResetHandler(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.refreshList(0);	
	}
}
