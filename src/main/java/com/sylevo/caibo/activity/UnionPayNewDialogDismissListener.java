/*
 * Closes the dialog whose button was pressed, whatever the button index; nothing else is done.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class UnionPayNewDialogDismissListener implements DialogInterface.OnClickListener {
	UnionPayNewDialogDismissListener(Recharge_UnionPay_NewActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPay_NewActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
