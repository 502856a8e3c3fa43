/*
 * Starts the real order bet with code 51 when the dialog returns action 0; any other action is
 * accepted without effect.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PurchaseStepCallback implements DialogCallback {
	
	final JingcaiQRActivity activity;
	
	PurchaseStepCallback(JingcaiQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		if (action == 0) {
			activity.startRealOrderBet((byte) 51);
		}
		return true;
	}
}
