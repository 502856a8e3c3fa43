/*
 * Click handler that closes the charge screen's coupon dialog without touching the selected coupon
 * or the button text.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class CouponCancelListener implements View.OnClickListener {

    final CreditCardChargeActivity activity;

    CouponCancelListener(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.couponDialog.dismiss();
    }
}
