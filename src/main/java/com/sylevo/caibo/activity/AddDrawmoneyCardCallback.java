/*
 * Dialog callback tied to an AddDrawmoneyCardActivity that reports every action as handled by
 * returning true, whatever the index or arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class AddDrawmoneyCardCallback implements DialogCallback {
	final AddDrawmoneyCardActivity activity;

	AddDrawmoneyCardCallback(AddDrawmoneyCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int idx, Object... args) {
		return true;
	}
	
}
