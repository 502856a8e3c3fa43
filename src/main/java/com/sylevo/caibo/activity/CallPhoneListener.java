/*
 * Dialog listener for CashInfoDetailActivity: clicking the list item at index 0 starts an
 * android.intent.action.CALL intent to "tel:" plus servicePhone, and every click then dismisses
 * the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 
 *拨打电话
 *
 */
class CallPhoneListener implements DialogInterface.OnClickListener {

	final CashInfoDetailActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int id) {
		if (id == 0) {
			Intent intentPhone = new Intent();
			intentPhone = new Intent("android.intent.action.CALL", Uri.parse("tel:"
					+ activity.servicePhone));
			activity.startActivity(intentPhone);
		}
		dialog.dismiss();
	}

	CallPhoneListener(CashInfoDetailActivity activity) {
		this.activity = activity;
	}
}
