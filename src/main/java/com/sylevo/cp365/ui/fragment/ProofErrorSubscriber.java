/*
 * Error action that casts each received object to Throwable and passes it unchanged to
 * ErrorAction's own handling, built with the application context.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class ProofErrorSubscriber extends ErrorAction {
    final BetRecordInfoFragment fragment;

    ProofErrorSubscriber(BetRecordInfoFragment fragment, Context applicationContext) {
        super(applicationContext);
        this.fragment = fragment;
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
    }

    @Override
    public void call(Object throwable) {
        // A non-Throwable argument makes this cast throw ClassCastException.
        handleError((Throwable) throwable);
    }
}
