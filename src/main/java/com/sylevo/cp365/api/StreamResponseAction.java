/*
 * Handles the first reply to a binary request for ReloginOnSubscribe. It reads the short reply
 * code and sends code 3000 to the owner's relogin handling. Any other code clears the cached
 * request body for requestId and is emitted as a PacketResponse whose stream is positioned just
 * after the code.
 */
package com.sylevo.cp365.api;

import com.sylevo.cp365.network.error.ResponseParseException;

import java.io.DataInputStream;
import java.io.IOException;

import retrofit.mime.TypedByteArray;

import rx.Subscriber;
import rx.functions.Action1;

class StreamResponseAction implements Action1<TypedByteArray> {
    final ReloginOnSubscribe owner;
    final Subscriber subscriber;

    StreamResponseAction(ReloginOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void call(TypedByteArray response) {
        try {
            DataInputStream responseIn = new DataInputStream(response.in());
            short responseCode = responseIn.readShort();
            // code 3000 carries a login reply that may lead to a relogin
            if (responseCode == 3000) {
                owner.handleReloginResult(responseIn, subscriber, owner.requestId);
            } else {
                // The removal is guarded because indexOfKey returns -1 when no body was cached.
                if (owner.apiClient.getResponseCache().indexOfKey(owner.requestId) != -1) {
                    owner.apiClient.getResponseCache().remove(owner.requestId);
                }
                // onNext is called without onCompleted, so the stream stays open after this reply.
                subscriber.onNext(new PacketResponse(responseIn, responseCode));
            }

        } catch (IOException ioe) {
            ioe.printStackTrace();
            // A read failure ends the stream as ResponseParseException carrying only the message.
            subscriber.onError(new ResponseParseException(ioe.getMessage()));
        }
    }
}
