/*
 * Dialog button handler that finishes the whole send page, ignoring which button was pressed.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * 返回主页面的回调
 */
class FinishActivityListener implements DialogInterface.OnClickListener {

	final SendblogActivity activity;

	FinishActivityListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.finish();

	}

}
