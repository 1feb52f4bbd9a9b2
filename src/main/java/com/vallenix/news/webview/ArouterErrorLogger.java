package com.vallenix.news.webview;

import com.example.ace.common.util.ToastUtil;

/**
 * Route callback that only reacts to b, showing a toast; the other three callbacks do nothing.
 */
class ArouterErrorLogger implements com.alibaba.android.arouter.d.a.b {
    final WebViewPage.JsBridge owner;

    ArouterErrorLogger(WebViewPage.JsBridge jsBridge){
        owner = jsBridge;
    }

    @Override
    public void a(com.alibaba.android.arouter.d.a_2 postcard) {

    }

    @Override
    public void b(com.alibaba.android.arouter.d.a_2 postcard) {
        ToastUtil.show("ARouter错误");
    }

    @Override
    public void c(com.alibaba.android.arouter.d.a_2 postcard) {

    }

    @Override
    public void d(com.alibaba.android.arouter.d.a_2 postcard) {

    }
}
