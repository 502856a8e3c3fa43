/*
 * Error handler for the transfer request: call casts the received object to Throwable and passes
 * it to ErrorAction's handling with the context given.
 */
package com.sylevo.cp365.customview;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class TransferErrorCallback extends ErrorAction {
    final TransferClickListener parent;

    TransferErrorCallback(TransferClickListener transferClickListener, Context context) {
        super(context);
        parent = transferClickListener;
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }
}
