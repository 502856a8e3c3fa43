/*
 * Closes the WeiXin coupon dialog on click and leaves the coupon choice untouched.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class WeiXinDismissListener implements View.OnClickListener {
    final Recharge_WeiXin weiXinActivity;

    WeiXinDismissListener(Recharge_WeiXin recharge_weixin) {
        weiXinActivity = recharge_weixin;
    }

    @Override
    public void onClick(View v) {
        weiXinActivity. couponDialog.dismiss();
    }
}
