/*
 * Closes the Baidu recharge coupon dialog on click, without touching the coupon choice or the
 * button label.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BaiduPayDismissListener implements View.OnClickListener {
    final Recharge_baidupay baiduPayActivity;

    BaiduPayDismissListener(Recharge_baidupay recharge_baidupay) {
        baiduPayActivity = recharge_baidupay;
    }

    @Override
    public void onClick(View v) {
        baiduPayActivity. couponDialog.dismiss();
    }
}
