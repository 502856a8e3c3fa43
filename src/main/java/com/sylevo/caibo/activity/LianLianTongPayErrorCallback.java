/*
 * Callback for the payment error dialog built by LianLianTongPayHandler. It keeps the handler but
 * returns true for every action and does nothing else.
 */
package com.sylevo.caibo.activity;

class LianLianTongPayErrorCallback implements com.zentarex.control.DialogCallback {
    final LianLianTongPayHandler payHandler;

    LianLianTongPayErrorCallback(LianLianTongPayHandler lianlianToapayhandler) {
        this.payHandler =lianlianToapayhandler;
    }

    @Override
    public boolean handleAction(int what, Object... args) {
        return true;
    }
}
