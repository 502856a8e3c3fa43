/*
 * Handles a press on a dialog. When `whichButton` is 0 it places a phone call to the activity's
 * `servicePhone` through a `tel:` URI. Every press, of any button, then dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AlipayCallDialogListener implements DialogInterface.OnClickListener {
	final AlipayActivity activity;

	AlipayCallDialogListener(AlipayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		if (whichButton == 0) {
			new Intent();
			// `ACTION_CALL` dials at once instead of opening the dialer, so it needs the
			// call-phone permission; without it `startActivity` throws `SecurityException`.
			Intent intent = new Intent("android.intent.action.CALL", Uri
					.parse("tel:" + activity.servicePhone));
			activity.startActivity(intent);
		}
		dialog.dismiss();
	}
}
