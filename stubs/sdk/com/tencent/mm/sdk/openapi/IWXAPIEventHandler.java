// Stand-in for WeChat's SDK callback interface (com.tencent.mm.sdk.openapi.IWXAPIEventHandler),
// written from this app's callers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
