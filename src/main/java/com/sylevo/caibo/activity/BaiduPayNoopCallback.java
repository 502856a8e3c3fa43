/*
 * Dialog callback for the Baidu recharge screen that does nothing: every action code returns true
 * and the stored activity is never used.
 */
package com.sylevo.caibo.activity;

class BaiduPayNoopCallback implements com.zentarex.control.DialogCallback {
    final Recharge_baidupay baiduPayActivity;

    BaiduPayNoopCallback(Recharge_baidupay recharge_baidupay) {
        baiduPayActivity = recharge_baidupay;
    }

    @Override
    public boolean handleAction(int what, Object... args) {
        return true;
    }
}
