/*
 * Callers set the news id, text and image through the chained setters before showing the popup,
 * and all three text views in its layout send their clicks to onClick. A click builds the share
 * params with this popup as listener, hands them to WXUtil for a friend or timeline share, and
 * then dismisses the popup. WXUtil later calls onSuccess, which asks RewardRequester for the
 * reward on newsId, and the reward comes back through onReward as a coin toast.
 */
package com.vallenix.news.share;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.vallenix.news.R;
import com.vallenix.news.reward.RewardRequester;
import com.vallenix.news.wxapi.WXUtil;
import com.vallenix.news.wxapi.WxAuthResultListener;
import com.vallenix.news.wxapi.WxShareTextParams;
import com.example.ace.common.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Bottom popup of a news page offering its share text to WeChat friends or the timeline; a
 * successful share asks for the share reward and toasts the coins.
 */
public class SharePopup extends PopupWindow implements View.OnClickListener, WxAuthResultListener, RewardRequester.RewardCallback {

    final Activity activity;
    String newsId;
    String shareText;
    String shareImage;

    public SharePopup(Activity activity) {
        // Focusable is true here, and together with the transparent background and
        // outside-touchable flag set below, a tap outside the popup closes it.
        super(View.inflate(activity, R.layout.share_popup, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_share_wx_friend).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_share_wx_timeline).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public SharePopup setNewsId(String newsId) {
        this.newsId = newsId;
        return this;
    }

    public SharePopup setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    public SharePopup setShareImage(String shareImage) {
        this.shareImage = shareImage;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The image rides in the description field, as the text params carry it elsewhere.
        WxShareTextParams params = new WxShareTextParams().setText(shareText).setDescription(shareImage);
        params.setListener(this);
        // The cancel view matches no case, so it only reaches dismiss(); the params are still
        // built for it but never used.
        switch (v.getId()) {
            case R.id.tv_share_wx_friend:
                WXUtil.shareTextToSession(activity, params);
                break;
            case R.id.tv_share_wx_timeline:
                WXUtil.shareTextToTimeline(activity, params);
                break;
        }
        dismiss();
    }

    @Override
    public void onSuccess(BaseResp resp) {
        // The reward is requested for the newsId held when the share succeeds, so setNewsId must
        // have been called before the share; the result comes back in onReward.
        RewardRequester.requestShareReward(newsId, "news", this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onReward(String coinDesc) {
        ToastUtil.show("您已获得" + coinDesc + "金币");
    }
}
