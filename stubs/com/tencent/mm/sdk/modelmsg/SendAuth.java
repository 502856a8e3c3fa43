/* Stand-in for the old WeChat SDK's SendAuth (com.tencent.mm.sdk, libammsdk.jar, not served by any registry). */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
