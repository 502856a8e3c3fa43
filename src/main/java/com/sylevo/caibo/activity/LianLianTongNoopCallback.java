/*
 * Dialog callback for the LianLianTong recharge screen that ignores its input and returns true for
 * every action code.
 */
package com.sylevo.caibo.activity;

class LianLianTongNoopCallback implements com.zentarex.control.DialogCallback {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongNoopCallback(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public boolean handleAction(int what, Object... args) {
        return true;
    }
}
