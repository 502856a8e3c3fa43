/*
 * Handles the negative button of the prompt to lift a block: it re-enables the send button on the
 * activity behind SendLetterMessageHandler and dismisses the dialog without sending any request.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class CancelBlockDialogListener implements DialogInterface.OnClickListener {

	final SendLetterMessageHandler messageHandler;

	CancelBlockDialogListener(SendLetterMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		messageHandler.activity.sendButton.setEnabled(true);
		dialog.dismiss();
	}
}
