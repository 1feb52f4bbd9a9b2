// Stand-in for the image loading library's loader (com.ff.imgloader.ImageLoader), written from
// this app's callers: downloads images over HTTP into a disk cache and decodes them from there.
package com.ff.imgloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ImageLoader {

    /** Requested sizes in pixels. */
    public static final int PREVIEWPICSIZE = 240;
    public static final int FULLWIDTH = 720;
    public static final int HEADPICSIZE = 160;

    /** The disk cache; made again on demand after it is deleted. */
    public static final String CACHE_IMAGE_PATH =
            Environment.getExternalStorageDirectory() + "/.imgloader/imgcache";

    private static ImageLoader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ImageLoader");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The url each view last asked for, so a late load does not overwrite a newer one.
    private final Map<ImageView, String> pending = new WeakHashMap<>();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Loads off the main thread and sets the bitmap on the view; flag is unused (callers pass false). */
    public void loadIcon(final String url, final ImageView view, final int width, final int height,
            final boolean flag) {
        if (url == null || url.isEmpty() || view == null) {
            return;
        }
        synchronized (pending) {
            pending.put(view, url);
        }
        executor.execute(new Runnable() {
            @Override public void run() {
                final Bitmap bitmap = loadImageFromDiskThenInternet(url, width, height, flag);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override public void run() {
                        synchronized (pending) {
                            if (!url.equals(pending.get(view))) {
                                return;
                            }
                            pending.remove(view);
                        }
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    /** Blocking: the cached file, else a download into the cache; decoded near width x height (0 = full size). */
    public Bitmap loadImageFromDiskThenInternet(String url, int width, int height, boolean flag) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File file = cacheFile(url);
        if (!file.isFile() && !download(url, file)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (width > 0 && height > 0 && opts.outWidth / (opts.inSampleSize * 2) >= width
                && opts.outHeight / (opts.inSampleSize * 2) >= height) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        if (bitmap == null) {
            file.delete(); // not an image; fetch again next time
        }
        return bitmap;
    }

    /** The cached file's path for the url, or null when it is not cached. */
    public static String getLocalImageFilePath(String url) {
        if (url == null) {
            return null;
        }
        File file = cacheFile(url);
        return file.isFile() ? file.getPath() : null;
    }

    /** Deletes every cached file. */
    public void clearCache() {
        File[] files = new File(CACHE_IMAGE_PATH).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    static File cacheFile(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return new File(CACHE_IMAGE_PATH, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fetches url into a temporary file in the cache, then renames it to target. */
    static boolean download(String url, File target) {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File tmp = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() / 100 != 2) {
                return false;
            }
            tmp = File.createTempFile("download", ".tmp", dir);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return tmp.renameTo(target) || target.isFile();
        } catch (Exception e) {
            return false;
        } finally {
            if (tmp != null) {
                tmp.delete();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
