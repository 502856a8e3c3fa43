/*
 * Dialog callback: when action is 0 it sets the activity's bet type to 51, and it returns true for
 * every action.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * 确定。
 */
class ShiSiChangQRActionCallback implements DialogCallback {
	final ShiSiChangQRActivity activity;

	ShiSiChangQRActionCallback(ShiSiChangQRActivity activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... values) {
		if (action == 0) {
			activity.setBetType((byte) 51);
		}
		return true;
	}
}
