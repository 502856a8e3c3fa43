/*
 * Re-checks after each text change whether the bank-card form may be submitted, and enables or
 * disables commit to match.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentarex.common.util.StringUtils;

class BankCardTextWatcher implements TextWatcher {

	final SelfService_BankCard activity;

	BankCardTextWatcher(SelfService_BankCard activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Commit is enabled only when both identity photos have a drawable and both the bank
		// address and the card number hold text after trimming. A field of spaces counts as empty.
		if (activity.idFrontImg.getImageView().getDrawable() == null || activity.idBackImg.getImageView().getDrawable() == null || StringUtils.isEmpty(activity.newBankAddressEt.getText().toString().trim()) || StringUtils.isEmpty(activity.newBankNumEt.getText().toString().trim())) {
			activity.disableCommit();
		} else {
			activity.enableCommit();
		}
	}
}
