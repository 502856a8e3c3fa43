/*
 * Stores the coupon tapped in the LianLianTong coupon list. It sets couponSelected and keeps the
 * coupon's name so LianLianTongConfirmListener can put it on the button.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class LianLianTongItemClickListener implements AdapterView.OnItemClickListener {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongItemClickListener(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        lianLianTongActivity. couponSelected = true;
        // position is used directly as an index into availableCouponList, as the coupon watcher
        // last built it.
        lianLianTongActivity. selectedCouponText = lianLianTongActivity. availableCouponList.get(position).getName();
    }
}
