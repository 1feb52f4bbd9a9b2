package com.vallenix.news.webview;

import com.example.ace.common.util.ToastUtil;

/**
 * Same as ArouterErrorLogger but with a distinct toast, so failures from the transfer-out route
 * can be told apart.
 */
class TransferOutArouterErrorLogger implements com.alibaba.android.arouter.d.a.b {
    final WebViewPage.JsBridge owner;

    TransferOutArouterErrorLogger(WebViewPage.JsBridge jsBridge){
        owner = jsBridge;
    }

    @Override
    public void a(com.alibaba.android.arouter.d.a_2 postcard) {

    }

    @Override
    public void b(com.alibaba.android.arouter.d.a_2 postcard) {
        ToastUtil.show("TransferOutWX ARouter错误");
    }

    @Override
    public void c(com.alibaba.android.arouter.d.a_2 postcard) {

    }

    @Override
    public void d(com.alibaba.android.arouter.d.a_2 postcard) {

    }
}
