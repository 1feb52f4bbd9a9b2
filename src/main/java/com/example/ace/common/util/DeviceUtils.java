/*
 * Reads the phone's device id through TelephonyManager from the application context.
 */
package com.example.ace.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.example.ace.common.app.AppContext;

public class DeviceUtils {

    /**
     * Needs the phone permission, which callers check first.
     */
    public static String getDeviceId() {
        // AppContext.init must have run, or getInstance returns null here.
        TelephonyManager tm = (TelephonyManager) AppContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
