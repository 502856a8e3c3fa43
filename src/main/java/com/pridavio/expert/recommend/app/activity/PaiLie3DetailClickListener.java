/*
 * Click handler for a priced PaiLie3 plan row in PlanListAdapter. It either opens the plan's
 * scheme detail or starts payment.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class PaiLie3DetailClickListener implements View.OnClickListener {
    final PlanListAdapter adapter;
    final int position;

    PaiLie3DetailClickListener(PlanListAdapter pla, int pos) {
        adapter = pla;
        position = pos;
    }

    @Override
    public void onClick(View v) {

        // When the logged-in user name equals the plan's expert name, the detail opens at once
        // with type 4 and lotteryCode is left untouched.
        if (adapter.activity.loginUserName.equals(adapter.activity.expertBaseInfo
                .getExpertsName
                        ())) {
            adapter.activity.openSchemeDetail(
                    adapter.paiLie3Plans.get(position).getErAgintOrderId(), 4);
        } else {
            // Otherwise, a paid status of "1" sets lotteryCode to "108" and opens the detail. Any
            // other status first copies the row's discount price into planPrice; showPayDialog
            // then displays it and carries type 4 and code "108".
            if (adapter.paiLie3Plans.get(position).getPaidStatus().equals("1")) { //已支付
                adapter.activity.lotteryCode = "108";
                adapter.activity.openSchemeDetail(
                        adapter.paiLie3Plans.get(position).getErAgintOrderId(), 4);
            } else {
                adapter.applyDiscountPrice(position);
                adapter.showPayDialog(adapter.paiLie3Plans.get(position).getErAgintOrderId(), 4, "108");

            }
        }
    }
}
