/*
 * Calls ApplyForSpecialist.refreshSubmitState after every edit of the watched text, so the submit
 * button follows the input; the other two callbacks do nothing.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 申请表的输入变化后刷新提交按钮
 */
class PhotoTextWatcher implements TextWatcher {
    final ApplyForSpecialist activity;

    PhotoTextWatcher(ApplyForSpecialist activity) {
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
        // This runs after the Editable has changed, so the refresh sees the new text.
        activity.refreshSubmitState();
    }
}
