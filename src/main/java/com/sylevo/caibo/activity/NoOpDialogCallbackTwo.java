/*
 * Second dialog callback for CommitOrderActivity with the same behaviour: whatever action id or
 * parameters arrive, it returns true and changes nothing.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NoOpDialogCallbackTwo implements DialogCallback {

    final CommitOrderActivity activity;

    NoOpDialogCallbackTwo(CommitOrderActivity targetActivity) { activity = targetActivity; }

    @SuppressWarnings("unused")
    @Override
    public boolean handleAction(int actionId, Object... params) {
        return true;
    }
}
