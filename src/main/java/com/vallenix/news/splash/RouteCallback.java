/*
 * ARouter callback for the splash-to-main navigation: only onLost acts, toasting a routing error
 * when no route matches the path; found, arrival and interrupt do nothing.
 */
package com.vallenix.news.splash;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.example.ace.common.util.ToastUtil;

class RouteCallback implements NavigationCallback {
    final NavigateMainTask parent;

    RouteCallback(NavigateMainTask parent) {
        this.parent = parent;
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
