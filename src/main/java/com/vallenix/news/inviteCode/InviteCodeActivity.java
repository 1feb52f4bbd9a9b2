/*
 * Screen where the user types a friend's invite code to claim a reward amount passed in through
 * the launching Intent. Clicks go to onClick, which either closes the screen or asks
 * InviteCodePresenter to submit. The presenter reads the code back through getInviteCode and, once
 * the server accepts it, a result task calls showSuccessDialog. The reward string is read once in
 * onCreate and reused both in the prompt text and in the dialog.
 */
package com.vallenix.news.inviteCode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;

public class InviteCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.layout_head)
    CommonHead layout_head;


    /**
     * Created in onCreate with this activity, so worker results can reach the screen.
     */
    InviteCodePresenter presenter;

    /**
     * Reward amount as text, from the "reward" extra; if the extra is absent this is null and the
     * prompt shows "null" in its place.
     */
    String reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);

        layout_head.setTitle("输入邀请码");
        layout_head.setBtnLeftOnClickListener(this);

        presenter = new InviteCodePresenter(this);

        reward = getIntent().getStringExtra("reward");
        tv.setText("输入好友邀请码可领取" + reward + "元");
    }

    @Override
    public void onClick(View v) {
        // The header's back arrow closes the screen; the submit button hands off to the presenter,
        // which validates and sends the code.
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.btn:
                presenter.submit();
                break;
        }
    }

    public String getInviteCode() {
        return et.getText().toString();
    }

    public void showSuccessDialog() {
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier; the view lookups below must follow
        // setContentView to find the custom layout's views.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = View.inflate(this, R.layout.dialog_invite_code_success, null);
        dialog.setContentView(view);

        TextView tvReward = (TextView) dialog.findViewById(R.id.tv_reward);
        tvReward.setText(reward);
        dialog.findViewById(R.id.layout_red_envelope).setOnClickListener(new RedEnvelopeClickListener(this, dialog));
        dialog.findViewById(R.id.btn_close).setOnClickListener(new CloseDialogClickListener(this, dialog));
    }

    /**
     * Builds the Intent that opens this screen; callers pass the reward text that onCreate reads
     * back under the same "reward" key.
     */
    public static Intent createIntent(Context context, String reward) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra("reward", reward);
        return intent;
    }
}
