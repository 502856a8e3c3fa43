package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * DialogCallback attached to InsertAddressActivity; it performs nothing for any action id and
 * returns true.
 */
class InsertAddressAlertCallback implements DialogCallback {
    final InsertAddressActivity activity;
    InsertAddressAlertCallback(InsertAddressActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        return true;
    }
}
