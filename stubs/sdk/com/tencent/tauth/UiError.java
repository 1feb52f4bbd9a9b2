// Stand-in for QQ's SDK error value (com.tencent.tauth.UiError), written from this app's callers.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    /**
     * Unlike the SDK's UiError, this one has no errorDetail field.
     */
    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
