package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class RechargeRetryClickListener implements DialogInterface.OnClickListener {
    final RechargeActivity activity;

    RechargeRetryClickListener(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.queryType = 51;
        activity.requestData(activity.queryType, false);
    }
}
