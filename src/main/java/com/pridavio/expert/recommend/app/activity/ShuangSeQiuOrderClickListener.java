/*
 * Click handler for a free ShuangSeQiu plan row. It opens the row's scheme detail with type 1 and
 * no ownership or payment check.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class ShuangSeQiuOrderClickListener implements View.OnClickListener {

    final PlanListAdapter adapter;
    final int position;

    ShuangSeQiuOrderClickListener(PlanListAdapter pla, int pos) {
        adapter = pla;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openSchemeDetail(
                adapter.shuangSeQiuPlans.get(position).getErAgintOrderId(), 1);
        // Unlike the other free-plan listeners, lotteryCode is set to "001" only after
        // openSchemeDetail has been called.
        adapter.activity.lotteryCode = "001";
    }
}
