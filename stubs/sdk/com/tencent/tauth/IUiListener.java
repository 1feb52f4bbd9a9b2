// Stand-in for QQ's SDK result listener (com.tencent.tauth.IUiListener), written from this app's
// callers.
package com.tencent.tauth;

public interface IUiListener {
    /** Called with QQ's JSON answer, e.g. {"ret":0}. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
