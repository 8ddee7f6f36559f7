/*
 * Serves as the teacher's home menu: four image buttons open feature screens, and two title
 * buttons either leave the screen or ask to log out, all routed through this activity's one
 * onClick. The course and notice buttons open the same tabbed activity and differ only in the
 * integer "TabName" extra that picks its starting tab. The welcome text shows the application's
 * stored user name. As in the tabbed screen, role "3" hides the common-query button.
 */
package com.albeto.ycjy.ui.activity.teacher.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.LogoutDialogFragment;
import com.albeto.ycjy.ui.activity.downloadmanage.DownloadActivity;
import com.albeto.ycjy.ui.activity.teacher.commonquery.TeacherMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.common.UIConstant;

public class TeacherNavigationActivity extends FragmentActivity implements View.OnClickListener{
	private ImageButton courseManagementBt;
	private ImageButton personalNoticeBt;
	private ImageButton commonQueryBt;
	private ImageButton downloadManagementBt;
	private Button homePageBt;
	private Button logoutBt;
	private TextView welcomeTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.teacher_navigation);
		
		courseManagementBt = (ImageButton)findViewById(R.id.teacher_nagivation_coursemanagement_ib);
		personalNoticeBt = (ImageButton)findViewById(R.id.teacher_nagivation_personal_notice_ib);
		commonQueryBt = (ImageButton)findViewById(R.id.teacher_nagivation_common_query_ib);
		
		if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("3")){
			commonQueryBt.setVisibility(View.GONE);
		}
		
		downloadManagementBt = (ImageButton)findViewById(R.id.teacher_nagivation_download_management_ib);
		homePageBt = (Button)findViewById(R.id.teacher_title_homepage_bt);
		logoutBt = (Button)findViewById(R.id.teacher_title_logout_bt);
		
		welcomeTv= (TextView)findViewById(R.id.teacher_welcome_tv);
		welcomeTv.setText(AlbetoApplication.getInstance().getUserInfoOfName());
		
		courseManagementBt.setOnClickListener(this);
		personalNoticeBt.setOnClickListener(this);
		commonQueryBt.setOnClickListener(this);
		downloadManagementBt.setOnClickListener(this);
		homePageBt.setOnClickListener(this);
		logoutBt.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			// Home closes this menu, returning to the activity beneath it.
			case R.id.teacher_title_homepage_bt:
				finish();
				break;
			case R.id.teacher_title_logout_bt:
				// The dialog is handed this activity through setRequestActivity and is shown
				// through the support fragment manager under the "logout" tag.
				LogoutDialogFragment dialog = new LogoutDialogFragment();
				dialog.setRequestActivity(this);
				dialog.show(getSupportFragmentManager(), "logout");
				break;
			case R.id.teacher_nagivation_coursemanagement_ib:
				Intent courseIntent = new Intent(TeacherNavigationActivity.this, TeacherMainTabViewActivity.class);
				// This value must match a case of the switch in
				// TeacherMainTabViewActivity.onCreate; otherwise that screen opens on the host's
				// default tab with the layout's own button backgrounds.
				courseIntent.putExtra("TabName", UIConstant.COURSE_LEARNING);
				startActivity(courseIntent);
				break;
			case R.id.teacher_nagivation_personal_notice_ib:
				Intent noticeIntent = new Intent(TeacherNavigationActivity.this, TeacherMainTabViewActivity.class);
				noticeIntent.putExtra("TabName", UIConstant.PERSONAL_NOTICE);
				startActivity(noticeIntent);
				break;
			case R.id.teacher_nagivation_common_query_ib:
				Intent commonIntent = new Intent(TeacherNavigationActivity.this, TeacherMainTabViewCommonQueryActivity.class);
				startActivity(commonIntent);
				break;
			case R.id.teacher_nagivation_download_management_ib:
				Intent downloadIntent = new Intent(TeacherNavigationActivity.this, DownloadActivity.class);
				startActivity(downloadIntent);
				break;	
		}
	}
}
