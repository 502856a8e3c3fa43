/*
 * Dialog callback for the LiantongSdk recharge screen that performs no action and returns true for
 * every action code.
 */
package com.sylevo.caibo.activity;

class LiantongSdkNoopCallback implements com.zentarex.control.DialogCallback {
    final Recharge_liantongSdk liantongSdkActivity;

    LiantongSdkNoopCallback(Recharge_liantongSdk recharge_liantongSdk) {
        liantongSdkActivity = recharge_liantongSdk;
    }

    @Override
    public boolean handleAction(int what, Object... args) {
        return true;
    }
}
