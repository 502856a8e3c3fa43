/*
 * Dialog callback that returns true for every action id and does nothing else.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NoOpDialogCallback implements DialogCallback {

    final CommitOrderActivity activity;

    NoOpDialogCallback(CommitOrderActivity targetActivity) { activity = targetActivity; }

    @SuppressWarnings("unused")
    @Override
    public boolean handleAction(int actionId, Object... params) {
        return true;
    }
}
