/*
 * Dismisses the LianLianTong activity's infoDialog on click. It leaves the coupon dialog alone,
 * and does the same as LianLianTongDismissListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LianLianTongCancelListener implements View.OnClickListener {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongCancelListener(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public void onClick(View v) {

        lianLianTongActivity.infoDialog.dismiss();
    }
}
