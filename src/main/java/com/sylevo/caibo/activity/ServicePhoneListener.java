/*
 * Dialog choice handler: item 0 starts a phone call to the activity's service number. Every
 * choice, whatever its index, then dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ServicePhoneListener implements DialogInterface.OnClickListener {

	final CommitOrderActivity activity;

	ServicePhoneListener(CommitOrderActivity me) {
		activity = me;
	}

	public void onClick(DialogInterface dialog, int i) {
		if (i == 0) {
			Intent intent = new Intent();

			String Uri_path = "tel:" + activity.serviceNum;
			intent = new Intent(Intent.ACTION_CALL, Uri.parse(Uri_path));
			activity.startActivity(intent);
		}
		dialog.dismiss();
	}
}
