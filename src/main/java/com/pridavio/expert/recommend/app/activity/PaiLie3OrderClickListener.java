/*
 * Click handler for a free PaiLie3 plan row. It sets the activity's lotteryCode to "108", then
 * opens the row's scheme detail with type 4 and no ownership or payment check.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class PaiLie3OrderClickListener implements View.OnClickListener {

    final PlanListAdapter adapter;
    final int position;

    PaiLie3OrderClickListener(PlanListAdapter pla, int pos) {
        adapter = pla;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.lotteryCode = "108";
        adapter.activity.openSchemeDetail(
                adapter.paiLie3Plans.get(position).getErAgintOrderId(), 4);
    }
}
