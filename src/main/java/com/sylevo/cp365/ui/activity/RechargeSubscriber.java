/*
 * Error handler whose handleError only delegates to the inherited ErrorAction handling, leaving
 * the loading dialog untouched.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class RechargeSubscriber extends ErrorAction {
    final RechargeActivity activity;

    RechargeSubscriber(RechargeActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
    }
}
