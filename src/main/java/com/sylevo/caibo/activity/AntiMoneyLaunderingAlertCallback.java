/*
 * Dialog callback for InternetBankDrawActivity that ignores the chosen action and returns true for
 * every id it receives.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class AntiMoneyLaunderingAlertCallback implements DialogCallback {
    final InternetBankDrawActivity activity;
    AntiMoneyLaunderingAlertCallback(InternetBankDrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        return true;
    }
}
