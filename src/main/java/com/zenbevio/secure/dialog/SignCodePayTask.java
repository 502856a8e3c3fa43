/*
 * Submits the pattern sign code for BankCardPicker and, once a token comes back, opens the SMS
 * confirm dialog. The token becomes the SmsDialog sign code, and the stored sign code becomes its
 * business token.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;

class SignCodePayTask extends PayTask {
    final BankCardPicker owner;

    /**
     *
     * @param context
     * @param card 选中的卡
     * @param resId 显示消息id
     * @param signCode 签名码
     */
    SignCodePayTask(BankCardPicker picker, Context context,
             AuthSession order, BankCard card, int resId, String signCode) {
        super(context, order, card, resId);
        this.owner = picker;
        this.extra = signCode;
    }

    private final String extra;

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(PayResult result) {
        // Passes the payment result on to the inherited resultHandler.
        resultHandler.onPayResult(result);
    }

    @Override
    public void onFailure(PayResult result, String resultPay) {

    }

    @Override
    public void onResult(String token) {
        // Reads the picker's current selectedCard at callback time, not the card passed to the
        // constructor.
        owner.showSmsDialog(owner.selectedCard, token, extra);
    }

}
