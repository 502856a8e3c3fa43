/*
 * Handles the service-number dialog. Choice 0 starts a direct call intent to the activity's
 * serviceNumber. Every choice, including 0, then dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PaymentDiyicaiCardCallDialogListener implements DialogInterface.OnClickListener {

	final PaymentByDiyicaiCardActivity activity;

	PaymentDiyicaiCardCallDialogListener(PaymentByDiyicaiCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent Intent_phone;
			Intent_phone = new Intent();
			Intent_phone.setAction("android.intent.action.CALL");
			Intent_phone.setData(Uri.parse("tel:" + activity.serviceNumber));
			activity.startActivity(Intent_phone);
		}
		dialog.dismiss();
	}
	
}
