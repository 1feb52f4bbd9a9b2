/*
 * Main screen holding three tabs (home, task list, person center) in a TabHost, switched by three
 * footer views through choose, which keeps at most one footer marked selected. On create it builds
 * the tabs, binds the footers, clicks the home footer and puts login guards on the task and mine
 * footers. Then a currentPage extra may pick the tab, and onNewIntent repeats that for later
 * intents. Each resume checks the storage permission, and leaving by back takes two presses within
 * backPressInterval.
 */
package com.vallenix.news.maintab;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.ButterKnife;

import com.vallenix.news.R;
import com.vallenix.news.home.HomeActivity;
import com.vallenix.news.person_center.PersonCenterActivity;
import com.vallenix.news.task.TaskListActivity;
import com.obrevel.hook.ClickListenerHook;
import com.example.ace.common.util.ToastUtil;
import com.example.ace.common.util.Logger;
import com.ff.imgloader.ImageLoader;

/**
 * 主页
 */
@Route(path = "/app/MainTabActivity")
public class MainTabActivity extends TabActivity implements View.OnClickListener {


    /**
     * Footer view currently marked selected; it stays null until the first choose call.
     */
    View selectedView;

    @BindView(R.id.layout_home)
    View layout_home;
    @BindView(R.id.layout_task_list)
    View layout_task_list;
    @BindView(R.id.layout_mine)
    View layout_mine;
    private TabHost tabHost;
    /**
     * Each tag is also the tab's indicator text, and choose finds tabs by these tags.
     */
    private String homeTabTag;
    private String mineTabTag;
    private String taskTabTag;


    /**
     * Shared with DismissDialogListener and OpenSettingsListener, which dismiss it;
     * showConfirmDialog replaces it on each call.
     */
    AlertDialog dialog;

    private final int permissionRequestCode = 20160223;


    private long backPressInterval = 2000;

    /**
     * Starting at 0 puts the first back press well past backPressInterval from it, so that press
     * only shows the hint.
     */
    private long lastBackPressTime = 0;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintab_activity);
        initTabs();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The footers must be bound before the home footer is clicked and the guards are attached
        // below.
        ButterKnife.bind(this);
        layout_home.performClick();
        Logger.log("MainTabActivity");
        // Each guard starts LoginActivity and returns true when no user is logged in; the home
        // footer gets no guard.
        ClickListenerHook.attachInterceptor(layout_task_list, new TaskTabLoginGuard(this));
        ClickListenerHook.attachInterceptor(layout_mine, new MineTabLoginGuard(this));
        // Runs after the default home click so a currentPage extra wins; it calls choose directly,
        // so the login guards are not consulted.
        selectTabFromIntent();
    }


    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launching intent and the new extra
        // would be ignored.
        setIntent(intent);
        Logger.log("MainTabActivity onNewIntent");
        selectTabFromIntent();
    }

    private void selectTabFromIntent() {
        // The extra reads -1 when absent, and that or any value other than 0, 1 or 2 leaves the
        // current tab as it is. For example, start(context, 2) lands here and selects the mine
        // tab.
        switch (getIntent().getIntExtra("currentPage", -1)) {
            case 0:
                selectHomeTab();
                break;
            case 1:
                selectTaskListTab();
                break;
            case 2:
                selectMineTab();
                break;
        }
    }


    private void initTabs() {
        tabHost = getTabHost();
        homeTabTag = getString(R.string.maintab_activity_foot_radiogbutton0_string);
        taskTabTag = getString(R.string.maintab_task_list_section);
        mineTabTag = getString(R.string.maintab_activity_foot_radiogbutton1_string);

        tabHost.addTab(
                tabHost.newTabSpec(homeTabTag).setIndicator(homeTabTag).setContent(new Intent(this, HomeActivity.class)));
        tabHost.addTab(
                tabHost.newTabSpec(taskTabTag).setIndicator(taskTabTag).setContent(new Intent(this, TaskListActivity.class)));
        tabHost.addTab(
                tabHost.newTabSpec(mineTabTag).setIndicator(mineTabTag).setContent(new Intent(this, PersonCenterActivity.class)));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so coming back from the settings page tests the
        // permission again.
        checkPermissionOnResume();
    }

    private void checkPermissionOnResume() {
        requestStoragePermission();
    }


    public void requestStoragePermission() {
        // Below Android M storage access is granted at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, this shows a hint and asks again; the first time it
            // asks directly. Otherwise it shows a dialog that points to the app's settings page.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.show("开启此权限才能正常显示图片");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("storage_permission_requested", false)) {
                // The flag is written before asking, so later resumes with no rationale go to the
                // settings dialog instead.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("storage_permission_requested", true).apply();
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                showConfirmDialog("在设置-应用-豆豆看点-权限中开启存储权限，以正常显示图片等功能", Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionRequestCode);
            }
        }
    }

    public void showConfirmDialog(String msg, String permission, int code) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        View view = View.inflate(this, R.layout.delete_confirm_dialog, null);
        TextView msg_tv = (TextView) view.findViewById(R.id.msg_tv);
        TextView confirm_btn = (TextView) view.findViewById(R.id.confirm_btn);
        confirm_btn.setText("去设置");

        msg_tv.setText(msg);

        view.findViewById(R.id.cancel_btn).setOnClickListener(new DismissDialogListener(this));
        confirm_btn.setOnClickListener(new OpenSettingsListener(this));
        // The custom view is set after show, because AlertDialog installs its own layout when
        // first shown and would replace an earlier content view.
        dialog.setContentView(view);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        super.dispatchKeyEvent(event);
        return true;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // With the default 2000 ms: a press at 10000 ms after a last press at 0 shows the hint
            // and records 10000. A press at 11500 is 1500 ms later, so the image cache is cleared
            // and the default back handling runs.
            if ((currentTime - lastBackPressTime) >= backPressInterval) {
                ToastUtil.showHint("再按一次退出");
                lastBackPressTime = currentTime;
                return true;
            }
            ImageLoader.getInstance().clearCache();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void choose(View view) {
        // Choosing the footer that is already selected returns early, so the tab is not set again.
        if (selectedView != null) {
            if (view == selectedView) {
                return;
            } else {
                selectedView.setSelected(false);
            }
        }
        selectedView = view;
        selectedView.setSelected(true);
        // A view that is none of the three footers still becomes selectedView, but the current tab
        // does not change.
        if (view == layout_home) {
            tabHost.setCurrentTabByTag(homeTabTag);
        } else if (view == layout_task_list) {
            tabHost.setCurrentTabByTag(taskTabTag);
        } else if (view == layout_mine) {
            tabHost.setCurrentTabByTag(mineTabTag);
        }
    }


    public void selectHomeTab() {
        choose(layout_home);
    }

    public void selectTaskListTab() {
        choose(layout_task_list);
    }

    public void selectMineTab() {
        choose(layout_mine);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_home:
                choose(view);
                break;
            case R.id.layout_task_list:
                choose(view);
                break;
            case R.id.layout_mine:
                choose(view);
                break;
        }
    }

    /**
     * currentPage picks the tab in selectTabFromIntent: 0 is home, 1 the task list, 2 mine.
     */
    public static void start(Activity context, int currentPage) {
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.putExtra("currentPage", currentPage);
        context.startActivity(intent);
    }
}
