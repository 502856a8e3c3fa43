/*
 * Dialog callback that returns true for every action and changes nothing on the activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShiSiChangQREmptyCallback implements DialogCallback {
	final ShiSiChangQRActivity activity;

	ShiSiChangQREmptyCallback(ShiSiChangQRActivity activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... values) {
		return true;
	}
}
