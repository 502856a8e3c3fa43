/*
 * Dialog callback kept by SelfService_EditInfo whose handleAction takes no action on its arguments
 * and returns true for every call.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class EditInfoSameNameAndIdCallback implements DialogCallback {
	final SelfService_EditInfo editInfo;

	EditInfoSameNameAndIdCallback(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		
		return true;
	}
}
