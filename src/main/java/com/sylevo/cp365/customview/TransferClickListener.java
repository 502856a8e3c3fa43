/*
 * Handles confirm in AgreementDialog: it starts transferAccount on the io scheduler and delivers
 * the outcome on the main thread to the result or error callback. It dismisses the dialog at once
 * without waiting.
 */
package com.sylevo.cp365.customview;

import android.view.View;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TransferClickListener implements View.OnClickListener {
    final AgreementDialog dialog;

    TransferClickListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        final TransferResultCallback callback = new TransferResultCallback(
                this);

        final TransferErrorCallback errorCallback = new TransferErrorCallback(
                this, dialog.context);
        dialog.dataService
                .transferAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, errorCallback);
        dialog.dismiss();
    }
}
