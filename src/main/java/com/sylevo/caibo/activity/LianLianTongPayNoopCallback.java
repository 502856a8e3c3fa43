/*
 * Callback for the failed-result dialog built by LianLianTongPayHandler. It keeps the handler but
 * returns true for every action code and does nothing.
 */
package com.sylevo.caibo.activity;

class LianLianTongPayNoopCallback implements com.zentarex.control.DialogCallback {
    final LianLianTongPayHandler payHandler;

    LianLianTongPayNoopCallback(LianLianTongPayHandler lianlianToapayhandler) {
        this.payHandler =lianlianToapayhandler;
    }

    @Override
    public boolean handleAction(int what, Object... args) {
        return true;
    }
}
