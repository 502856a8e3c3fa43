/*
 * Passes an error from the source request in SecurityCodeOnSubscribe straight to the downstream
 * subscriber without wrapping or converting it.
 */
package com.sylevo.cp365.api;

import rx.Subscriber;
import rx.functions.Action1;

class ErrorForwarder implements Action1<Throwable> {
    final SecurityCodeOnSubscribe owner;
    final Subscriber subscriber;

    ErrorForwarder(SecurityCodeOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Throwable throwable) {
        subscriber.onError(throwable);
    }
}
