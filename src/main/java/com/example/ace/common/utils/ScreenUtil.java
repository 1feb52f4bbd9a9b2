/*
 * Shared singleton that converts dp to pixels and reads the screen width from the application
 * context's display metrics.
 */
package com.example.ace.common.utils;

import com.example.ace.common.app.AppContext;

public class ScreenUtil {

    private static final ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    /**
     * Rounds to nearest: 10.5dp at density 2 gives 21.
     */
    public int dp2px(float dp) {
        return (int) (dp * AppContext.getInstance().getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return AppContext.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
