// Stand-in for WeChat's SDK API interface (com.tencent.mm.sdk.openapi.IWXAPI),
// written from this app's callers.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands the request to WeChat; the reply comes back to the app's wxapi.WXEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Turns a reply intent into onResp; false when the intent carries no reply. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
