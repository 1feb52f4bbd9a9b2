/*
 * Personal-center screen: shows the current user's avatar, name, phone number, gold and money
 * figures, and opens other screens when its entries are clicked. Profile views are refilled from
 * User.getInstance() in every onResume. Changes made on a screen opened from here therefore show
 * up on return. Settings is the only screen started for a result. Result code 20150929 replaces
 * this screen with the login screen.
 */
package com.vallenix.news.person_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.history.HistoryActivity;
import com.vallenix.news.income_detail.IncomeDetailActivity;
import com.vallenix.news.invite.InviteActivity;
import com.vallenix.news.login.LoginActivity;
import com.vallenix.news.msg.MsgActivity;
import com.vallenix.news.setting.SettingsActivity;
import com.vallenix.news.webview.WebViewNoHead;
import com.vallenix.news.withdraw.TransferOutToWXActivity;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.bean.User;
import com.ff.imgloader.ImageLoader;

public class PersonCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;

    @BindView(R.id.tv_my_gold)
    TextView tv_my_gold;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_money_total)
    TextView tv_money_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_center);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed are ignored; layout_assets and layout_income_detail both open
        // IncomeDetailActivity.
        switch (v.getId()) {
            case R.id.layout_msg:
                startActivity(new Intent(PersonCenterActivity.this, MsgActivity.class));
                break;
            case R.id.layout_setting:
                // Request code 1 is passed, but onActivityResult switches on resultCode alone.
                startActivityForResult(new Intent(PersonCenterActivity.this, SettingsActivity.class), 1);
                break;
            case R.id.layout_assets:
                startActivity(new Intent(PersonCenterActivity.this, IncomeDetailActivity.class));
                break;
            case R.id.layout_income_detail:
                startActivity(new Intent(PersonCenterActivity.this, IncomeDetailActivity.class));
                break;
            case R.id.layout_invite:
                startActivity(new Intent(PersonCenterActivity.this, InviteActivity.class));
                break;
            case R.id.layout_transfer_out_to_wx:
                startActivity(new Intent(PersonCenterActivity.this, TransferOutToWXActivity.class));
                break;
            case R.id.layout_history:
                startActivity(new Intent(PersonCenterActivity.this, HistoryActivity.class));
                break;
            case R.id.layout_question:
                // The FAQ opens in WebViewNoHead rather than a native screen.
                WebViewNoHead.start(this, "http://news.example/faq.html");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so values changed while another screen was on top
        // are shown.
        final User user = User.getInstance();
        ImageLoader.getInstance().loadIcon(user.getAvatar(),
                iv_avatar, ImageLoader.HEADPICSIZE, ImageLoader.HEADPICSIZE, false);

        tv_user_name.setText(user.getName());
        // phoneNumber is read as a field, while the other values come through getters.
        tv_phone_number.setText(user.phoneNumber);

        tv_my_gold.setText(user.getGold());
        tv_money.setText(user.getMoney());
        tv_money_total.setText(user.getMoney_total());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 20150929 is handled, whatever the request code. It starts LoginActivity
        // and finishes this screen, so Back from login doesn't come back here.
        switch (resultCode) {
            case 20150929: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
        }
    }

    // Key events take the usual path, Back included.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
