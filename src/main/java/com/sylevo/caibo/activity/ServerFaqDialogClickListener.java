/*
 * Dialog button handler that dismisses the dialog and then calls the activity's fadeOutLayout,
 * whichever button was pressed.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class ServerFaqDialogClickListener implements DialogInterface.OnClickListener {
	final ServerFAQActivity activity;

	ServerFaqDialogClickListener(ServerFAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.fadeOutLayout();
	}
}
