/*
 * Error callback that drops every Throwable: call hands it to onErrorSilently, whose empty body
 * neither logs nor shows anything.
 */
package com.sylevo.cp365.ui.fragment;

import rx.functions.Action1;

class SilentErrorCallback implements Action1<Throwable> {
    final BetRecordInfoFragment fragment;

    SilentErrorCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorSilently(Throwable throwable) {
    }

    @Override
    public void call(Throwable throwable) {
        onErrorSilently(throwable);
    }
}
