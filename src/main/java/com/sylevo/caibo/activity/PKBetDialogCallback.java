/*
 * Dialog callback for PKBetActivity that does nothing and returns true for every action and
 * parameter set.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKBetDialogCallback implements DialogCallback {
    final PKBetActivity activity;

    PKBetDialogCallback(PKBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... params) {
        return true;
    }
}
