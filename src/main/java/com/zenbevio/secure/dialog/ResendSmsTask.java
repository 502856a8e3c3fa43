package com.zenbevio.secure.dialog;

import android.content.Context;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;

/**
 * Asks for the SMS code of SmsDialog's payment. Results are ignored; the countdown started by
 * resendSms is the only feedback.
 */
class ResendSmsTask extends PayTask {

    final SmsDialog owner;

    ResendSmsTask(SmsDialog owner, Context context, AuthSession order, BankCard card, int resId) {
        super(context, order, card, resId);
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(PayResult result) {
    }

    @Override
    public void onFailure(PayResult result, String resultPay) {
    }

    @Override
    public void onResult(String token) {
    }
}
