/*
 * Accepts every dialog action by returning true, without reading the action id or parameters and
 * without touching the activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PaymentMobileCardDialogCallback implements DialogCallback {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardDialogCallback(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int actionId, Object... params) {
		return true;
	}
	
}
