// Stand-in for WeChat's SDK login messages (com.tencent.mm.sdk.modelmsg.SendAuth),
// written from this app's callers.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** WeChat login: the request names a scope, the reply brings a one-time code. */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        /** The one-time code the app's server trades for the user's data. */
        public String code;
    }
}
