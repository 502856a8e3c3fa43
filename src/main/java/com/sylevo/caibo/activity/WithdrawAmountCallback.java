/*
 * On id 0 of the withdrawal dialog, shows a wait dialog and sends the buildPacket1410 request. The
 * request carries the bank, binding, card and name details and the entered amount, and the amount
 * is then logged as an analytics event. Every id returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;

class WithdrawAmountCallback implements DialogCallback {
    final InternetBankDrawActivity activity;
    WithdrawAmountCallback(InternetBankDrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        if (id == 0) {
            activity.showDialog(activity, "请稍候...");

            // The bank name is read from the editable bankFullNameInput here, whereas
            // WithdrawPasswordCallback uses the stored bankFullName field.
            activity.requestSender.send(activity.getClassName(), 
                    PacketFactory.buildPacket1410(activity.getHandler(), activity.getClientInfo(), activity.bankCode, 
                    activity.boundId, activity.bindId, activity.bankFullNameInput.getText().toString(), 
                    activity.cardNumber, activity.realName, activity.drawMoneyInput.getText().toString()));
            com.umeng.analytics.MobclickAgent.onEvent(activity.appContext, "event_wodecaipiao_tikuan_money", activity.drawMoneyInput.getText().toString());
        }
        return true;
    }
}
