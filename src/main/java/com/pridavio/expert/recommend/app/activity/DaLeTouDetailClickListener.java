/*
 * Click handler for a priced DaLeTou plan row in PlanListAdapter. It either opens the plan's
 * scheme detail or starts payment.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class DaLeTouDetailClickListener  implements View.OnClickListener {
    final int position;
    final PlanListAdapter adapter;

    DaLeTouDetailClickListener(PlanListAdapter actv, int pos) {
        adapter = actv;
        position = pos;
    }

    @Override
    public void onClick(View v) {

        // When the logged-in user name equals the plan's expert name, the detail opens at once
        // with type 2 and lotteryCode is left as it was.
        if (adapter.activity.loginUserName.equals(adapter.activity.expertBaseInfo
                .getExpertsName
                        ())) {
            adapter.activity.openSchemeDetail(adapter.daLeTouPlans.get(position).getErAgintOrderId(), 2);
        } else {
            // Otherwise, a paid status of "1" sets lotteryCode to "113" and opens the detail. Any
            // other status first copies the row's discount price into planPrice; showPayDialog
            // then displays that price and carries type 2 and code "113".
            if (adapter.daLeTouPlans.get(position).getPaidStatus().equals("1")) { //已支付
                adapter.activity.lotteryCode = "113";
                adapter.activity.openSchemeDetail(adapter.daLeTouPlans.get(position)
                        .getErAgintOrderId(), 2);
            } else {
                adapter.applyDiscountPrice(position);
                adapter.showPayDialog(adapter.daLeTouPlans.get(position).getErAgintOrderId(), 2, "113");
            }
        }
    }

}
