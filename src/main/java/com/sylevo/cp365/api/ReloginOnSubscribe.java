/*
 * Sends a binary request and treats any reply with code 3000 as a login reply that may lead to a
 * relogin. call subscribes to the source on the io scheduler. StreamResponseAction emits ordinary
 * replies as PacketResponse and sends code 3000 to handleReloginResult. A relogin calls
 * queryLotteryInfo for the current user, stores the new session and replays the cached body for
 * requestId through RetryAction, which can lead back into handleReloginResult. reloginCount is
 * shared across these rounds and limits how many run.
 */
package com.sylevo.cp365.api;

import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.network.error.ResponseParseException;
import com.sylevo.cp365.util.LogUtil;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.IOException;

import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ReloginOnSubscribe implements Observable.OnSubscribe<PacketResponse> {
    public static final String TAG = LogUtil.getTag(ReloginOnSubscribe.class);

    Observable<TypedByteArray> source;
    CaiboApiClient apiClient;
    short requestId;
    /**
     * Counts relogins for this instance and is reset only when the limit is reached, not after a
     * success.
     */
    int reloginCount = 0;

    public ReloginOnSubscribe(Observable<TypedByteArray> source,
                              CaiboApiClient apiClient, short requestId) {
        this.source = source;
        this.apiClient = apiClient;
        this.requestId = requestId;
    }

    /**
     * Expects the stream positioned just after a 3000 code: a skipped string, then a result byte,
     * then a message.
     */
    void handleReloginResult(DataInputStream responseIn, Subscriber<? super PacketResponse> subscriber, short requestId) {
        try {
            StreamUtil.readString(responseIn);
            byte loginResult = responseIn.readByte();
            String message = StreamUtil.readString(responseIn);
            String currentUserName = CaiboApp.getInstance().getCurrentAccount().userName;

            // retry the login at most three times in a row
            if (loginResult == 1 && !TextUtils.isEmpty(currentUserName)) {
                // When reloginCount is 0, 1 or 2, a relogin is sent and the count goes up. When it
                // is 3, the count goes back to 0 and the message becomes the error.
                if (reloginCount < 3) {
                    LogUtil.logDebug(TAG, "mReloginTime = " + reloginCount);
                    reloginCount++;
                    relogin(requestId, currentUserName, subscriber);
                } else {
                    reloginCount = 0;
                    subscriber.onError(new Throwable(message));
                }
            } else {
                subscriber.onError(new Throwable(message));
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            subscriber.onError(new ResponseParseException(ioe.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(new ResponseParseException(e.getMessage()));
        }
    }

    @Override
    public void call(Subscriber<? super PacketResponse> subscriber) {
        // The handlers run on the io scheduler, so their reads and follow-up requests stay off the
        // calling thread.
        source.observeOn(Schedulers.io())
                .subscribe(new StreamResponseAction(this, subscriber),
                        new ReloginErrorAction(this, subscriber));
    }

    /**
     * This method does not change reloginCount; handleReloginResult increases it before calling
     * here.
     */
    public void relogin(short requestId, String currentUserName, Subscriber<? super PacketResponse> subscriber) {
        LogUtil.logDebug(TAG, "doRelogin");

        // The reply to the relogin goes to ReloginAction, which stores the new session and replays
        // the original request.
        apiClient
                .queryLotteryInfo(currentUserName)
                .observeOn(Schedulers.io())
                .subscribe(new ReloginAction(this, requestId, subscriber),
                        new ReloginFailureAction(this, subscriber));
    }

}
