package com.zenbevio.secure.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button once six digits of the SMS code are typed (spaces ignored).
 */
class SmsTextWatcher implements TextWatcher {

    final PayAuthSms activity;

    SmsTextWatcher(PayAuthSms activity) {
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
        activity.nextButton.setEnabled(s.toString().replaceAll(" ", "").matches("\\d{6}"));
    }
}
