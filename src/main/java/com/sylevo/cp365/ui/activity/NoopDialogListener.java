/*
 * Dialog callback that takes no action for any id and always returns true.
 */
package com.sylevo.cp365.ui.activity;

import com.zentarex.control.DialogCallback;

class NoopDialogListener implements DialogCallback {
    final JingcaiConfirmActivity activity;

    NoopDialogListener(JingcaiConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int id, Object... args) {

        return true;
    }
}
