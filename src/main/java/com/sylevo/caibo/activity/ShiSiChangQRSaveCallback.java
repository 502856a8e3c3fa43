/*
 * Callback for the save-failure dialog: returns true for every action and does nothing else.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShiSiChangQRSaveCallback implements DialogCallback {
	final ShiSiChangQRSaveClickListener listener;

	ShiSiChangQRSaveCallback(ShiSiChangQRSaveClickListener listener) {
		this.listener = listener;
	}

	public boolean handleAction(int action, Object... values) {
		return true;
	}
}
