/*
 * Answers the pay confirmation dialog opened by PlanClickListener. Cancel just closes the dialog;
 * confirm compares the user's valid fee with the dialog's amount and then either shows the not-pay
 * dialog or buys the plan.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.view.AgreementPayCallback;

class PayConfirmListener implements AgreementPayCallback {
    final PlanClickListener clickListener;
    final UserBaseInfo.UserInfo user;
    PayConfirmListener(PlanClickListener planClickListener, UserBaseInfo.UserInfo userInfo) {
        clickListener = planClickListener;
        user = userInfo;
    }

    @Override
    public void onConfirm() {
        // Both strings are parsed as floats, e.g. a fee of "5.00" against "8.00" stops here; a
        // non-numeric string throws NumberFormatException.
        if (Float.parseFloat(clickListener.adapter.activity.userValidFee) < Float.parseFloat(clickListener.adapter.activity.loadingDialog.adjustWindowSize())) {
            clickListener.adapter.activity.loadingDialog.dismiss();
            clickListener.adapter.activity.showNotPayDialog();
            return;
        }
        clickListener.adapter.activity.loadingDialog.dismiss();
        clickListener.adapter.activity.buyPlan(user.getExpertsname(), clickListener.plan.getErAgintOrderId(), clickListener.adapter.type);
    }

    @Override
    public void onCancel() {
        clickListener.adapter.activity.loadingDialog.dismiss();
    }
}
