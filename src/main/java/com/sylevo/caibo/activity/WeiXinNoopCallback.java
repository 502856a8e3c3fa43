/*
 * Dialog callback for the WeiXin recharge screen that does nothing and returns true for every
 * action code.
 */
package com.sylevo.caibo.activity;

class WeiXinNoopCallback implements com.zentarex.control.DialogCallback {
    final Recharge_WeiXin weiXinActivity;

    WeiXinNoopCallback(Recharge_WeiXin recharge_weixin) {
        weiXinActivity = recharge_weixin;
    }

    @Override
    public boolean handleAction(int what, Object... args) {
        return true;
    }
}
