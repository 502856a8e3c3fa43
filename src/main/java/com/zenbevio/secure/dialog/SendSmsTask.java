/*
 * Sends the SMS verification request for SmsPayFlow and, when the request starts, shows which
 * phone number the code goes to. The success, failure and result callbacks do nothing, so the
 * countdown started by the caller is the only later feedback.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;

class SendSmsTask extends PayTask {
    final SmsPayFlow owner;

    SendSmsTask(SmsPayFlow dialog, Context context, AuthSession order, BankCard selectedCard, int resId,
                String msg) {
        super(context, order, selectedCard, resId);
        this.owner = dialog;
        // Holds the formatted phone number passed in by SmsPayFlow.resendSms.
        this.extra = msg;
    }

    private final String extra;

    @Override
    public void onStart() {
        owner.smsSendInfoView.setText(context
                .getString(R.string.ll_sms_send_info, extra));
    }

    @Override
    public void onSuccess(PayResult result) {

    }

    @Override
    public void onFailure(PayResult result, String resultPay) {

    }

    @Override
    public void onResult(String result) {

    }

}
