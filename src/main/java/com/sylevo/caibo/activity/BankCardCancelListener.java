/*
 * When the bank-card screen's dialog is cancelled, this hides the progress views and sends a
 * message to the finish handler.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.os.Message;

class BankCardCancelListener implements DialogInterface.OnCancelListener {

	final SelfService_BankCard activity;

	BankCardCancelListener(SelfService_BankCard activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.hideProgressViews();
		Message msg = activity.finishHandler.obtainMessage();
		msg.what = SelfService_BankCard.finishMessageWhat;
		// Clearing every pending callback and message first leaves this message as the only one
		// queued, so earlier posts cannot run after it.
		activity.finishHandler.removeCallbacksAndMessages(null);
		activity.finishHandler.sendMessage(msg);
	}
}
