/*
 * Shows the about screen. onCreate inflates the layout, sets a long press on the logo that toasts
 * the device model and brand, and hides the new-version badge. onClick sends taps on the header
 * back button, the partner and official-site rows (each opened in the in-app web view in its
 * normal mode) and the agreement row to their targets, and ignores any other id.
 */
package com.vallenix.news.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vallenix.news.R;
import com.vallenix.news.agreement.AgreementActivity;
import com.vallenix.news.webview.MyWebview;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.util.StringUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Badge view looked up in onCreate; hideNewVersionView dereferences it, so it must only be
	 * called after that lookup.
	 */
	View newVersionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		//logo长按显示设备信息
		findViewById(R.id.logo_iv).setOnLongClickListener(this);

		//有新版本图标，默认不显示
		newVersionView = findViewById(R.id.new_version_iv);
		hideNewVersionView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.maintab_activity_head_left_btn:
				finish();
				break;

			case R.id.partner_lay:
				startActivity(MyWebview.start(this, "http://portal.example/faq/partner.html", "normaltype"));
				break;
			case R.id.official_site_lay:
				startActivity(MyWebview.start(this, "http://portal.example/", "normaltype"));
				break;

			case R.id.layout_agreement:
				startActivity(new Intent(this, AgreementActivity.class));
				break;
			
				
			default:
				break;
		}
	}

	public void hideNewVersionView() {
		newVersionView.setVisibility(View.GONE);
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning false marks the long press as not consumed, so the view's default long-press
		// handling can still run after the toast.
		Toast.makeText(this, StringUtils.getDeviceModel() + " " + StringUtils.getDeviceBrand(), Toast.LENGTH_LONG).show();
		return false;
	}
}
