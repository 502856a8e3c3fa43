/*
 * Dialog callback that opens a top-up screen on button 0, AlipayActivity when the login type is
 * "4" and RechargeActivity otherwise; every id returns true.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.caibo.activity.AlipayActivity;
import com.zentarex.control.DialogCallback;

class RechargeDialogListener implements DialogCallback {
    final JingcaiConfirmActivity activity;

    RechargeDialogListener(JingcaiConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int id, Object... args) {

        if (id == 0) {

            Intent intent = null;
            // getLoginType must not return null, because equals is called on its result.
            if (activity.getLoginType().equals("4")) {
                intent = new Intent(activity, AlipayActivity.class);
            } else {
                intent = new Intent(activity, RechargeActivity.class);
            }
            activity.startActivity(intent);
        }
        return true;
    }
}
