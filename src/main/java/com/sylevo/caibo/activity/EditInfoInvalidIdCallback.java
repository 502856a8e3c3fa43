/*
 * Dialog callback kept by SelfService_EditInfo whose handleAction ignores the action and params
 * given to it and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class EditInfoInvalidIdCallback implements DialogCallback {
	final SelfService_EditInfo editInfo;

	EditInfoInvalidIdCallback(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		
		return true;
	}
}
