/*
 * Cancel listener for the SelfService_JieBangNum success dialog: it hides the progress display and
 * sends closeHandler a message with what set to closeMessageWhat.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.os.Message;

class SuccessDialogCancelListener implements DialogInterface.OnCancelListener {
	final SelfService_JieBangNum activity;

	SuccessDialogCancelListener(SelfService_JieBangNum activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.activity.hideProgress();
		final Message message = this.activity.closeHandler.obtainMessage();
		message.what = SelfService_JieBangNum.closeMessageWhat;
		// Clears any pending messages and callbacks on closeHandler before sending, so only this
		// close message stays queued.
		this.activity.closeHandler.removeCallbacksAndMessages(null);
		this.activity.closeHandler.sendMessage(message);
	}

}
