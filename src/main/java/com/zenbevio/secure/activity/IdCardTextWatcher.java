/*
 * Watches the id-number field of PayAuthIdCard and sets the activity's next button from a fresh
 * check of the whole text after each edit; the two other callbacks do nothing.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenbevio.secure.util.BankCardChecker;

/**
 * Enables the next button only for a valid id number (spaces ignored).
 */
class IdCardTextWatcher implements TextWatcher {

    final PayAuthIdCard activity;

    IdCardTextWatcher(PayAuthIdCard activity) {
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
        // Each edit re-checks all the text, so deleting one character disables the button again;
        // spaces are removed first so a grouped entry is checked as one string.
        activity.nextButton.setEnabled(BankCardChecker.isValidIdCard(s.toString().replaceAll(" ", "")));
    }
}
