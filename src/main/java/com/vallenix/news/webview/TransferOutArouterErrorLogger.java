/*
 * Navigation callback that reacts only when no route matches, by showing a toast from onLost; the
 * found, arrival and interrupt callbacks do nothing.
 */
package com.vallenix.news.webview;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.example.ace.common.util.ToastUtil;

class TransferOutArouterErrorLogger implements NavigationCallback {
    final WebViewSetup.JsBridge owner;

    TransferOutArouterErrorLogger(WebViewSetup.JsBridge jsBridge){
        owner = jsBridge;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {
        // This toast is the only signal of a failed lookup; the Postcard is not inspected.
        ToastUtil.show("TransferOutWX ARouter错误");
    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
