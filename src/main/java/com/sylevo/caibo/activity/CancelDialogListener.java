/*
 * Dialog button handler that only dismisses the dialog. The stored activity is not used, so the
 * send page stays open.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * 关闭警告对话框的回调
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

	final SendblogActivity activity;

	CancelDialogListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
