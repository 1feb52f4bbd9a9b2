// Stand-in for WeChat's SDK request base class (com.tencent.mm.sdk.modelbase.BaseReq),
// written from this app's callers.
package com.tencent.mm.sdk.modelbase;

/** A request to WeChat; the reply carries the same transaction back. */
public abstract class BaseReq {
    public String transaction;
}
