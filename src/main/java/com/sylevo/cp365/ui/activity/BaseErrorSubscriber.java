/*
 * Error callback for requests made from a base activity: it lets ErrorAction handle the throwable
 * first, then closes the loading indicator so it does not stay up after a failure.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class BaseErrorSubscriber extends ErrorAction {
    final BaseActivity activity;

    BaseErrorSubscriber(BaseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        activity.closeLoading();
    }

    @Override
    public void call(Object throwable) {
        // The untyped argument is cast to Throwable before handling.
        handleError((Throwable) throwable);
    }
}
