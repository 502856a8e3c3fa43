/*
 * Accepts every dialog action for Recharge_UnionPayActivity by returning true, ignoring the action
 * code and parameters.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class UnionPayCallback implements DialogCallback {
	UnionPayCallback(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}
}
