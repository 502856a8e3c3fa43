package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the appointment confirm dialog (tag "2"); reason is what the server gave.
 */
class ConfirmNegativeListener implements DialogInterface.OnClickListener {

	final CommitOrderActivity activity;
	final String reason;

	ConfirmNegativeListener(CommitOrderActivity activity, String reason) {
		this.activity = activity;
		this.reason = reason;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
