/*
 * Rx error action for confirm-screen requests. It runs ErrorAction's default handling first and
 * then closes the activity's loading indicator, so the indicator does not stay up after a failed
 * request.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class ConfirmErrorSubscriber extends ErrorAction {

    final JingcaiConfirmActivity activity;

    ConfirmErrorSubscriber(JingcaiConfirmActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        activity.closeLoading();
    }

    @Override
    public void call(Object o) {
        handleError((Throwable)o);
    }
}
