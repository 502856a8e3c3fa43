/*
 * Dialog callback for the save-failure message. It accepts every action and takes no further step.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class SaveFailDismissCallback implements DialogCallback {
	
	final SavePlanClickListener listener;
	
	SaveFailDismissCallback(SavePlanClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		return true;
	}
}
