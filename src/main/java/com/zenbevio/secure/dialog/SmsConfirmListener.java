/*
 * Click handler that sends each click on its view to the owning SmsDialog's submitSmsCode().
 */
package com.zenbevio.secure.dialog;

import android.view.View;

class SmsConfirmListener implements View.OnClickListener {

    final SmsDialog owner;

    SmsConfirmListener(SmsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitSmsCode();
    }
}
