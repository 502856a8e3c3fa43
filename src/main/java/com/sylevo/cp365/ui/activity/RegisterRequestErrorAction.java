/*
 * Error callback for register requests: ErrorAction handles the throwable first, then the register
 * activity's loading indicator is closed so it does not stay on screen after a failure.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class RegisterRequestErrorAction extends ErrorAction {
    final RegisterAcitivity activity;

    RegisterRequestErrorAction(RegisterAcitivity activity, Context context) {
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
