/*
 * Dialog callback kept by SelfService_EditInfo that ignores the action and params it receives and
 * returns true every time.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class EditInfoSameIdCallback implements DialogCallback {
	final SelfService_EditInfo editInfo;

	EditInfoSameIdCallback(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		
		return true;
	}
}
