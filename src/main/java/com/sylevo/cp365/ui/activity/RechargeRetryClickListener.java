/*
 * Dialog button handler that sets the activity's gestureState to 51 and then runs
 * checkGestureOrPassword again with that state and false.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class RechargeRetryClickListener implements DialogInterface.OnClickListener {
    final RechargeActivity activity;

    RechargeRetryClickListener(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.gestureState = 51;
        activity.checkGestureOrPassword(activity.gestureState, false);
    }
}
