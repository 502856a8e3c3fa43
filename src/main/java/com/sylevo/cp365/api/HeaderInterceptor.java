/*
 * Adds client identification headers to every request. These are the subscriber id and MAC address
 * from the app instance, a prefixed version name, a fixed protocol tag, the device model and a
 * fixed client type.
 */
package com.sylevo.cp365.api;

import android.os.Build;

import com.google.common.base.Optional;
import com.sylevo.caibo.CaiboApp;

import retrofit.RequestInterceptor;

class HeaderInterceptor implements RequestInterceptor {
    final CaiboApiClient apiClient;

    HeaderInterceptor(CaiboApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        requestFacade.addHeader("maccode", CaiboApp.getInstance().getSubscriberId());
        // The app's version name is sent with "72_" placed in front of it.
        requestFacade.addHeader("versinoNum", "72_" + CaiboApp.getInstance().getVersionName());
        requestFacade.addHeader("newVersion", "android_3.6");
        // A null Build.MODEL is sent as an empty string instead.
        requestFacade.addHeader("model", Optional.fromNullable(Build.MODEL).or(""));
        requestFacade.addHeader("macAddress", CaiboApp.getInstance().getMacAddress());
        requestFacade.addHeader("clientType", "yucedi");
    }
}
