/*
 * Turns a text reply into the requested model type, or opens the login screen when the reply fails
 * the security-code check. The bytes are decoded with the platform charset, checked by the owner,
 * then parsed with Gson into owner.type and emitted.
 */
package com.sylevo.cp365.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylevo.cp365.network.error.ResponseParseException;

import retrofit.mime.TypedString;

import rx.Subscriber;
import rx.functions.Action1;

class ResponseHandler<T> implements Action1<TypedString> {
    final SecurityCodeOnSubscribe owner;
    final Subscriber<? super T> subscriber;

    ResponseHandler(SecurityCodeOnSubscribe owner, Subscriber<? super T> subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void call(TypedString response) {
        try {
            String responseString = new String(response.getBytes());
            if (owner.isValidResponse(responseString)) {
                // A new Gson is built for each reply. serializeNulls only affects writing JSON, so
                // it has no effect on this parse.
                Gson gson = new GsonBuilder().serializeNulls().create();
                // The cast is unchecked, so owner.type has to describe T.
                T modeled = (T) gson.fromJson(responseString, owner.type);
                subscriber.onNext(modeled);
            } else {
                // When a reply is rejected, nothing is emitted, and the subscriber is neither
                // completed nor given an error.
                owner.redirectToLogin();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in decoding or parsing reaches the subscriber as ResponseParseException with
            // only the message.
            subscriber.onError(new ResponseParseException(e.getMessage()));
        }
    }
}
