package com.zenbevio.secure.dialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

/**
 * Cancelling SmsPayFlow's dialog ends the payment as cancelled by the user.
 */
class SmsCancelListener implements DialogInterface.OnCancelListener {

    final SmsPayFlow owner;

    SmsCancelListener(SmsPayFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.payOrder.notifyResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付'}"));
    }
}
