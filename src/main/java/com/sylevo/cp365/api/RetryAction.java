/*
 * Handles the reply to a request replayed after a relogin, following the same rules as
 * StreamResponseAction but reaching the subscriber and shared state through the parent
 * ReloginAction. A 3000 code goes back to handleReloginResult, so repeated login replies loop
 * until reloginCount reaches its limit. Any other code clears the cached body and emits the reply.
 */
package com.sylevo.cp365.api;

import com.sylevo.cp365.network.error.ResponseParseException;

import java.io.DataInputStream;
import java.io.IOException;

import retrofit.mime.TypedByteArray;

import rx.functions.Action1;

class RetryAction implements Action1<TypedByteArray> {
    final ReloginAction parent;

    RetryAction(ReloginAction parent) {
        this.parent = parent;
    }

    @Override
    public void call(TypedByteArray response) {
        try {
            DataInputStream responseIn = new DataInputStream(response.in());
            short responseCode = responseIn.readShort();
            if (responseCode == 3000) {
                parent.owner.handleReloginResult(responseIn, parent.subscriber, parent.owner.requestId);
            } else {
                // The cached body is removed only when present, because indexOfKey returns -1 for
                // a missing key.
                if (parent.owner.apiClient.getResponseCache().indexOfKey(parent.owner.requestId) != -1) {
                    parent.owner.apiClient.getResponseCache().remove(parent.owner.requestId);
                }
                parent.subscriber.onNext(new PacketResponse(responseIn, responseCode));
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            parent.subscriber.onError(new ResponseParseException(ioe.getMessage()));
        }
    }
}
