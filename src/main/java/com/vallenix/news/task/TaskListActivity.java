/*
 * Shows the daily task page: a sign-in grid, a timed treasure chest, a banner and a list of tasks.
 * Each task row can open an invite screen, a WeChat bind or share, the home tab or the withdraw
 * screen. TaskPresenter starts the load, sign-in and treasure requests, and the public bind and
 * show methods here take the results. They store signList and taskList, which SignAdapter and
 * TaskAdapter read, then notify those adapters. The sign-in and treasure success dialogs are built
 * here and wired to small listener classes, and each one triggers a reload so the page behind it
 * shows the new state.
 */
package com.vallenix.news.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.banner.BannerView;
import com.vallenix.news.bean.EntryBean;
import com.vallenix.news.bean.NewsBean;
import com.vallenix.news.bean.OpenTreasureSuccessModelBean;
import com.vallenix.news.bean.SignBean;
import com.vallenix.news.bean.SignSuccessModelBean;
import com.vallenix.news.bean.TaskListActivityItemBean;
import com.vallenix.news.bean.TaskListActivityModelBean;
import com.vallenix.news.invite.InviteActivity;
import com.vallenix.news.inviteCode.InviteCodeActivity;
import com.vallenix.news.maintab.MainTabActivity;
import com.vallenix.news.webview.NewsWebView;
import com.vallenix.news.withdraw.TransferOutToWXActivity;
import com.vallenix.news.wxapi.WXUtil;
import com.vallenix.news.wxapi.WxAuthHelper;
import com.vallenix.news.wxapi.WxShareTextParams;
import com.vallenix.news.wxapi.WxShareUrlParams;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CountDownTextView;
import com.ff.imgloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Created in onCreate; the task holders, the countdown listener and the bind callback all
     * reach the presenter through this field.
     */
    TaskPresenter presenter;
    /**
     * Cleared by the first onResume and never set again, so every later resume reloads.
     */
    boolean firstResume = true;

    @BindView(R.id.rv_sign)
    RecyclerView rv_sign;

    @BindView(R.id.btn_sign)
    TextView btn_sign;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.layout_success)
    View layout_success;

    @BindView(R.id.rv_task_list)
    RecyclerView rv_task_list;

    @BindView(R.id.layout_treasure)
    View layout_treasure;

    @BindView(R.id.tv_treasure_title)
    TextView tv_treasure_title;

    @BindView(R.id.tv_treasure_subtitle)
    CountDownTextView tv_treasure_subtitle;

    @BindView(R.id.layout_banner)
    ViewGroup layout_banner;

    /**
     * Both lists stay null until the first data arrives. Until then the adapters report zero
     * items, and on each bind they read these fields directly.
     */
    List<SignBean> signList;
    List<TaskListActivityItemBean> taskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);

        findViewById(R.id.fail_btn).setOnClickListener(this);
        // Seven columns, so every seventh sign entry starts a new grid row.
        rv_sign.setLayoutManager(new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false));
        rv_sign.setAdapter(new SignAdapter(this));
        rv_task_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_task_list.setAdapter(new TaskAdapter(this));
        // The presenter is created only after both adapters are set, so any later bind call finds
        // adapters to notify.
        presenter = new TaskPresenter(this);
        presenter.loadTasks();
    }

    @Override
    public void onClick(View v) {
        // fail_btn retries the full load with the loading view shown, while btn_sign and
        // layout_treasure start their requests through the presenter.
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;

            case R.id.btn_sign:
                presenter.signIn();
                break;

            case R.id.layout_treasure:
                presenter.openTreasure();
                break;

            case R.id.fail_btn:
                presenter.loadTasks();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!firstResume) { //第一次进Resume，不需要刷新，onCreate方法中已经拉去数据
            // Later resumes, for example after coming back from an invite or withdraw screen
            // opened by a task row, refresh without the full-page loading state.
            presenter.reloadTasks();
        }
        firstResume = false;
    }

    public void bindTaskData(TaskListActivityModelBean model) {
        signList = model.sign_data;
        rv_sign.getAdapter().notifyDataSetChanged();

        // Once the user has signed today, the button is disabled and its text drops to 12dp.
        // Otherwise it is enabled at 20dp and gets this activity as its click listener, which
        // routes to presenter.signIn.
        if (model.signed_today) {
            btn_sign.setEnabled(false);
            btn_sign.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        else {
            btn_sign.setEnabled(true);
            btn_sign.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            btn_sign.setOnClickListener(this);
        }
        btn_sign.setText(model.sign_btn_text);

        tv_hint.setText(model.hint_text);
    }

    public void bindTreasure(TaskListActivityModelBean model) {
        // When the chest is available, it is enabled and shows a fixed prompt. When it is locked,
        // it is disabled and the two text sizes are swapped, so the countdown in the subtitle
        // becomes the large text.
        if (model.isTreasureAvailable()) {
            layout_treasure.setEnabled(true);
            layout_treasure.setBackgroundResource(R.mipmap.task_chest_normal);
            tv_treasure_subtitle.setText("每4小时可开启一次");
            tv_treasure_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv_treasure_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv_treasure_title.setText("马上打开宝箱");
        }
        else {
            layout_treasure.setEnabled(false);
            layout_treasure.setBackgroundResource(R.mipmap.task_chest_pressed);
            tv_treasure_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv_treasure_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv_treasure_title.setText("距下一次开宝箱还有");
            // treasure_time is multiplied by 1000 to give the countdown length, with a tick step
            // of 1000, and onTick reads the remaining value as milliseconds. For a treasure_time
            // of 3725 the subtitle starts near 1:2:5, and when the countdown finishes the listener
            // calls reloadTasks.
            tv_treasure_subtitle.start(model.treasure_time * 1000, 1000L, new TreasureCountDownListener(this));
        }
    }

    public void showBanner(List<EntryBean> entries) {

        // Old banner views are removed first, so repeated calls replace the banner instead of
        // stacking it. A null or empty list leaves the area empty.
        layout_banner.removeAllViews();

        ArrayList<EntryBean> entryList = new ArrayList<>();
        if (entries != null && entries.size() > 0) {
            entryList.addAll(entries);

            BannerView view = new BannerView(this, entryList, 160);
            layout_banner.addView(view);
        }

    }

    public void showTaskList(List<TaskListActivityItemBean> taskList) {
        // The list is stored by reference, and the adapter redraws every row from it.
        this.taskList = taskList;
        rv_task_list.getAdapter().notifyDataSetChanged();
    }

    class SignViewHolder extends RecyclerView.ViewHolder {

        TextView dayView, amountView;

        public SignViewHolder(View itemView) {
            super(itemView);
            amountView = (TextView) itemView.findViewById(R.id.tv_amount);
            dayView = (TextView) itemView.findViewById(R.id.tv_day);
        }

        public void bind(SignBean bean) {
            dayView.setText(bean.day);
            amountView.setText(bean.amount);

            // The selected state marks a signed day on the amount view. Both branches run, so a
            // recycled cell loses any earlier selection.
            if (bean.signed) {
                amountView.setSelected(true);
            }
            else {
                amountView.setSelected(false);
            }

        }
    }


    /**
     * One task row. The click dispatch below reads the task stored by the last bind, so a recycled
     * row acts on whichever task it now shows.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        // 供回调类访问外部 Activity
        final TaskListActivity activity = TaskListActivity.this;
        View dividerView;
        TextView titleView, subTitleView, rewardView;
        Button actionButton;
        View symbolView;
        TaskListActivityItemBean task;


        public TaskViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.divider_top);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subTitleView = (TextView) itemView.findViewById(R.id.tv_sub_title);
            rewardView = (TextView) itemView.findViewById(R.id.tv_reward);
            actionButton = (Button) itemView.findViewById(R.id.btn);
            symbolView = itemView.findViewById(R.id.symbol);
            actionButton.setOnClickListener(this);
        }

        public void bind(TaskListActivityItemBean bean) {
            task = bean;
            titleView.setText(bean.title);
            subTitleView.setText(bean.subTitle);
            rewardView.setText(bean.reward);
            actionButton.setText(bean.btnText);
            if (bean.isGoldType()) {
                symbolView.setBackgroundResource(R.mipmap.task_gold_icon);
            } else  {
                symbolView.setBackgroundResource(R.mipmap.task_money_icon);
            }
        }

        @Override
        public void onClick(View v) {
            // The checks run in this order and the first matching type wins. A task that matches
            // none of them, or a share task with no matching share kind, does nothing.
            if (task.isInviteCode()) {
                startActivity(InviteCodeActivity.createIntent(TaskListActivity.this, task.param));
            }
            else if (task.isInvite()) {
                startActivity(new Intent(TaskListActivity.this, InviteActivity.class));
            }
            else if (task.isRead()) {
                switchToHomeTab();
            }
            else if (task.isReadPush()) {
                //阅读推送任务不做处理
            }
            else if (task.isBindWX()) {
                // The callback gets this holder so that, after a successful bind, it can reload
                // the task page through activity.
                WxAuthHelper.loginWithWeChat(TaskListActivity.this, new BindWxCallback(this));
            }
            else if (task.isShare()) {
                if (task.isShareTextToTimeline()) {

                    WxShareTextParams params = new WxShareTextParams().setText(task.shareText);
                    // Each share kind gets its own listener, which requests the share reward only
                    // when WeChat reports success.
                    params.setListener(new TextShareCallback(this));
                    WXUtil.shareTextToTimeline(TaskListActivity.this, params);
                }
                else if (task.isShareImgToTimeline()) {

                    // The image URL is passed as the description field of the text params.
                    WxShareTextParams params = new WxShareTextParams().setDescription(task.shareImage);
                    params.setListener(new ImageShareCallback(this));
                    WXUtil.shareImageToTimeline(TaskListActivity.this, params);
                }
                else if (task.isShareUrlToTimeline()) {

                    // The URL share carries a title, description, target link and image URL, all
                    // taken from the task's share fields.
                    WxShareUrlParams params = new WxShareUrlParams();
                    params.setTitle(task.shareText);
                    params.setDescription(task.shareSubText);
                    params.setUrl(task.shareTargetUrl);
                    params.setImageUrl(task.shareImage);
                    params.setListener(new UrlShareCallback(this));
                    WXUtil.shareUrlToTimeline(TaskListActivity.this, params);
                }
            }
            else if (task.isShareArticle()) {
                switchToHomeTab();
            }
            else if (task.isWithdraw()) {
                startActivity(new Intent(TaskListActivity.this, TransferOutToWXActivity.class));
            }
        }
    }

    /**
     * One news row in the sign-in success dialog. The whole row is clickable and opens the bound
     * article in NewsWebView with its share text and image.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View dividerView;
        TextView titleView, subTitleView;
        ImageView iconView;
        NewsBean news;

        public NewsViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.divider_top);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subTitleView = (TextView) itemView.findViewById(R.id.tv_sub_title);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            itemView.setOnClickListener(this);
        }

        public void bind(NewsBean news) {
            this.news = news;
            titleView.setText(news.title);
            subTitleView.setText(news.subTitle);
            ImageLoader.getInstance().loadIcon(news.img_url, iconView, ImageLoader.PREVIEWPICSIZE, ImageLoader.PREVIEWPICSIZE, false);
        }

        @Override
        public void onClick(View v) {
            NewsWebView.start(TaskListActivity.this, news.id, news.target_url, news.shareText, news.shareImage);
        }
    }

    public void showSignSuccessDialog(SignSuccessModelBean bean) {
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown. Setting the content afterwards replaces that layout, and findViewById then
        // searches the inflated dialog layout.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        View view = View.inflate(this, R.layout.dialog_sign_success, null);
        dialog.setContentView(view);

        TextView rewardView = (TextView) dialog.findViewById(R.id.tv_reward);
        rewardView.setText(bean.reward);

        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The news list is bound from the same bean whose reward is shown above it.
        rv.setAdapter(new SignSuccessNewsAdapter(this, bean));

        dialog.findViewById(R.id.btn_more).setOnClickListener(new SignSuccessMoreListener(this , dialog));
        dialog.findViewById(R.id.btn_close).setOnClickListener(new SignSuccessCloseListener(this , dialog));

        // Reloads behind the open dialog so the sign button and grid show today's sign-in once the
        // dialog is closed.
        presenter.reloadTasks();
    }

    public void showOpenTreasureDialog(OpenTreasureSuccessModelBean bean) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        View view = View.inflate(this, R.layout.dialog_open_treasure_success, null);
        dialog.setContentView(view);

        TextView rewardView = (TextView) dialog.findViewById(R.id.tv_reward);
        rewardView.setText(bean.reward);

        dialog.findViewById(R.id.btn_share).setOnClickListener(new TreasureShareListener(this , dialog, bean));
        dialog.findViewById(R.id.btn_close).setOnClickListener(new TreasureCloseListener(this , dialog));

        // Reloads so the chest state behind the dialog reflects the opened box.
        presenter.reloadTasks();
    }

    public void switchToHomeTab() {
        try {
            // The cast needs this activity to be hosted inside a MainTabActivity. A missing or
            // different parent throws, and the exception is swallowed, so the call does nothing.
            MainTabActivity activity = (MainTabActivity) getParent();
            activity.selectHomeTab();
        } catch (Exception e) {

        }
    }

    /**
     * These three views are handed to BaseActivity for its loading, content and error states.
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
    protected void onDestroy() {
        super.onDestroy();

        // Stops the treasure countdown so its listener no longer updates the subtitle or calls
        // reloadTasks after the activity is destroyed.
        tv_treasure_subtitle.cancel();
    }
}
