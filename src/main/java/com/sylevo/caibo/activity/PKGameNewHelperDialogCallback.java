/*
 * Dialog callback for the PK helper activity that ignores the action code and parameters and
 * returns true for every action.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKGameNewHelperDialogCallback implements DialogCallback {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperDialogCallback(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}
}
