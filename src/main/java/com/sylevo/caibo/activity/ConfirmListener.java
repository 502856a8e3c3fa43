package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * The user confirmed the summary: the information is submitted.
 */
class ConfirmListener implements DialogInterface.OnClickListener {

	final MyIdentityInfoActivity activity;

	ConfirmListener(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitted = true;
		activity.submitInfo();
	}
}
