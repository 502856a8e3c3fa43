package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * Second no-op DialogCallback for InsertAddressActivity: every id is ignored and true is returned.
 */
class InsertAddressDialogCallback implements DialogCallback {
    final InsertAddressActivity activity;
    InsertAddressDialogCallback(InsertAddressActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        return true;
    }
}
