/*
 * Click handler that sends each click on its view to the owning SmsPayFlow's resendSms().
 */
package com.zenbevio.secure.dialog;

import android.view.View;

class ResendButtonListener implements View.OnClickListener {

    final SmsPayFlow owner;

    ResendButtonListener(SmsPayFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.resendSms();
    }
}
