/*
 * Handler that ignores the message content and calls refreshView on the charge activity for every
 * message it receives.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class CreditCardChargeHandler extends Handler {
    final CreditCardChargeActivity activity;

    CreditCardChargeHandler(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshView();
    }
}
