/*
 * Click handler for a free 3D plan row. It sets the activity's lotteryCode to "002", then opens
 * the row's scheme detail with type 3 and no ownership or payment check.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class ThreeDOrderClickListener implements View.OnClickListener {

    final PlanListAdapter adapter;
    final int position;

    ThreeDOrderClickListener(PlanListAdapter pla, int pos) {
        adapter = pla;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.lotteryCode = "002";
        adapter.activity.openSchemeDetail(
                adapter.threeDPlans.get(position)
                        .getErAgintOrderId(), 3);
    }
}
