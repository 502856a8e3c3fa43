/*
 * On the dialog's button, asks the app repository to cancel orderId for the current user. The call
 * runs on the io scheduler and delivers its result on the main thread to CancelOrderAction, with
 * errors going to ErrorSubscriber.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.CaiboApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PayConfirmDialogListener implements DialogInterface.OnClickListener {

    final CommitOrderActivity activity;

    final String orderId;

    PayConfirmDialogListener(CommitOrderActivity targetActivity, String s) {
        activity = targetActivity;
        orderId = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CaiboApp.getInstance().getRepository().cancelOrder(orderId, activity.getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new CancelOrderAction(this),
                    new ErrorSubscriber(this, activity));
    }
}
