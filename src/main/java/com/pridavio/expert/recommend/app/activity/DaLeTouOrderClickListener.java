/*
 * Click handler for a free DaLeTou plan row. It sets the activity's lotteryCode to "113", then
 * opens the row's scheme detail with type 2 and no ownership or payment check.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class DaLeTouOrderClickListener implements View.OnClickListener {
    final PlanListAdapter adapter;
    final int position;

    DaLeTouOrderClickListener(PlanListAdapter actv, int pos) {
        adapter = actv;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.lotteryCode = "113";
        adapter.activity.openSchemeDetail(adapter.daLeTouPlans.get(position).getErAgintOrderId(), 2);
    }
}
