/*
 * Forwards an error from the relogin request sent by ReloginOnSubscribe.relogin to the downstream
 * subscriber unchanged, which ends the stream with no retry.
 */
package com.sylevo.cp365.api;

import rx.Subscriber;
import rx.functions.Action1;

class ReloginFailureAction implements Action1<Throwable> {
    final ReloginOnSubscribe owner;
    final Subscriber subscriber;

    ReloginFailureAction(ReloginOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Throwable throwable) {
        subscriber.onError(throwable);
    }
}
