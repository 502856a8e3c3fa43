/*
 * Maps Retrofit failures to the app's own exception types, so subscribers can tell network, HTTP
 * and conversion failures apart.
 */
package com.sylevo.cp365.api;

import com.sylevo.cp365.network.error.ResponseConversionException;
import com.sylevo.cp365.network.error.NetworkException;
import com.sylevo.cp365.network.error.ServerException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

class NetworkErrorHandler implements ErrorHandler {
    final CaiboApiClient apiClient;

    NetworkErrorHandler(CaiboApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        // Any other kind, such as UNEXPECTED, is returned as the original RetrofitError.
        Throwable throwable = cause;
        if (cause.getKind().equals(RetrofitError.Kind.NETWORK)) {
            // Only the message carries over to the new exception; the original cause and response
            // are not attached.
            throwable = new NetworkException(cause.getMessage());
        } else if (cause.getKind().equals(RetrofitError.Kind.HTTP)) {
            throwable = new ServerException(cause.getMessage());
        } else if (cause.getKind().equals(RetrofitError.Kind.CONVERSION)) {
            throwable = new ResponseConversionException(cause.getMessage());
        }
        return throwable;
    }
}
