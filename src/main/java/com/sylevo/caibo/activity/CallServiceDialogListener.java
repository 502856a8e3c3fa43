/*
 * Handles the customer-service dialog: choosing the first item dials the activity's service phone
 * number, and every choice closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 联系客服电话回调
 */
class CallServiceDialogListener implements DialogInterface.OnClickListener {

	final ServerFAQActivity activity;

	CallServiceDialogListener(ServerFAQActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Only item 0 places the call; any other index goes straight to the dismiss.
		if (which == 0) {

			new Intent();

			final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.servicePhone));

			activity.startActivity(intent);

		}

		dialog.dismiss();

	}

}
