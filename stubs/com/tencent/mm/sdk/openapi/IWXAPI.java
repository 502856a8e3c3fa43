/* Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk, libammsdk.jar, not served by any registry). */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
