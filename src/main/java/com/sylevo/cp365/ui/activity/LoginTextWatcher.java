/*
 * Text watcher that asks LoginActivity to re-check its login button after each edit of any field
 * it is attached to.
 */
package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches both login fields: login is possible only while both hold text.
 */
class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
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
        // Only the after-change hook acts, so the button is judged on the finished text of each
        // edit.
        activity.updateLoginButton();
    }
}
