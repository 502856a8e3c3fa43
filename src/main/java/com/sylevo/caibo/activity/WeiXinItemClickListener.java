/*
 * Stores the coupon tapped in the WeiXin list. It marks couponSelected and keeps the name for
 * WeiXinConfirmListener to show.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

class WeiXinItemClickListener implements AdapterView.OnItemClickListener {
    final Recharge_WeiXin weiXinActivity;

    WeiXinItemClickListener(Recharge_WeiXin recharge_weixin) {
        weiXinActivity = recharge_weixin;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        weiXinActivity. couponSelected = true;
        // position indexes availableCouponList as last filled by the coupon watcher.
        weiXinActivity. selectedCouponText = weiXinActivity. availableCouponList.get(position).getName();
    }
}
