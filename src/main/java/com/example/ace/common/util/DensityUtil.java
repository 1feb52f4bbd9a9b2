/*
 * Converts dp to pixels with the application context's screen density.
 */
package com.example.ace.common.util;

import com.example.ace.common.app.AppContext;

public class DensityUtil {

    private static final DensityUtil instance = new DensityUtil();

    public static DensityUtil getInstance() {
        return instance;
    }

    public int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 gives 5.
        return (int) (dp * AppContext.getInstance().getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
