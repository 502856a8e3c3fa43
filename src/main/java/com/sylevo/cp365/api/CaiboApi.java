/*
 * Declares a GET to mobileClientApi.action that sends accessSecretData as a query parameter and
 * emits the whole reply as text.
 */
package com.sylevo.cp365.api;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.mime.TypedString;

import rx.Observable;

public interface CaiboApi {
    @GET("/mobileClientApi.action")
    Observable<TypedString> getCaiboResponse(@Query("accessSecretData") String accessSecretData);
}
