/*
 * Error callback that hands errors to ErrorAction's own handling, using the context passed in at
 * construction.
 */
package com.sylevo.caibo.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class LotteryErrorSubscriber extends ErrorAction {

    LotteryErrorSubscriber(MyLotteryActivity lotteryActivity, Context context) {
        super(context);
        activity = lotteryActivity;
    }

    final MyLotteryActivity activity;


    @Override
    public void handleError(Throwable err) {
        super.handleError(err);
    }

    @Override
    public void call(Object throwable) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        handleError((Throwable) throwable);
    }
}
