/*
 * Forwards a transport error from the original request in ReloginOnSubscribe.call to the
 * downstream subscriber unchanged, so such an error never leads to a relogin.
 */
package com.sylevo.cp365.api;

import rx.Subscriber;
import rx.functions.Action1;

class ReloginErrorAction implements Action1<Throwable> {
    final ReloginOnSubscribe owner;
    final Subscriber subscriber;

    ReloginErrorAction(ReloginOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Throwable throwable) {
        subscriber.onError(throwable);
    }
}
