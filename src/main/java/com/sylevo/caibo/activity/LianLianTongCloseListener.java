/*
 * Dismisses the LianLianTong coupon dialog on click, leaving couponSelected, the chosen name and
 * the button label as they are.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LianLianTongCloseListener implements View.OnClickListener {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongCloseListener(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public void onClick(View v) {
        lianLianTongActivity. couponDialog.dismiss();
    }
}
