/*
 * Dialog callback for MyJifenExchange that takes no action and returns true for every action.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class SuccessDialogCallback implements DialogCallback {

	final MyJifenExchange activity;

	SuccessDialogCallback(MyJifenExchange activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... args) {
		return true;
	}
}
