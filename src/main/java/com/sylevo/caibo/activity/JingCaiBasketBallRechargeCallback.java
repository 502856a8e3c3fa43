/*
 * On id 0, opens RechargeActivity from the QR activity. Other ids do nothing and every call
 * returns true. The QR activity is not finished, so it stays beneath the recharge screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.zentarex.control.DialogCallback;

class JingCaiBasketBallRechargeCallback implements DialogCallback {
    final JingCaiBasketBallQRActivity activity;
    JingCaiBasketBallRechargeCallback(JingCaiBasketBallQRActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        if (id == 0) {
            Intent intent = new Intent(activity, RechargeActivity.class);
            activity.startActivity(intent);
        }
        return true;
    }
}
