/*
 * Error callback that swallows every Throwable it receives: call forwards to onError, whose body
 * is empty, so nothing is shown or logged.
 */
package com.sylevo.cp365.ui.fragment;

import rx.functions.Action1;

class IgnoreErrorCallback implements Action1<Throwable> {
    final BetRecordInfoFragment fragment;

    IgnoreErrorCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(Throwable throwable) {
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }
}
