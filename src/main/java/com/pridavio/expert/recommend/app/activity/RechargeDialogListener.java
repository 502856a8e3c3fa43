/*
 * Answers the recharge dialog of ProfessorDetailActivity: confirm tries to start the recharge
 * activity, and both buttons close payDialog.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;

import com.pridavio.expert.recommend.app.view.PayCallback;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class RechargeDialogListener implements PayCallback {
    final ProfessorDetailActivity activity;
    RechargeDialogListener(ProfessorDetailActivity professorDetailActivity) {
        activity = professorDetailActivity;
    }

    @Override
    public void onConfirm() {
        try {
            // The recharge screen is resolved by class name at runtime
            Intent intent = new Intent(activity.mContext, Class.forName("com.sylevo.cp365.ui.activity.RechargeActivity"));
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(activity.mContext, "充值：ClassNotFoundException");
        }
        activity.payDialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.payDialog.dismiss();
    }
}
