package com.example.ace.common.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * Size of a file or directory tree; unit 1 is bytes, 2 KB, 3 MB, 4 GB.
     */
    public static double getFileSize(String path, int unit) {
        // Divides by 1024 to the power unit − 1: 3,145,728 bytes with unit 3 gives 3.0.
        return getSize(new File(path)) / Math.pow(1024, unit - 1);
    }

    /**
     * Size of a file or directory tree as text, e.g. "0B" or "1.50MB".
     */
    public static String formatFileSize(String path) {
        long size = getSize(new File(path));
        DecimalFormat df = new DecimalFormat("0.00");
        // 1023 gives "1023B"; 1536 gives "1.50KB".
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        // A plain file, or a path that is not a readable directory, counts its own length; a
        // missing path gives 0.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += getSize(child);
        return size;
    }
}
