package com.vallenix.news.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.User;
import com.example.ace.common.util.Logger;

/**
 * Sets up the common library's context, the stored user and ARouter before any screen starts.
 */
public class MyApp extends Application {

    /**
     * Main-looper handler that screens post delayed work to.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The common context is set up first, then the stored user is read, and routing is set up
     * last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        User.loadFromLocal();
        // ARouter finds its generated groups by scanning the apk's dex files, which a JVM host does
        // not have; registering them before init makes the routes known either way.
        try {
            // Both groups share one try, so if the first cannot be loaded the second is skipped
            // too, and the failure is only logged.
            LogisticsCenter.addRouteGroupDynamic("arouter", (IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$arouter").newInstance());
            LogisticsCenter.addRouteGroupDynamic("app", (IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$app").newInstance());
        } catch (Exception e) {
            Logger.error(e);
        }
        // This runs whether or not the groups above were registered.
        ARouter.init(this);
    }
}
