package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once eleven digits are typed the contact name of the number is looked up.
 */
class FlowBuyPhoneWatcher implements TextWatcher {

	final FlowBuyActivity activity;

	FlowBuyPhoneWatcher(FlowBuyActivity activity) {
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
		if (s.length() == 11) {
			activity.lookupContactName(s.toString());
		} else {
			activity.nameText.setText("");
		}
	}
}
