package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * Callback of AlipayActivity's "enter an amount first" notice: every action counts as handled.
 */
class AlipayCallback implements DialogCallback {
	final AlipayActivity activity;

	AlipayCallback(AlipayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int what, Object... args) {
		return true;
	}
}
