/*
 * Hosts the spkj, ckzl and tklx fragments in a FragmentTabHost and uses a RadioGroup as the
 * visible tab bar; the tkmn radio button opens a separate activity instead. The TabName extra
 * chooses the starting tab. Each onStart fetches the course menu on a worker thread, and
 * getHandler shows or hides each radio button by whether its label is a menu name, hiding all of
 * them on failure or null. onResume stops the study-time refresh service when the application
 * reports it running.
 */
package com.albeto.ycjy.ui.activity.student.courselearning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonMenuResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

public class StudentTKKCTabViewActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener{
	
	private FragmentTabHost tabhost;
	private RadioGroup tab;
	private RadioButton spkjRadioButton, ckzlRadioButton, tklxRadioButton, tkmnRadioButton;
	private static final String TAB_SPKJ = "spkj";
	private static final String TAB_CKZL = "ckzl";
	private static final String TAB_TKLX = "tklx";
	private ProgressDialog mpDialog;
	/**
	 * Read from the TabName extra; the default of -1 matches no case of the switch, so the host
	 * stays on its first added tab.
	 */
	private int tabFlag;
	private Handler getHandler;
	private CourseCommonMenuResult result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_tkkc_tab_view);
		
		tabFlag = getIntent().getIntExtra("TabName", -1);
		//	页签初始化
		tabhost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabhost.setup(this, getSupportFragmentManager(), R.id.student_tkkc_content_container);
		
		// 加入页签
		tabhost.addTab(tabhost.newTabSpec(TAB_SPKJ).setIndicator(""), StudentSPKJFragment.class, null);
		tabhost.addTab(tabhost.newTabSpec(TAB_CKZL).setIndicator(""), StudentCKZLFragment.class, null);
		tabhost.addTab(tabhost.newTabSpec(TAB_TKLX).setIndicator(""), StudentTKLXFragment.class, null);
		
		//设置页签
		tab = (RadioGroup) findViewById(R.id.student_tkkc_tab);
		spkjRadioButton = (RadioButton) findViewById(R.id.student_radio_tkkc_spkj);
		ckzlRadioButton = (RadioButton) findViewById(R.id.student_radio_tkkc_ckzl);
		tklxRadioButton = (RadioButton) findViewById(R.id.student_radio_tkkc_tklx);
		tkmnRadioButton = (RadioButton) findViewById(R.id.student_radio_tkkc_tkmn);
		tab.setOnCheckedChangeListener(this);
		
		// 设置handler
		getHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Guarded because the dialog may already be closed when a reply arrives.
				if(mpDialog.isShowing())mpDialog.dismiss();
				result = (CourseCommonMenuResult) msg.obj;
				// A null or failed result hides every radio button, leaving only the content
				// already shown.
				if(result != null && result.isSuccess()){
					checkMenu();
				}else{
					removeAllMenu();
					Toast.makeText(StudentTKKCTabViewActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
				return false;
			}
		});
		// ProcessDialog初始化
		mpDialog = new ProgressDialog(this);
		mpDialog.setIndeterminate(false);
		mpDialog.setCancelable(false);
		mpDialog.setMessage(getResources().getString(R.string.net_download));
		
		// 跳转到指定的页面
		switch (tabFlag){
			case UIConstant.SPKJ:
				tabhost.setCurrentTabByTag(TAB_SPKJ);
				// The listener is already registered, so checking the button also calls
				// onCheckedChanged, which selects the same tab again.
				spkjRadioButton.setChecked(true);
				break;
			case UIConstant.CKZL:
				tabhost.setCurrentTabByTag(TAB_CKZL);
				ckzlRadioButton.setChecked(true);
				break;
			case UIConstant.TKLX:
				tabhost.setCurrentTabByTag(TAB_TKLX);
				tklxRadioButton.setChecked(true);
				break;
		}
	}
	
	private Runnable getMenuR = new Runnable() {
		
		@Override
		public void run() {
			User user = new User();
			
			Message msg = getHandler.obtainMessage();
			msg.obj = user.getCourseMenu();
			getHandler.sendMessage(msg);
		}
	};
	
	
	@Override
	protected void onStart() {
		// onStart runs on every return to the foreground, so the menu is fetched again each time;
		// the reply is posted to the main thread and cannot be handled before the dialog is shown
		// below.
		Thread t = new Thread(getMenuR);
		t.start();
		mpDialog.show();
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		// Stops the study-time refresh service and clears the application's flag so later checks
		// see it as stopped.
		if (AlbetoApplication.getInstance().isRefreshStudyTimeRuning()) {
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			stopService(i);
			AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
		}
		super.onResume();
	}
	
	private void checkMenu(){
		// Each button is set both ways, so a later fetch can bring back a button hidden earlier.
		if (!result.isContainsName(spkjRadioButton.getText().toString())) {
			spkjRadioButton.setVisibility(View.GONE);
		} else {
			spkjRadioButton.setVisibility(View.VISIBLE);
		}
		
		if (!result.isContainsName(ckzlRadioButton.getText().toString())){
			ckzlRadioButton.setVisibility(View.GONE);
		} else {
			ckzlRadioButton.setVisibility(View.VISIBLE);
		}
		
		if (!result.isContainsName(tklxRadioButton.getText().toString())){
			tklxRadioButton.setVisibility(View.GONE);
		} else {
			tklxRadioButton.setVisibility(View.VISIBLE);
		}
		
		if (!result.isContainsName(tkmnRadioButton.getText().toString())){
			tkmnRadioButton.setVisibility(View.GONE);
		} else {
			tkmnRadioButton.setVisibility(View.VISIBLE);
		}
	}
	
	private void removeAllMenu(){
		spkjRadioButton.setVisibility(View.GONE);
		ckzlRadioButton.setVisibility(View.GONE);
		tklxRadioButton.setVisibility(View.GONE);
		tkmnRadioButton.setVisibility(View.GONE);
	}
	

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// The RadioGroup only reports a change, so tapping an already checked button does nothing
		// here.
		switch (checkedId){
			case R.id.student_radio_tkkc_spkj:
				tabhost.setCurrentTabByTag(TAB_SPKJ);
				break;
			case R.id.student_radio_tkkc_ckzl:
				tabhost.setCurrentTabByTag(TAB_CKZL);
				break;
			case R.id.student_radio_tkkc_tkmn:
				// The tkmn button stays checked after launching, while the host keeps showing the
				// previous fragment.
				Intent tkmnIntent = new Intent(this,StudentTKMNActivity.class);
				startActivity(tkmnIntent);
				break;
			case R.id.student_radio_tkkc_tklx:
				tabhost.setCurrentTabByTag(TAB_TKLX);
				break;
		}
		
	}
}
