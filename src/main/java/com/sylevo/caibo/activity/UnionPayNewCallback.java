/*
 * Accepts every dialog action for Recharge_UnionPay_NewActivity by returning true, ignoring the
 * action code and parameters.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class UnionPayNewCallback implements DialogCallback {
	UnionPayNewCallback(Recharge_UnionPay_NewActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPay_NewActivity activity;

	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}
}
