/*
 * Handles the recharge dialog: confirming opens the recharge screen, and both buttons dismiss the
 * dialog.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;

import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.view.PayCallback;

class RollExpertRechargeCallback implements PayCallback {

    final RollExpertAdapter adapter;

    RollExpertRechargeCallback(RollExpertAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {
        try {
            // The target activity is looked up by name at run time. If the class is absent, the
            // stack trace is printed and a toast shown, and the dialog still closes.
            Class<?> rechargeDestClass = Class.forName("com.sylevo.cp365.ui.activity.RechargeActivity");
            Intent intent = new Intent(adapter.context, rechargeDestClass);
            adapter.context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(adapter.context, "充值：ClassNotFoundException");
        }
        adapter.rechargeDialog.dismiss();
    }

    @Override
    public void onCancel() {
        adapter.rechargeDialog.dismiss();
    }
}
