/*
 * Delayed splash step: asks ARouter to open the main tab screen, reporting a lost route through
 * RouteCallback, then finishes the splash so it leaves the back stack.
 */
package com.vallenix.news.splash;

import com.alibaba.android.arouter.launcher.ARouter;

class NavigateMainTask implements Runnable {
    final Welcome welcome;

    NavigateMainTask(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public void run() {

        ARouter.getInstance().build("/app/MainTabActivity").navigation(welcome, new RouteCallback(this));
        welcome.finish();

    }
}
