package com.vallenix.news.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.ace.common.util.ToastUtil;
import com.ff.imgloader.ImageLoader;

import java.io.File;

/**
 * Opens WeChat's own timeline share screen with the text and the image at params' description
 * URL, without the SDK; so no listener is called.
 */
final class ShareTextImageToTimelineThread extends Thread {

  final Context context;
  final WxShareTextParams params;

  ShareTextImageToTimelineThread(Context context, WxShareTextParams params) {
    this.context = context;
    this.params = params;
  }

  /**
   * This runs as its own thread so the image load below does not hold up the caller.
   */
  @Override public void run() {
    if (!WXUtil.isInstalledWeChat(context)) {
      ToastUtil.show("您还没有安装微信");
      return;
    }
    // Fills the loader's cache so the image has a local file to send.
    ImageLoader.getInstance().loadImageFromDiskThenInternet(params.getDescription(), ImageLoader.FULLWIDTH, ImageLoader.FULLWIDTH, false);
    String localImagePath = ImageLoader.getLocalImageFilePath(params.getDescription());

    Intent intent = new Intent(Intent.ACTION_SEND);
    // This targets WeChat's timeline screen directly; ACTION_SEND alone would let the system offer
    // every share target.
    intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
    intent.setType("image/*");
    intent.putExtra("Kdescription", params.getText());
    // Without a cached file, the screen opens with the text only.
    if (localImagePath != null) {
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(localImagePath)));
    }
    // This flag is needed because the context may not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
