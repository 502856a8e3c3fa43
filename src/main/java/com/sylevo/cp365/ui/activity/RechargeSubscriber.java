package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class RechargeSubscriber extends ErrorAction {
    final RechargeActivity activity;

    RechargeSubscriber(RechargeActivity activity1, Context context){
        super(context);
        this.activity = activity1;
    }
    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
    }
}
