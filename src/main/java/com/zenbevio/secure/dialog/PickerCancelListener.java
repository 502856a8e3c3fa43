package com.zenbevio.secure.dialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

/**
 * Cancelling BankCardPicker's dialog ends the payment as cancelled by the user.
 */
class PickerCancelListener implements DialogInterface.OnCancelListener {

    final BankCardPicker owner;

    PickerCancelListener(BankCardPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.order.notifyResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付'}"));
    }
}
