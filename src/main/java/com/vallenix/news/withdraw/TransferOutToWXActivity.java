/*
 * Withdraw-to-WeChat screen that shows the balance, a three-column grid of amounts and a container
 * that holds exactly one state panel at a time. onCreate shows the default panel and asks the
 * presenter for the payout data; selecting an amount picks the insufficient-balance, activation or
 * form panel, and submitting hands the name and amount to the presenter. The panels, the form and
 * the submit click all read presenter.transferModel.transferInfo, so they work only after a
 * successful load. setWithdrawItems, showWithdrawnToday and the two dialog methods are public for
 * callers outside the class.
 */
package com.vallenix.news.withdraw;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.vallenix.news.R;
import com.vallenix.news.bean.WithdrawItemBean;
import com.vallenix.news.invite.InviteActivity;
import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.wxapi.WxAuthHelper;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.bean.User;
import com.example.ace.common.custom_view.CommonHead;
import com.example.ace.common.utils.ScreenUtil;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;
import com.ff.imgloader.ImageLoader;

import java.util.List;

/**
 * The router path lets this screen be opened by a path string as well as by its class.
 */
@Route(path = "/app/TransferOutToWXActivity")
public class TransferOutToWXActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layout_head) CommonHead layout_head;
    @BindView(R.id.tv_balance) TextView tv_balance;
    @BindView(R.id.layout_success) View layout_success;
    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.layout_default) View layout_default;
    @BindView(R.id.layout_withdraw) View layout_withdraw;
    @BindView(R.id.layout_withdrawn_today) View layout_withdrawn_today;
    @BindView(R.id.layout_insufficient) View layout_insufficient;
    @BindView(R.id.layout_need_activate) View layout_need_activate;
    @BindView(R.id.et_real_name) EditText et_real_name;
    @BindView(R.id.tv_nick_name) TextView tv_nick_name;
    @BindView(R.id.iv_avatar) ImageView iv_avatar;
    @BindView(R.id.layout_acquire_authority) View layout_acquire_authority;

    @BindView(R.id.rv) RecyclerView rv;

    /**
     * Shared with TransferOutAdapter, which reads it by reference; it stays null until
     * setWithdrawItems is called.
     */
    List<WithdrawItemBean> withdrawItems;

    TransferOutPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out_to_wx);
        layout_head.setTitle("微信提现");
        layout_head.setBtnLeftOnClickListener(this);

        findViewById(R.id.fail_btn).setOnClickListener(this);

        addRecordEntry();

        // Each panel switch clears the container first, so only one panel is ever shown.
        container.removeAllViews();
        container.addView(layout_default);

        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(new TransferOutAdapter(this));

        // The presenter is created last, so the adapter and container are ready before the first
        // request starts.
        presenter = new TransferOutPresenter(this);
        presenter.requestTransfer();
    }

    private void addRecordEntry() {
        LinearLayout recordLayout = new LinearLayout(this);
        recordLayout.setGravity(Gravity.CENTER);
        recordLayout.setOnClickListener(new OpenRecordClickListener(this));
        recordLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.mipmap.exchange_record_icon);
        // A 15dp icon converted to pixels for this screen's density.
        iv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getInstance().dp2px(15F), ScreenUtil.getInstance().dp2px(15F)));
        recordLayout.addView(iv);
        TextView tv = new TextView(this);
        tv.setText("提现记录");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
        tv.setTextColor(0xFFFFFFFF);
        tv.setPadding(ScreenUtil.getInstance().dp2px(5F), 0, 0, 0);
        recordLayout.addView(tv);
        layout_head.setRightLayout(recordLayout);
    }

    private void showWithdrawForm() {
        container.removeAllViews();
        container.addView(layout_withdraw);

        // A real name already stored on the server is shown and locked; otherwise the field stays
        // editable.
        if (presenter.transferModel.transferInfo.haveSetRealName()) {
            et_real_name.setText(presenter.transferModel.transferInfo.realName);
            et_real_name.setEnabled(false);
        } else {
            et_real_name.setEnabled(true);
        }


        // Without a WeChat binding the avatar is hidden and the authorize row is shown instead;
        // clicking that row starts the WeChat login.
        if (presenter.transferModel.transferInfo.haveBindWX()) {
            showWeChatInfo();
        } else {
            iv_avatar.setVisibility(View.GONE);
            layout_acquire_authority.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Package-visible so WeChatBindCallback can refresh this row after a successful binding; the
     * avatar is taken from User, not from transferInfo.
     */
    final void showWeChatInfo() {
        tv_nick_name.setText(presenter.transferModel.transferInfo.nickName);
        iv_avatar.setVisibility(View.VISIBLE);
        layout_acquire_authority.setVisibility(View.GONE);
        ImageLoader.getInstance().loadIcon(User.getInstance().getAvatar(), iv_avatar, 200, 200, false);
    }

    private void showActivateRequired() {
        container.removeAllViews();
        container.addView(layout_need_activate);
    }

    private void showInsufficientBalance() {
        container.removeAllViews();
        container.addView(layout_insufficient);
    }

    /**
     * Passing false leaves the current panel as it is.
     */
    public void showWithdrawnToday(boolean withdrawnToday) {
        if (withdrawnToday) {
            container.removeAllViews();
            container.addView(layout_withdrawn_today);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;

            case R.id.btn_submit:
                // Submitting requires a WeChat binding first and then a non-empty real name; the
                // amount comes from the selected grid item.
                if (presenter.transferModel.transferInfo.haveBindWX()) {
                    String realName = getRealName();
                    if (StringUtils.isEmpty(realName)) {
                        ToastUtil.show("请输入真实姓名");
                        return;
                    }
                    presenter.transfer(realName, getAmount());
                } else {
                    ToastUtil.show("请先微信授权");
                }
                break;

            case R.id.layout_acquire_authority:
                WxAuthHelper.loginWithWeChat(this, new WeChatBindCallback(this));
                break;

            case R.id.btn_to_make_money:
                // Goes to the main screen's first tab and closes this one.
                MainTabActivity.start(this, 0);
                finish();
                break;

            case R.id.btn_to_invite:
                InviteActivity.start(this);
                break;

            case R.id.fail_btn:
                // Retries the initial load after the error view has been shown.
                presenter.requestTransfer();
                break;
        }
    }

    public void showSuccessDialog() {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        // show() is called before setContentView, so the custom layout replaces the dialog's
        // default content, and the views are then looked up on the dialog itself.
        alert.show();
        View v = View.inflate(this, R.layout.dialog_withdraw_success, null);
        alert.setContentView(v);
        TextView tv_real_name = (TextView) alert.findViewById(R.id.tv_real_name);
        TextView tv_amount = (TextView) alert.findViewById(R.id.tv_amount);

        // Both lines read the current input and selection, so an item of amount 10 shows "10元".
        tv_real_name.setText("真实姓名: " + getRealName());
        tv_amount.setText("提现金额: " + getAmount() + "元");
        alert.findViewById(R.id.btn).setOnClickListener(new AlertDismissAndFinishListener(this, alert));
    }

    public void showFailureDialog(String msg) {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.show();
        View v = View.inflate(this, R.layout.dialog_withdraw_failed, null);
        alert.setContentView(v);
        TextView tv_msg = (TextView) alert.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        alert.findViewById(R.id.btn).setOnClickListener(new AlertDismissListener(this, alert));
    }


    /**
     * Non-static, so each holder can reach selectedHolder, presenter and the panel methods of the
     * activity.
     */
    class WithdrawItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView amountView;
        View symbolView;
        WithdrawItemBean bean;

        public WithdrawItemHolder(View itemView) {
            super(itemView);
            amountView = (TextView) itemView.findViewById(R.id.tv);
            symbolView = itemView.findViewById(R.id.symbol);
            amountView.setOnClickListener(this);
        }

        public void bind(WithdrawItemBean bean) {
            this.bean = bean;
            amountView.setText(bean.amount_show);
            // Badges are checked in order (new user, then needs activation, then activated);
            // resource 0 clears a badge left on a recycled view.
            if (bean.isNewUser()) {
                symbolView.setBackgroundResource(R.mipmap.exchange_mark_1);
            } else if (bean.isNeedActivate()) {
                symbolView.setBackgroundResource(R.mipmap.exchange_mark_2);
            } else if (bean.isActivated()) {
                symbolView.setBackgroundResource(R.mipmap.exchange_mark_3);
            } else {
                symbolView.setBackgroundResource(0);
            }
        }

        @Override
        public void onClick(View v) {
            // Keeps a single selection by clearing the highlight of the previously selected
            // holder.
            if (selectedHolder != null) {
                selectedHolder.amountView.setSelected(false);
            }
            selectedHolder = this;
            selectedHolder.amountView.setSelected(true);


            // If a withdrawal was already made today, only the highlight changes. Otherwise the
            // balance check comes first, so with a balance of 3 and an amount of 5 the
            // insufficient panel shows even when activation is also needed.
            if (!presenter.transferModel.transferInfo.withdrawn_today) {
                if (User.getInstance().getNumericMoney() < this.bean.amount) {
                    showInsufficientBalance();
                } else if (this.bean.isNeedActivate()) {
                    showActivateRequired();
                } else {
                    showWithdrawForm();
                }
            }

        }
    }

    /**
     * Null until the first item is clicked; getAmount and the success dialog depend on it.
     */
    WithdrawItemHolder selectedHolder;

    public void setWithdrawItems(List<WithdrawItemBean> withdrawItems) {
        this.withdrawItems = withdrawItems;
        rv.getAdapter().notifyDataSetChanged();
    }

    public String getRealName() {
        return et_real_name.getText().toString();
    }

    public int getAmount() {
        // Requires that an item has been selected.
        return selectedHolder.bean.amount;
    }

    /**
     * These three views are supplied to BaseActivity for its loading, content and error states.
     */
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

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is read again from User on every resume, so changes saved while the screen
        // was away are shown.
        tv_balance.setText(User.getInstance().getMoney());
    }
}
