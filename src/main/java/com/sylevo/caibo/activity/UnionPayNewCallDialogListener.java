/*
 * Handles a call dialog's list choice for Recharge_UnionPay_NewActivity. Choice 0 dials
 * servicePhone at once through ACTION_CALL, and every choice then closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UnionPayNewCallDialogListener implements DialogInterface.OnClickListener {
	UnionPayNewCallDialogListener(Recharge_UnionPay_NewActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPay_NewActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent phoneintent2 = new Intent();
			Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ activity.servicePhone));
			activity.startActivity(it);
		}
		dialog.dismiss();
	}

}
