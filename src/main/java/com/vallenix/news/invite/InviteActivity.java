/*
 * Shows the invite-friends screen: a reward-rule image, invite income, gold, invited-person count
 * and invite code, plus click entries that lead to sharing, the rules, income detail, invite
 * records and a QR code screen. onCreate sets up the title bar, adds a hand-built invite-records
 * button on its right, and has the presenter load the page data in the background. The result task
 * fills the views through the setters and switches to the success view. Several click cases read
 * presenter.request.model, which holds the last successful response.
 */
package com.vallenix.news.invite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.vallenix.news.R;
import com.vallenix.news.income_detail.IncomeDetailActivity;
import com.vallenix.news.inviteRecord.InviteRecordActivity;
import com.vallenix.news.myQRCode.MyQRcodeActivity;
import com.vallenix.news.wxapi.WXUtil;
import com.vallenix.news.wxapi.WxShareTextParams;
import com.example.ace.common.app.AppContext;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;
import com.example.ace.common.util.DensityUtil;
import com.example.ace.common.util.ToastUtil;
import com.ff.imgloader.ImageLoader;

/**
 * ARouter registers this screen under the given path, so it can be opened by path as well as
 * through start.
 */
@Route(path = "/app/InviteActivity")
public class InviteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layout_head)
    CommonHead layout_head;

    @BindView(R.id.layout_success)
    View layout_success;

    @BindView(R.id.iv_reward_rule)
    ImageView iv_reward_rule;

    @BindView(R.id.tv_invite_income)
    TextView tv_invite_income;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    /**
     * Its request field holds the parsed page data that the click handlers read.
     */
    InvitePresenter presenter;

    /**
     * Launches this screen with an explicit intent, using the caller activity as the context.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InviteActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        layout_head.setTitle("邀请好友");
        layout_head.setBtnLeftOnClickListener(this);

        findViewById(R.id.fail_btn).setOnClickListener(this);

        initRightLayout();

        presenter = new InvitePresenter(this);
        presenter.load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_left:// 返回按钮
                finish();
                break;

            // Sends the model's shareText as the share text and its shareImage value as the
            // description to WXUtil.
            case R.id.weixin_share_lay:
                WXUtil.shareTextImageToTimelineWithoutSDK(this, new WxShareTextParams()
                        .setText(presenter.request.model.shareText)
                        .setDescription(presenter.request.model.shareImage));
                break;

            // The QQ entry only shows a toast.
            case R.id.qq_share_lay:
                ToastUtil.show("开发中。。。");
                break;

            case R.id.layout_reward_rule:
                startActivity(new Intent(this, InviteRuleActivity.class));
                break;

            // Both income entries open the same income-detail screen.
            case R.id.lay1:
            case R.id.lay2:
                startActivity(new Intent(this, IncomeDetailActivity.class));
                break;

            case R.id.lay3:
                startActivity(new Intent(this, InviteRecordActivity.class));
                break;

            // The QR code screen gets the invite code through its createIntent factory.
            case R.id.layout_my_qr_code:
                startActivity(MyQRcodeActivity.createIntent(this, presenter.request.model.inviteCode));
                break;

            // Copies the bare invite code from the model, not the labelled text shown in
            // tv_invite_code, to the clipboard as plain text through the application context.
            case R.id.tv_invite_code: // 复制邀请码
                ClipboardManager clipboard = (ClipboardManager) AppContext.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("s", presenter.request.model.inviteCode);
                clipboard.setPrimaryClip(clip);
                ToastUtil.show("复制成功");
                break;

            case R.id.fail_btn:
                presenter.load();
                break;
        }
    }

    @Override
    public View getLoadingView() {
        return findViewById(R.id.pb);
    }

    @Override
    public View getSuccessView() {
        return layout_success;
    }

    @Override
    public View getErrorView() {
        return findViewById(R.id.layout_error);
    }

    /**
     * Loads the image at the loader's preview size for both width and height.
     */
    public void loadRewardRuleImage(String url) {
        ImageLoader.getInstance().loadIcon(url, iv_reward_rule,
                ImageLoader.PREVIEWPICSIZE, ImageLoader.PREVIEWPICSIZE, false);
    }

    public void setInviteIncome(String income) {
        tv_invite_income.setText(income);
    }

    public void setGold(String gold) {
        tv_gold.setText(gold);
    }

    public void setPersonCount(String count) {
        tv_person.setText(count);
    }

    /**
     * Only the displayed text carries the label prefix; the copy action uses the model's bare
     * code.
     */
    public void setInviteCode(String inviteCode) {
        tv_invite_code.setText("复制我的邀请码:" + inviteCode);
    }

    /**
     * Builds the title bar's right-hand button in code: a 15dp icon and a 12dp white label,
     * centred in a horizontal layout that opens the invite records when tapped.
     */
    private void initRightLayout() {
        LinearLayout rightLay = new LinearLayout(this);
        rightLay.setGravity(Gravity.CENTER);
        rightLay.setOnClickListener(new InviteRecordClickListener(this));
        rightLay.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv = new ImageView(this);
        iv.setImageResource(R.mipmap.invitation_record_icon);
        // dp2px scales by screen density; for example 15dp is 45px at density 3.
        iv.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getInstance().dp2px(15), DensityUtil.getInstance().dp2px(15)));
        rightLay.addView(iv);

        TextView tv = new TextView(this);
        tv.setText("邀请记录");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setTextColor(Color.WHITE);
        // Padding takes pixels, so the 5dp gap before the label is converted the same way as the
        // icon size.
        tv.setPadding(DensityUtil.getInstance().dp2px(5), 0, 0, 0);
        rightLay.addView(tv);

        layout_head.setRightLayout(rightLay);
    }
}
