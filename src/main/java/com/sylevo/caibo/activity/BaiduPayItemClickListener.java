/*
 * Records a coupon tapped in the Baidu coupon list. It marks a choice as made and keeps the
 * coupon's name for BaiduPayConfirmListener to display.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class BaiduPayItemClickListener implements AdapterView.OnItemClickListener {
    final Recharge_baidupay baiduPayActivity;

    BaiduPayItemClickListener(Recharge_baidupay recharge_baidupay) {
        baiduPayActivity = recharge_baidupay;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        baiduPayActivity. couponSelected = true;
        // position indexes availableCouponList as the coupon watcher last filled it.
        baiduPayActivity. selectedCouponText = baiduPayActivity. availableCouponList.get(position).getName();
    }
}
