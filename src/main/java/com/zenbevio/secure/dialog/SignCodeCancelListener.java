package com.zenbevio.secure.dialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

/**
 * Cancelling SignCodeFlow's dialog ends the payment as cancelled by the user.
 */
class SignCodeCancelListener implements DialogInterface.OnCancelListener {

    final SignCodeFlow owner;

    SignCodeCancelListener(SignCodeFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.payOrder.notifyResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付'}"));
    }
}
