/*
 * Forwards a transport error from the replayed request to the original subscriber unchanged.
 */
package com.sylevo.cp365.api;

import rx.functions.Action1;

class RetryErrorAction implements Action1<Throwable> {
    final ReloginAction parent;

    RetryErrorAction(ReloginAction parent) {
        this.parent = parent;
    }

    @Override
    public void call(Throwable throwable) {
        parent.subscriber.onError(throwable);
    }
}
