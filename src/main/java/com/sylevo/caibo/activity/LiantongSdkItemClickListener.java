/*
 * Remembers which coupon was tapped in the LiantongSdk list. It sets couponSelected and saves the
 * coupon name for LiantongSdkConfirmListener to render on the button.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class LiantongSdkItemClickListener implements AdapterView.OnItemClickListener {
    final Recharge_liantongSdk liantongSdkActivity;

    LiantongSdkItemClickListener(Recharge_liantongSdk recharge_liantongSdk) {
        liantongSdkActivity = recharge_liantongSdk;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        liantongSdkActivity. couponSelected = true;
        // The tapped position is looked up in availableCouponList as the coupon watcher last
        // filled it.
        liantongSdkActivity. selectedCouponText = liantongSdkActivity. availableCouponList.get(
                position).getName();
    }
}
