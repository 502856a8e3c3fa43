package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class AlertDialogListener implements DialogCallback {

	final CommitOrderActivity activity;

	AlertDialogListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... args) {
		return true;
	}
}
