/*
 * Settles SmsPayFlow's SMS pay step. onStart and the token answer do nothing. Both settled
 * outcomes go to the session's onPayResult, which ends a paid payment and opens the failure screen
 * for anything else. Only success calls the owner's release() first.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;

/**
 * Pays with the SMS code typed in SmsPayFlow; the outcome, paid or not, goes to the session.
 */
class PayConfirmTask extends PayTask {

    final SmsPayFlow owner;

    PayConfirmTask(SmsPayFlow owner, Context context, AuthSession order, BankCard card, int resId) {
        super(context, order, card, resId);
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(PayResult result) {
        owner.release();
        resultHandler.onPayResult(result);
    }

    @Override
    public void onFailure(PayResult result, String resultPay) {
        resultHandler.onPayResult(result);
    }

    @Override
    public void onResult(String token) {
    }
}
