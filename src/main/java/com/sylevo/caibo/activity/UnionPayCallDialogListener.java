/*
 * Handles a call dialog's list choice. Choice 0 starts a phone call to the activity's servicePhone
 * through ACTION_CALL, and every choice then closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UnionPayCallDialogListener implements DialogInterface.OnClickListener {
	UnionPayCallDialogListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent phoneintent2 = new Intent();
			Intent it = new Intent(
					Intent.ACTION_CALL, Uri.parse("tel:"
							+ activity.servicePhone));
			activity.startActivity(it);
		}
		dialog.dismiss();
	}

}
