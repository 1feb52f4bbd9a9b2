/*
 * Downloads an image through an image loader looked up by reflection, then saves it as a JPEG in
 * the public DCIM directory under the caller's file name. It then broadcasts a media-scanner
 * request so the gallery indexes the file. Every outcome is reported only by toasts, and run()
 * returns nothing to its owner.
 */
package com.vallenix.news.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.utils.ScreenUtil;
import com.example.ace.common.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

class ImageSaveTask implements Runnable {

    final String imageUrl;
    final String fileName;
    final WebViewSetup.JsBridge owner;

    ImageSaveTask(WebViewSetup.JsBridge jsBridge, String imageUrl, String fileName) {
        owner = jsBridge;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
    }


    @Override
    public void run() {
        Object bitmap = null;
        try {
            ToastUtil.show("下载图片中");

            // 通过反射调用 ImageLoader 下载图片
            Class cls = Class.forName("com.ff.imgloader.ImageLoader");
            Method m = cls.getMethod("getInstance");

            Method loadMethod = cls.getDeclaredMethod("loadImageFromDiskThenInternet", String.class, int.class, int.class, boolean.class);
            // getInstance is invoked with a null receiver, so it is called as a static method;
            // both size arguments are the screen width.
            bitmap = loadMethod.invoke(m.invoke(null), imageUrl, ScreenUtil.getInstance().getScreenWidth(), ScreenUtil.getInstance().getScreenWidth(), false);
        } catch (Exception e) {
        }
        // A swallowed reflection or load failure leaves bitmap null, so this one check covers both
        // a missing image and a result of the wrong type before the cast below.
        if (bitmap == null || !(bitmap instanceof Bitmap)) {
            ToastUtil.show("保存图片失败");
            return;
        }
        FileOutputStream fos = null;
        try {
            File external = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File target = new File(external, fileName);
            File parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // A missing DCIM folder is created before the stream opens, because FileOutputStream
            // fails when the parent directory does not exist.
            if (!parent.exists()) {
                parent.mkdirs();
            }

            // An existing file of the same name is deleted so the new image replaces it.
            if (target.exists()) {
                target.delete();
            }
            fos = new FileOutputStream(target);

            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 100, fos);
            ToastUtil.show("图片已保存在:" + target.getPath());
            AppContext.getInstance().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        } catch (Exception e) {
            // Any exception while creating, writing or broadcasting lands here; if only the
            // broadcast failed, the success toast has already been shown.
            ToastUtil.show("路径有误，无法保存");
        } finally {
            // The stream is closed even after a failed write, and any error from close is ignored.
            try {

                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
