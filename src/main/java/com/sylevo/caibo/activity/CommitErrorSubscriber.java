/*
 * Rx error action for CommitOrderActivity that casts the received object to Throwable. It hands
 * the error to ErrorAction's handleError with the context given at construction.
 */
package com.sylevo.caibo.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class CommitErrorSubscriber extends ErrorAction {

    final CommitOrderActivity activity;

    CommitErrorSubscriber(CommitOrderActivity targetActivity, Context cxt) {
        super(cxt);
        activity = targetActivity;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }
}
