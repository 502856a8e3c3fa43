/*
 * Drives the resend button of SmsPayFlow from the SMS countdown. Each tick disables the button and
 * shows the seconds left, and the finish event re-enables it with its plain label.
 */
package com.zenbevio.secure.dialog;

import com.zenbevio.secure.R;
import com.zenbevio.secure.widget.CountDownListener;

class BankCountdownListener implements CountDownListener {
    final SmsPayFlow owner;

    BankCountdownListener(SmsPayFlow dialog) {
        this.owner = dialog;
    }

    @Override
    public void onFinish() {
        owner.resendButton.setEnabled(true);
        owner.resendButton.setText("获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.resendButton.setEnabled(false);
        // Integer division truncates, e.g. 59999 ms shows 59 seconds.
        String text = owner.context.getString(R.string.ll_auth_code_count_down, millisUntilFinished / 1000);
        owner.resendButton.setText(text);
    }
}
