/*
 * Handles an error with the inherited ErrorAction behaviour, then closes the activity's loading
 * dialog so it does not outlive the failed request.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class RechargeErrorSubscriber extends ErrorAction {
    final RechargeActivity activity;

    RechargeErrorSubscriber(RechargeActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        activity.dismissLoadingDialog();
    }
}
