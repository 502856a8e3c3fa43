/*
 * Declares a generic success-with-result or failure callback.
 */
package com.pridavio.expert.recommend.app.util;

public interface DataCallback<T> {
    void onSuccess(T result);
    void onFailed();
}
