/*
 * Dialog callback for the card charge screen that ignores the action and its data and always
 * reports the action as handled.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class CardChargeCallback implements DialogCallback {
    final CreditCardChargeActivity activity;

    CardChargeCallback(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... data) {

        return true;
    }
}
