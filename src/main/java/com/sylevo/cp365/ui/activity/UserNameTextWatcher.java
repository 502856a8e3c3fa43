package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Second watcher of the user name field: re-checks the login button by text length.
 */
class UserNameTextWatcher implements TextWatcher {
    final LoginActivity activity;

    UserNameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.refreshLoginButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
