package com.example.ace.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.File;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 6 to 14 letters or digits.
     */
    public static boolean isValidPassword(String password) {
        // The whole string must match, and a null password throws. "abc123" passes; "abc12" is too
        // short and "abc_123" has a symbol.
        return password.matches("[A-Za-z0-9]{6,14}");
    }

    /**
     * Two lower-case hex digits per byte.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask removes the sign bits from the shift, so byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * Starts the app's launcher activity; does nothing when the app is not installed.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is absent or has no launcher activity.
        if (intent != null) activity.startActivity(intent);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Deletes the file; a directory's contents go first when recursive.
     */
    public static void delete(File file, boolean recursive) {
        // Null for a plain file. Without recursion a non-empty directory stays, since File.delete
        // only removes empty ones.
        File[] children = file.listFiles();
        if (recursive && children != null) {
            for (File child : children) delete(child, true);
        }
        // The result is ignored.
        file.delete();
    }
}
