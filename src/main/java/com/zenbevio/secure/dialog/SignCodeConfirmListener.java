package com.zenbevio.secure.dialog;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.PayAuthSms;

/**
 * "Set" in the sign-code prompt: the card holder proves himself by SMS first (result 1), then
 * SignCodeFlow opens the pattern lock.
 */
class SignCodeConfirmListener implements View.OnClickListener {

    final SignCodeFlow owner;

    SignCodeConfirmListener(SignCodeFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.release();
        owner.activity.startActivityForResult(new Intent(owner.activity, PayAuthSms.class), 1);
    }
}
