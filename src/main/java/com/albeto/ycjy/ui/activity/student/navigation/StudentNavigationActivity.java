/*
 * Student home screen that greets the user by name and routes to the main features. Course
 * learning and personal notices both open StudentMainTabViewActivity through one shared Intent and
 * differ only in the "TabName" extra. Common query and download management open their own
 * activities, logout shows a confirmation dialog fragment, and the home button finishes this
 * screen. onResume stops the study-time refresh service when the application reports it running
 * and clears that flag.
 */
package com.albeto.ycjy.ui.activity.student.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.LogoutDialogFragment;
import com.albeto.ycjy.ui.activity.downloadmanage.DownloadActivity;
import com.albeto.ycjy.ui.activity.student.commonquery.StudentMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.common.UIConstant;

public class StudentNavigationActivity extends FragmentActivity implements android.view.View.OnClickListener {

	private Button logoutBt;//注销按钮
	private Button homePageBt;//主页键
	private ImageButton courseLearningBt;//课程学习键
	private ImageButton personalNoticeBt;//个人通知键
	private ImageButton commonQueryBt;//常用查询
	private ImageButton downloadManagementBt;//下载管理
	private TextView nameTv;//学生姓名
	/**
	 * Created once in onCreate and reused; each putExtra replaces the previous "TabName" value, so
	 * every launch carries only the latest choice.
	 */
	private Intent courseIntent;// 课程学习/个人通知界面的Intent
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_navigation);
		courseLearningBt = (ImageButton) findViewById(R.id.student_nagivation_courselearning_ib);
		personalNoticeBt = (ImageButton) findViewById(R.id.student_nagivation_personal_notice_ib);
		commonQueryBt = (ImageButton) findViewById(R.id.student_nagivation_common_query_ib);
		downloadManagementBt = (ImageButton) findViewById(R.id.student_nagivation_download_management_ib);
		homePageBt = (Button) findViewById(R.id.student_title_homepage_bt);
		logoutBt = (Button) findViewById(R.id.student_title_logout_bt);
		nameTv = (TextView) findViewById(R.id.student_welcome_tv);
		nameTv.setText(AlbetoApplication.getInstance().getUserInfoOfName());
		courseIntent = new Intent(this,StudentMainTabViewActivity.class);
		//设置响应按钮
		logoutBt.setOnClickListener(this);
		homePageBt.setOnClickListener(this);
		courseLearningBt.setOnClickListener(this);
		personalNoticeBt.setOnClickListener(this);
		commonQueryBt.setOnClickListener(this);
		downloadManagementBt.setOnClickListener(this);
	}
	
	

    @Override
    public void onResume() {
    	// Stops the service by its action name and resets the application flag, matching the check
    	// in StudentTKMNActivity.onResume.
    	if(AlbetoApplication.getInstance().isRefreshStudyTimeRuning()){
    		Intent i = new Intent(RefreshStudyTimeService.NAME);
    		stopService(i);
    		AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
    	}
        super.onResume();
    }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.student_title_homepage_bt://点击主页键
			finish();
			break;
		case R.id.student_title_logout_bt://点击注销键
			//DialogFragment，显示确定或取消的按钮
			LogoutDialogFragment dialog = new LogoutDialogFragment();
			// The dialog gets this activity before show; "logout" is the tag it is registered
			// under in the fragment manager.
			dialog.setRequestActivity(StudentNavigationActivity.this);
			dialog.show(getSupportFragmentManager(), "logout");
			break;
		case R.id.student_nagivation_courselearning_ib://点击课程学习键
			// Example: tapping course learning, coming back, then tapping personal notice changes
			// the extra from COURSE_LEARNING to PERSONAL_NOTICE, and the tab host opens on "wdtz".
			courseIntent.putExtra("TabName", UIConstant.COURSE_LEARNING);
			startActivity(courseIntent);
			break;
		case R.id.student_nagivation_personal_notice_ib://点击个人通知键
			courseIntent.putExtra("TabName", UIConstant.PERSONAL_NOTICE);
			startActivity(courseIntent);
			break;
		case R.id.student_nagivation_common_query_ib: //点击常用管理
			//学生常用管理界面
			Intent i = new Intent(this,StudentMainTabViewCommonQueryActivity.class);
			startActivity(i);
			break;
		case R.id.student_nagivation_download_management_ib:
			//下载管理界面
			Intent downloadIntent = new Intent(this, DownloadActivity.class);
			this.startActivity(downloadIntent);
			break;
		}
	}
	
}
