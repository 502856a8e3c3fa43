/*
 * Closes the LiantongSdk coupon dialog on click without changing the coupon choice or the button
 * text.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LiantongSdkDismissListener implements View.OnClickListener {
    final Recharge_liantongSdk liantongSdkActivity;

    LiantongSdkDismissListener(Recharge_liantongSdk recharge_liantongSdk) {
        liantongSdkActivity = recharge_liantongSdk;
    }

    @Override
    public void onClick(View v) {
        liantongSdkActivity. couponDialog.dismiss();
    }
}
