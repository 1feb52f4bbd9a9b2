/*
 * Settings home screen. onCreate shows the size of the image loader's cache directory. onClick
 * routes rows to the change-password, feedback and about screens, clears that cache, or opens a
 * logout confirmation. The logout dialog pairs DismissDialogListener for cancel with
 * LogoutConfirmListener for confirm, and both hold this activity and the dialog.
 */
package com.vallenix.news.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.change_password.ChangePasswordActivity;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.ConfirmDialog;
import com.example.ace.common.util.FileUtils;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;
import com.ff.imgloader.ImageLoader;

import java.io.File;

/**
 * 设置首页
 *
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by SettingsActivity_ViewBinding; updateCacheSize dereferences it, so the binding
     * has to be in place before that call in onCreate.
     */
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        updateCacheSize();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.maintab_activity_head_left_btn:
                finish();
                break;
            case R.id.layout_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.layout_feed_back:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.layout_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.layout_clear_cache:
                // The cache is only deleted when its measured size is above zero; otherwise the
                // user just gets a toast saying there is nothing to clean.
                if (FileUtils.getFileSize(ImageLoader.CACHE_IMAGE_PATH, 1) > 0) {
                    // After deleting the directory tree, the label is refreshed so it shows the
                    // new size.
                    StringUtils.delete(new File(ImageLoader.CACHE_IMAGE_PATH), true);
                    updateCacheSize();
                } else {
                    ToastUtil.show("无需清理", Toast.LENGTH_SHORT);

                }
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the formatted size of the image cache directory into the label; it is called on
     * create and after each clear.
     */
    private void updateCacheSize() {
        tv_cache_size.setText(FileUtils.formatFileSize(ImageLoader.CACHE_IMAGE_PATH));
    }


    /**
     * Builds and shows the logout confirmation; cancel only closes it, while confirm clears the
     * user and finishes this screen with a result code.
     */
    public void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("确定退出?");
        dialog.setMessage("退出账号后,将无法正常获得阅读,签到等奖励");
        dialog.setNegativeButton("取消", new DismissDialogListener(this, dialog));
        dialog.setPositiveButton("确定", new LogoutConfirmListener(this, dialog));
        dialog.show();
    }


}
