/*
 * Dismisses the LianLianTong activity's infoDialog when clicked. It does the same as
 * LianLianTongCancelListener and changes no other state.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LianLianTongDismissListener implements View.OnClickListener {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongDismissListener(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public void onClick(View v) {
        lianLianTongActivity.infoDialog.dismiss();
    }
}
