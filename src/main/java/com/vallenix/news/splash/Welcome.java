/*
 * Splash screen that lets the user in only with the phone-state permission. onCreate shows the
 * splash image. Each onResume runs checkPhonePermission and, when it passes, schedules a
 * NavigateMainTask one second later on the shared main handler; onPause removes that task, so
 * leaving early cancels the jump. Without the permission the user is asked for it or shown a
 * dialog whose listeners read permissionDialog.
 */
package com.vallenix.news.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.news.R;
import com.example.ace.common.app.AppContext;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.DeviceUtils;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;

public class Welcome extends BaseActivity {


	/**
	 * Current permission dialog: showSettingsDialog replaces it, and both dialog listeners dismiss
	 * it.
	 */
	AlertDialog permissionDialog;
	/** The navigation waiting out the splash delay; cancelled when the splash pauses. */
	NavigateMainTask navigateTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcom);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// Throwable is caught, so a decode error, including an out-of-memory error, leaves the
		// image empty instead of stopping the launch.
		try {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.splash);
			((ImageView)findViewById(R.id.iv)).setImageBitmap(bitmap);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// This runs on every resume, so coming back from system settings after granting the
		// permission checks again and schedules navigation.
		if (checkPhonePermission()) {
			navigateAfterDelay(1*1000);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The next resume checks again and schedules a fresh navigation.
		AppContext.getInstance().getMainHandler().removeCallbacks(navigateTask);
	}


	/** “电话”权限检查，无此权限App无法使用。
	 *<br> 6.0及以上，如果未授予“电话权限”：可说明时短暂Toast说明并直接申请，从未申请过时直接申请，
	 * 否则弹窗提示去设置，提供去往设置界面的Button和退出App的Button。
	 *<br> 已授予时校验设备ID，无效则提示并关闭页面。 <br> */
	private boolean checkPhonePermission() {

		// Below API 23 the check passes straight to true, and the device ID is not examined.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
					ToastUtil.show( "资讯宝使用电话权限确定本机号码和设备ID，以保证账号登录的安全。");
					requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 20160328);
				} else if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("phone_permission_requested", false)) {
					// The flag is set on the first request; later, when no rationale is offered,
					// it sends the user to the settings dialog instead of asking again.
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("phone_permission_requested", true).apply();
					requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 20160328);
				} else {
					showSettingsDialog("资讯宝使用电话权限确定本机号码和设备ID，以保证账号登录的安全。"
							+ "资讯宝不会拨打其他号码或终止通话。\n请在设置-应用-资讯宝-权限中开启电话权限，以正常登录资讯宝。");
				}
				return false;
			} else {
				String deviceId = DeviceUtils.getDeviceId();
				// 设备ID为空或全为0时视为设备异常
				if (StringUtils.isEmpty(deviceId) || !hasNonZeroChar(deviceId)) {
					ToastUtil.show("设备异常，无法使用，请确认是否有拦截读取手机信息权限");

					// The splash closes without scheduling navigation.
					finish();
					return false;
				} else {
					return true;
				}
			}
		}
		return true;
	}

	/** 判断有无非0字符*/
	private boolean hasNonZeroChar(String deviceId) {
		// Splits the ID into one-character strings and returns true at the first one that is not
		// "0"; for "0005" it returns true on the fourth character, while an empty ID returns
		// false.
		String[] chars = new String[deviceId.length()];
		for (int i = 0, n = deviceId.length(); i < n; i++) {
			chars[i] = deviceId.substring(i, i + 1);
		}
		for (String s : chars) {
			if (!"0".equals(s)) {
				return true;
			}
		}
		return false;
	}

	private void showSettingsDialog(String notice) {
		// Any earlier dialog is dismissed before a new one is built, so repeated resumes do not
		// stack dialogs.
		if (permissionDialog!=null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
		}
		permissionDialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its content view is replaced, since AlertDialog installs its
		// own layout when first created; it cannot be cancelled, so its two buttons are the only
		// way out.
		permissionDialog.show();
		permissionDialog.setCancelable(false);
		final View view = View.inflate(this, R.layout.delete_confirm_dialog, null);
		TextView msg_tv = (TextView) view.findViewById(R.id.msg_tv);
		TextView confirm_btn = (TextView) view.findViewById(R.id.confirm_btn);
		confirm_btn.setText("去设置");
		msg_tv.setText(notice);
		view.findViewById(R.id.cancel_btn).setOnClickListener(new ExitAppListener(this));
		confirm_btn.setOnClickListener(new OpenSettingsListener(this));
		permissionDialog.setContentView(view);
	}

	public void navigateAfterDelay(int delay) {

		// Kept in navigateTask so onPause can remove this exact instance; the delay is in
		// milliseconds, 1000 from onResume.
		navigateTask = new NavigateMainTask(this);
		AppContext.getInstance().getMainHandler().postDelayed(navigateTask, delay);
	}
}
