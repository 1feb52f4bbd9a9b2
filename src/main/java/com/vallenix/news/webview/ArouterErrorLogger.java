package com.vallenix.news.webview;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.example.ace.common.util.ToastUtil;

/**
 * Route callback that only reacts to onLost, showing a toast; the other three callbacks do nothing.
 */
class ArouterErrorLogger implements NavigationCallback {
    final WebViewSetup.JsBridge owner;

    ArouterErrorLogger(WebViewSetup.JsBridge jsBridge){
        owner = jsBridge;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {
        ToastUtil.show("ARouter错误");
    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
