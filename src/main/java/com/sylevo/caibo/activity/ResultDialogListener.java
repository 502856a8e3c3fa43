package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * Closes the result dialog; with toHome the index opens and this screen closes.
 */
class ResultDialogListener implements DialogInterface.OnClickListener {

	final MyIdentityInfoActivity activity;
	final boolean toHome;
	final int retCode;

	ResultDialogListener(MyIdentityInfoActivity activity, boolean toHome, int retCode) {
		this.activity = activity;
		this.toHome = toHome;
		this.retCode = retCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (toHome) {
			activity.openIndexAndFinish();
		}
	}
}
