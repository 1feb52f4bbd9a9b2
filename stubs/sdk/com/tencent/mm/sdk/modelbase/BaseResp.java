// Stand-in for WeChat's SDK reply class (com.tencent.mm.sdk.modelbase.BaseResp),
// written from this app's callers.
package com.tencent.mm.sdk.modelbase;

/** WeChat's reply to a request: its transaction and an error code. */
public class BaseResp {

    /** Reply codes. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String transaction;
}
