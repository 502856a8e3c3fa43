/*
 * Finishes the LianLianTong recharge activity on click, without setting a result first.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LianLianTongFinishListener implements View.OnClickListener {
    final Recharge_lianliantong lianLianTongActivity;

    LianLianTongFinishListener(Recharge_lianliantong recharge_lianliantong) {
        lianLianTongActivity = recharge_lianliantong;
    }

    @Override
    public void onClick(View v) {
        lianLianTongActivity.finish();
    }
}
