/*
 * When the dialog reports id 0, shows a wait dialog and sends the buildPacket1410 request through
 * the activity's request sender, using the stored bankFullName and the entered amount. No
 * analytics event is logged, and every id returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;

class WithdrawPasswordCallback implements DialogCallback {
    final InternetBankDrawActivity activity;
    WithdrawPasswordCallback(InternetBankDrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        if (id == 0) {
            activity.showDialog(activity, "请稍候...");

            activity.requestSender.send(activity.getClassName(), 
                    PacketFactory.buildPacket1410(activity.getHandler(), activity.getClientInfo(), activity.bankCode, 
                    activity.boundId, activity.bindId, activity.bankFullName, activity.cardNumber, 
                    activity.realName, activity.drawMoneyInput.getText().toString()));
        }
        return true;
    }
}
