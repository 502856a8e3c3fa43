/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, libammsdk.jar, not served by
 * any registry). There is no WeChat app here: isWXAppInstalled() and isWXAppSupportAPI() are false and sendReq() sends
 * nothing (returns false), so a WeChat sign-in never completes: the user stays not signed in.
 * The last request is kept in lastRequest for tests to read.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static BaseReq lastRequest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                lastRequest = req;
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }
        };
    }
}
