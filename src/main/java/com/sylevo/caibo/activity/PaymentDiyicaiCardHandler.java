/*
 * Any message, whatever its what code, makes PaymentByDiyicaiCardActivity reload its account info
 * on the looper this handler is bound to.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class PaymentDiyicaiCardHandler extends Handler {
    final PaymentByDiyicaiCardActivity activity;

    PaymentDiyicaiCardHandler(PaymentByDiyicaiCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.loadAccountInfo();
    }
}
