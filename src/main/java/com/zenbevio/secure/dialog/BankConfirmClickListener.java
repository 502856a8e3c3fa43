/*
 * Forwards the confirm-button click to the owning SMS pay flow, which validates the entered code
 * and starts the payment.
 */
package com.zenbevio.secure.dialog;

import android.view.View;

class BankConfirmClickListener implements View.OnClickListener {
    final SmsPayFlow owner;

    BankConfirmClickListener(SmsPayFlow dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.submitSmsCode();
    }
}
