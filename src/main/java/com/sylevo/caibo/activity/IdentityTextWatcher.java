package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the new name and the new ID number of SelfService_EditInfo: every edit re-decides
 * whether the request can be submitted.
 */
class IdentityTextWatcher implements TextWatcher {
	final SelfService_EditInfo activity;

	IdentityTextWatcher(SelfService_EditInfo activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateSubmitState();
	}
}
