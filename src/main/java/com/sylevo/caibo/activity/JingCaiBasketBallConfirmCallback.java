/*
 * On dialog id 0, asks JingCaiBasketBallQRActivity to commit with the byte code 51. Any other id
 * does nothing, and every id returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class JingCaiBasketBallConfirmCallback implements DialogCallback {
    final JingCaiBasketBallQRActivity activity;
    JingCaiBasketBallConfirmCallback(JingCaiBasketBallQRActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        if (id == 0) {
            activity.doCommitAction((byte) 51);
        }
        return true;
    }
}
