/*
 * Button callback for the pay dialog set up by PlanListAdapter.showPayDialog. Confirm either buys
 * the plan or shows the not-paid dialog; cancel only closes the dialog.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.view.AgreementPayCallback;

class PayConfirmCallback implements AgreementPayCallback {

    final PlanListAdapter adapter;
    final UserBaseInfo.UserInfo info;
    /**
     * Receives the eruId order id that showPayDialog passes in.
     */
    final String expertName;
    final int lotteryType;
    final String planCode;

    PayConfirmCallback(PlanListAdapter pla, UserBaseInfo.UserInfo i, String s, int type, String code) {
        adapter = pla;
        info = i;
        expertName = s;
        lotteryType = type;
        planCode = code;
    }

    @Override
    public void onConfirm() {
        // tempKey and the string returned by waitDialog.adjustWindowSize are both parsed as
        // floats. If tempKey is smaller, showNotPaidDialog follows. Otherwise buyPlan gets the
        // cached experts name, the order id, the lottery type and the plan code. A value that is
        // not a number throws NumberFormatException.
        if (Float.parseFloat(adapter.activity.tempKey) < Float
                .parseFloat(adapter.activity.waitDialog.adjustWindowSize())) {
            adapter.activity.waitDialog.dismiss();
            adapter.showNotPaidDialog();
        } else {
            adapter.activity.waitDialog.dismiss();
            adapter.activity.buyPlan(info.getExpertsname(), expertName, lotteryType, planCode);
        }
    }

    @Override
    public void onCancel() {
        adapter.activity.waitDialog.dismiss();
    }
}
