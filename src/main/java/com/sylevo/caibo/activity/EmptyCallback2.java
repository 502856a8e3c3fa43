package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * Dialog callback that ignores the action and always returns true.
 */
class EmptyCallback2 implements DialogCallback {
	
	final JingcaiQRActivity activity;
	
	EmptyCallback2(JingcaiQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}
}
