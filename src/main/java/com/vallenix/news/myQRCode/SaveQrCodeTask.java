/*
 * Writes the QR image shown in MyQRcodeActivity to a JPEG in the public DCIM directory, asks the
 * media scanner to index it and shows a toast with the path. Every path that misses the success
 * return ends at the failure toast: a drawable that isn't a BitmapDrawable, a null bitmap, or an
 * exception.
 */
package com.vallenix.news.myQRCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.example.ace.common.util.Logger;
import com.example.ace.common.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

class SaveQrCodeTask implements Runnable {

    final MyQRcodeActivity activity;

    SaveQrCodeTask(MyQRcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Drawable drawable = activity.qrCodeImage.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if (bitmap != null) {
                FileOutputStream fileOutputStream = null;
                try {
                    File sdcardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    // A fixed file name, so each save replaces the one before.
                    File file = new File(sdcardDir, "qrcode.jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                    // 通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    activity.sendBroadcast(intent);

                    ToastUtil.show("二维码已保存在:" + file.getPath());
                    // Returning here skips the failure toast; finally still closes the stream.
                    return;
                } catch (Exception e) {
                    Logger.log(e);
                } finally {
                    // A close error is only printed and doesn't change which toast appears.
                    try {
                        if (fileOutputStream != null) fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ToastUtil.show("保存二维码失败");
    }

}
