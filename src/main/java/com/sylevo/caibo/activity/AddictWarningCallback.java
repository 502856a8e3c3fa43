/*
 * Callback of a JingcaiQRActivity dialog that does nothing and reports every action as handled by
 * returning true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class AddictWarningCallback implements DialogCallback {
	
	final JingcaiQRActivity activity;
	
	AddictWarningCallback(JingcaiQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}
}
