/*
 * When the change-info screen's dialog is cancelled, this hides the progress views and sends a
 * message to the dismiss handler.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.os.Message;

class ChangeInfoCancelListener implements DialogInterface.OnCancelListener {

	final SelfService_ChangeInfo activity;

	ChangeInfoCancelListener(SelfService_ChangeInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.hideProgressViews();
		Message msg = activity.dismissHandler.obtainMessage();
		msg.what = SelfService_ChangeInfo.dismissMsgWhat;
		// Removing all pending callbacks and messages first leaves this message as the only one
		// queued.
		activity.dismissHandler.removeCallbacksAndMessages(null);
		activity.dismissHandler.sendMessage(msg);
	}
}
