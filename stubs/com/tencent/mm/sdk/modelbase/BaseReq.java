/* Stand-in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk, libammsdk.jar, not served by any registry). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
