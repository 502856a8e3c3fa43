/*
 * Declares a binary POST to LotteryService where the raw packet is the body and the session id
 * goes into the path.
 */
package com.sylevo.cp365.api;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;

import rx.Observable;

public interface LotteryApi {
    /**
     * The session id is placed in the path as a ;jsessionid= segment rather than in a header.
     */
    @POST("/LotteryService;jsessionid={sessionid}")
    Observable<TypedByteArray> getCaipiaoData(@Path("sessionid") String sessionid,
                                              @Body TypedByteArray byteArray);
}
