/*
 * Text watcher that, after each edit of a register field, asks RegisterAcitivity to refresh the
 * submit button and then the confirmation mark.
 */
package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the three register fields: updates the submit button and the confirmation mark.
 */
class RegisterTextWatcher implements TextWatcher {
    final RegisterAcitivity activity;

    RegisterTextWatcher(RegisterAcitivity activity) {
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
        // Both checks run on every edit of any watched field, in this order, once the text has
        // changed.
        activity.updateSubmitState();
        activity.updateConfirmState();
    }
}
