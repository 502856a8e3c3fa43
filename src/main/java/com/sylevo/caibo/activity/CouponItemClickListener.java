package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * position indexes availableCoupons, so that list must match the rows shown. Only the name is
 * recorded.
 */
class CouponItemClickListener implements AdapterView.OnItemClickListener {

    final CreditCardChargeActivity activity;

    CouponItemClickListener(CreditCardChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.couponSelected = true;

        activity.selectedCoupon = activity.availableCoupons.get(position).getName();
    }
}
