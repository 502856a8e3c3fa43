/*
 * Error callback for third-party login requests: ErrorAction handles the throwable first, then the
 * register activity's loading indicator is closed so it does not remain after a failure.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class SsoLoginErrorSubscriber extends ErrorAction {
    final RegisterAcitivity activity;

    SsoLoginErrorSubscriber(RegisterAcitivity activity, Context context) {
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
        handleError((Throwable) throwable);
    }
}
