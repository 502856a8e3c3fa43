/*
 * Click handler for a priced ShuangSeQiu plan row in PlanListAdapter. It either opens the plan's
 * scheme detail or starts payment.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class ShuangSeQiuDetailClickListener  implements View.OnClickListener {

    final PlanListAdapter adapter;
    final int position;

    ShuangSeQiuDetailClickListener(PlanListAdapter actv, int pos) {
        adapter = actv;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // When the logged-in user name equals the plan's expert name, the detail opens at once
        // with type 1 and lotteryCode is left untouched.
        if (adapter.activity.loginUserName.equals(adapter.activity.expertBaseInfo
                .getExpertsName())) {
            adapter.activity.openSchemeDetail(
                adapter.shuangSeQiuPlans.get(position).getErAgintOrderId(), 1);
        } else {
            // Otherwise, a paid status of "1" sets lotteryCode to "001" and opens the detail. Any
            // other status first copies the row's discount price into planPrice; showPayDialog
            // then displays it and carries type 1 and code "001".
            if (adapter.shuangSeQiuPlans.get(position).getPaidStatus().equals("1")) { //已支付
                adapter.activity.lotteryCode = "001";
                adapter.activity.openSchemeDetail(adapter.shuangSeQiuPlans.get(position).getErAgintOrderId(), 1);
            } else {
                adapter.applyDiscountPrice(position);
                adapter.showPayDialog(adapter.shuangSeQiuPlans.get(position).getErAgintOrderId(), 1, "001");
            }
        }
    }


}
