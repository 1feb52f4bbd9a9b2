/*
 * Share button of the treasure success dialog: it dismisses the dialog, then shares the bean's
 * share text together with its share image to the WeChat timeline.
 */
package com.vallenix.news.task;

import android.app.AlertDialog;
import android.view.View;

import com.vallenix.news.bean.OpenTreasureSuccessModelBean;
import com.vallenix.news.wxapi.WXUtil;
import com.vallenix.news.wxapi.WxShareTextParams;

class TreasureShareListener implements View.OnClickListener{

    final TaskListActivity activity;
    final AlertDialog dialog;
    final OpenTreasureSuccessModelBean bean;

    TreasureShareListener(TaskListActivity activity, AlertDialog dialog, OpenTreasureSuccessModelBean bean) {
        this.activity = activity;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // The image goes in the description field of the text params. No listener is set, so this
        // share requests no reward.
        WxShareTextParams params = new WxShareTextParams().setText(bean.shareText).setDescription(bean.shareImage);
        WXUtil.shareTextImageToTimelineWithoutSDK(activity, params);
    }
}
