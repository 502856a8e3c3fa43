/*
 * Dialog callback for PaymentByDiyicaiCardActivity that takes no action and returns true for every
 * what code and argument list.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PaymentDiyicaiCardCallback implements DialogCallback {
    final PaymentByDiyicaiCardActivity activity;

    PaymentDiyicaiCardCallback(PaymentByDiyicaiCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int what, Object... args) {
        return true;
    }
}
