/*
 * Reads the device id, model, brand, OS release and the installed app's version name in the
 * constructor, so each instance is a snapshot taken when it is built.
 */
package com.vallenix.news.bean;

import android.os.Build;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.DeviceUtils;
import com.example.ace.common.util.StringUtils;

/**
 * The phone and app environment sent as pjson, tagged with the request type.
 */
public class UserEnvironment {

    public String type;
    public String deviceId;
    public String model;
    public String brand;
    public String osVersion;
    public String appVersion;

    public UserEnvironment(String type) {
        this.type = type;
        deviceId = DeviceUtils.getDeviceId();
        model = StringUtils.getDeviceModel();
        brand = StringUtils.getDeviceBrand();
        osVersion = Build.VERSION.RELEASE;
        // If the package lookup throws, the exception is swallowed and appVersion stays null,
        // while every other field is already set.
        try {
            appVersion = AppContext.getInstance().getContext().getPackageManager()
                    .getPackageInfo(AppContext.getInstance().getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
    }
}
