/*
 * Opens the recharge screen when the dialog returns action 0. This activity stays open underneath.
 * Other actions are accepted and do nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.zentarex.control.DialogCallback;

class RechargeCallback implements DialogCallback {
	
	final JingcaiQRActivity activity;
	
	RechargeCallback(JingcaiQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		if (action == 0) {
			Intent intent = new Intent(activity, RechargeActivity.class);
		activity. startActivity(intent);
		}
		return true;
	}
}
