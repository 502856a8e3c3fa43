/*
 * Handles the reply to a relogin request sent by ReloginOnSubscribe. If the code is not 3000, it
 * stores the session id from the reply and replays the cached body for requestId, and RetryAction
 * and RetryErrorAction handle that replay's reply. If the code is 3000, it reads the message and
 * ends the stream with it as the error.
 */
package com.sylevo.cp365.api;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.network.error.ResponseParseException;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

import retrofit.mime.TypedByteArray;

import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class ReloginAction implements Action1<TypedByteArray> {
    final ReloginOnSubscribe owner;
    final short requestId;
    final Subscriber<? super PacketResponse> subscriber;

    ReloginAction(ReloginOnSubscribe owner, short requestId, Subscriber<? super PacketResponse> subscriber) {
        this.owner = owner;
        this.requestId = requestId;
        this.subscriber = subscriber;
    }

    @Override
    public void call(TypedByteArray response) {
        try {

            // The reply begins with a short code, which is read before anything else.
            DataInputStream responseIn = new DataInputStream(response.in());
            short responseCode = responseIn.readShort();
            if (responseCode != 3000) {
                // The first string is skipped, and the second one becomes the app's session id.
                StreamUtil.readString(responseIn);
                String sessionId = StreamUtil.readString(responseIn);
                CaiboApp.getInstance().setSessionId(sessionId);

                //重试
                owner.apiClient.postCaipiaoData((TypedByteArray) owner.apiClient.getResponseCache().get(requestId)).observeOn(Schedulers.io())
                        .subscribe(new RetryAction(this),
                                new RetryErrorAction(this));

            } else {
                // In this branch the reply is a skipped string, then a skipped byte, then the
                // message.
                StreamUtil.readString(responseIn);
                responseIn.readByte();
                String message = StreamUtil.readString(responseIn);
                subscriber.onError(new Throwable(message));
            }

            // Key 1560 is cleared from the response cache after either branch, once the replay has
            // been started. It is removed only when present.
            if (owner.apiClient.getResponseCache().indexOfKey(1560) != -1) {
                owner.apiClient.getResponseCache().remove(1560);
            }

        } catch (Exception e) {
            // Any read failure, including a missing session string, ends the stream as
            // ResponseParseException.
            e.printStackTrace();
            subscriber.onError(new ResponseParseException(e.getMessage()));
        }
    }
}
