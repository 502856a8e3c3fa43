/*
 * Checks through reflection whether a messaging app is installed, without compiling against its
 * SDK. isWxInstalled loads the SDK's factory and API types and the app id by class name, creates
 * an API object and asks it. On any failure, such as the SDK being absent, it prints the error and
 * returns the last stored result.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.Context;

import java.lang.reflect.Method;

public class WxAppChecker {

    private Context context;
    boolean installed = false;

    Class wxApiFactoryClass;
    Method createWXAPIMethod;

    String appId;

    Class iwxApiClass;
    Method isWXAppInstalledMethod;

    /**
     * Leaves context null, and that null is what gets passed to the factory.
     */
    public WxAppChecker() {
    }

    public WxAppChecker(Context context) {
        this.context = context;
    }

    public boolean isWxInstalled() {

        try {
            wxApiFactoryClass = Class.forName("com.tencent.mm.sdk.openapi.WXAPIFactory");
            createWXAPIMethod = wxApiFactoryClass.getDeclaredMethod("createWXAPI", Context.class, String.class);
            // The app id comes from a static APP_ID field and is converted with toString.
            appId = Class.forName("com.sylevo.common.wxapi.Constants").getDeclaredField("APP_ID").get(null).toString();
            iwxApiClass = Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            isWXAppInstalledMethod = iwxApiClass.getDeclaredMethod("isWXAppInstalled");
            Object wxapiObj = createWXAPIMethod.invoke(wxApiFactoryClass, context, appId);
            // Stored in a field, so after a failed call the method returns what the previous call
            // stored, or false if no call has succeeded.
            installed = (Boolean) isWXAppInstalledMethod.invoke(wxapiObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return installed;
    }

}
