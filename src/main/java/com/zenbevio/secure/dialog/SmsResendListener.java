/*
 * Click handler that sends each click on its view to the owning SmsDialog's resendSms().
 */
package com.zenbevio.secure.dialog;

import android.view.View;

class SmsResendListener implements View.OnClickListener {

    final SmsDialog owner;

    SmsResendListener(SmsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.resendSms();
    }
}
