package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * arg2 indexes availableCoupons, so that list must match the rows shown. Only the name is
 * recorded.
 */
class CouponItemClickListener implements AdapterView.OnItemClickListener {

    final CreditCardChargeActivity activity;

    CouponItemClickListener(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.couponSelected = true;

        activity.selectedCoupon = activity.availableCoupons.get(arg2).getName();
    }
}
