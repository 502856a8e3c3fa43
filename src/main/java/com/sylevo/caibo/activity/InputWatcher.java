/*
 * Each edit ends with the whole current text copied into the activity's tempText. The other two
 * callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps tempText in step with the text being typed.
 */
class InputWatcher implements TextWatcher {

	final MyIdentityInfoActivity activity;

	InputWatcher(MyIdentityInfoActivity activity) {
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
		// The field is overwritten on every change, never appended to.
		activity.tempText = s.toString();
	}
}
