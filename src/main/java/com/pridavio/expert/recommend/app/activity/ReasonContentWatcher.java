/*
 * Calls ReleaseNumberSecActivity.checkBtnStatus after every edit of the watched text; the other
 * two TextWatcher callbacks are left empty.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化后刷新发布按钮的状态
 */
class ReasonContentWatcher implements TextWatcher {
    final ReleaseNumberSecActivity activity;

    ReasonContentWatcher(ReleaseNumberSecActivity activity) {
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
        // This runs after the change is applied, so the status check reads the updated text.
        activity.checkBtnStatus();
    }
}
