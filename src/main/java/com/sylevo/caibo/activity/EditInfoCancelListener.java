/*
 * When the edit-info screen's dialog is cancelled, this hides the progress views and sends
 * SUCCESS_WHAT to the success handler.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.os.Message;

class EditInfoCancelListener implements DialogInterface.OnCancelListener {

	final SelfService_EditInfo activity;

	EditInfoCancelListener(SelfService_EditInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.hideProgress();
		Message msg = activity.successHandler.obtainMessage();
		msg.what = SelfService_EditInfo.SUCCESS_WHAT;
		// Dropping all pending callbacks and messages first leaves this message as the only one
		// queued.
		activity.successHandler.removeCallbacksAndMessages(null);
		activity.successHandler.sendMessage(msg);
	}
}
