/*
 * Handles the two buttons of the pay dialog opened by a RollExpertBuyClickListener. Either button
 * dismisses it, and confirming either buys the plan or opens the recharge dialog.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.view.AgreementPayCallback;

class BuyConfirmCallback implements AgreementPayCallback {

    final RollExpertBuyClickListener parent;
    final UserBaseInfo.UserInfo userInfo;

    BuyConfirmCallback(RollExpertBuyClickListener parent, UserBaseInfo.UserInfo userInfo) {
        this.parent = parent;
        this.userInfo = userInfo;
    }

    @Override
    public void onConfirm() {
        // Both strings must parse as floats when confirm is pressed. For example, balance "5"
        // against amount "8" goes to recharge, while equal values buy.
        if (Float.parseFloat(parent.adapter.userBalance) < Float.parseFloat(parent.amount)) {
            parent.adapter.payDialog.dismiss();
            parent.adapter.showRechargeDialog();
        } else {
            parent.adapter.payDialog.dismiss();
            parent.adapter.buyPlan(userInfo.getExpertsname(), parent.bean.getErAgintOrderId());
        }
    }

    @Override
    public void onCancel() {
        parent.adapter.payDialog.dismiss();
    }
}
