/*
 * Hosts the download manager screen: a FragmentTabHost holds a downloading tab and a downloaded
 * tab, and a radio group acts as the visible tab bar that switches between them. On resume it also
 * stops the study-time refresh service if the application flag says it is running, then clears
 * that flag.
 */
package com.albeto.ycjy.ui.activity.downloadmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

/**
 * 下载管理界面的控制界面
 * 
 * 
 */
public class DownloadActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
	private FragmentTabHost tabHost;
	private RadioButton downloadingRb;
	private RadioGroup rg;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.download_management);
		init();
		// Checking the button fires the listener registered in init, so the downloading tab opens
		// on first show.
		downloadingRb.setChecked(true);
	}

	@Override
	protected void onResume() {
		if (AlbetoApplication.getInstance().isRefreshStudyTimeRuning()) {
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			stopService(i);
			AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
		}
		super.onResume();
	}

	private void init() {
		rg = (RadioGroup) findViewById(R.id.download_manage_main_tab);
		downloadingRb = (RadioButton) findViewById(R.id.download_manage_radio_downloading);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		rg.setOnCheckedChangeListener(this);

		tabHost.setup(this, getSupportFragmentManager(), R.id.download_manage_content_container);
		// 添加 tab 各项信息
		tabHost.addTab(tabHost.newTabSpec("downloading").setIndicator(""), DownloadingFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("downloaded").setIndicator(""), DownloadedFragment.class, null);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.download_manage_radio_downloading:
			tabHost.setCurrentTabByTag("downloading");
			break;
		// Any id other than the downloading button selects the downloaded tab.
		default:
			tabHost.setCurrentTabByTag("downloaded");

		}

	}

}
