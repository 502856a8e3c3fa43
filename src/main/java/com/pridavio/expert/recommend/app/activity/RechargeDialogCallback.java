/*
 * Button callback for the not-paid dialog from showNotPaidDialog. Confirm tries to open a recharge
 * screen; cancel only closes the popup.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;

import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.view.PayCallback;

class RechargeDialogCallback implements PayCallback {

    final PlanListAdapter adapter;

    RechargeDialogCallback(PlanListAdapter actv) {
        adapter = actv;
    }

    @Override
    public void onConfirm() {
        try {
            // The recharge activity class is looked up by name at runtime. If it is missing, the
            // stack trace is printed and a toast is shown. The popup is dismissed either way.
            Class<?> clazz = Class.forName("com.sylevo.cp365.ui.activity.RechargeActivity");
            Intent rechargeIntent = new Intent(adapter.activity.mContext, clazz);
            adapter.activity.startActivity(rechargeIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(adapter.activity.mContext, "充值：ClassNotFoundException");
        }
        adapter.activity.popupHelper.dismiss();
    }

    @Override
    public void onCancel() {
        adapter.activity.popupHelper.dismiss();
    }
}
