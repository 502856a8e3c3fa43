/*
 * Dialog callback held by InternetBankDrawActivity that takes no action for any id and always
 * returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class DrawAmountAlertCallback implements DialogCallback {
    final InternetBankDrawActivity activity;
    DrawAmountAlertCallback(InternetBankDrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        return true;
    }
}
