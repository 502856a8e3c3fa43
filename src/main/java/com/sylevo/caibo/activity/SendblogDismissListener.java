/*
 * Dialog button handler that just dismisses the dialog; the stored activity is never used.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * 关闭发微博对话框回调
 */
class SendblogDismissListener implements DialogInterface.OnClickListener {

	final SendblogActivity activity;

	SendblogDismissListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
