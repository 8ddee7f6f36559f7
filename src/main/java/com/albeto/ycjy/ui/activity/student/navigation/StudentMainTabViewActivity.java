/*
 * Hosts two fragment tabs, "kcxx" for course learning and "wdtz" for personal notices, in one
 * container, driven by custom buttons instead of the tab indicators. onCreate builds the tabs,
 * wires a shared click listener, and picks the starting tab from the "TabName" extra. changeView
 * swaps the backgrounds of the two tab buttons to mark the selected one. The other buttons finish
 * the activity or open the common-query and download screens. onResume restarts the study-time
 * refresh service when the application's restart flag is set.
 */
package com.albeto.ycjy.ui.activity.student.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.Button;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.CommonWDTZFragment;
import com.albeto.ycjy.ui.activity.downloadmanage.DownloadActivity;
import com.albeto.ycjy.ui.activity.student.commonquery.StudentMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.activity.student.courselearning.StudentCourseLearningFragment;
import com.albeto.ycjy.ui.common.UIConstant;

public class StudentMainTabViewActivity extends FragmentActivity{
	
	private FragmentTabHost tabHost;//TabHost
	private Button courseLearningButton;//课程学习按钮
	private Button personalNoticeButton;//个人通知按钮
	private Button commonFunctionButton;//常用功能按钮
	private Button downloadManageButton;//下载管理
	private Button backButton;//返回键
	/**
	 * UIConstant.COURSE_LEARNING selects course learning, UIConstant.PERSONAL_NOTICE selects
	 * notices; any other value leaves the tab host's default tab and the button backgrounds
	 * unchanged.
	 */
	private int tabFlag;
	
	/**
	 * Returns the host built in onCreate; it is null before onCreate runs.
	 */
	public FragmentTabHost getTabHost() {
		return tabHost;
	}
	
	public void setTabFlag(int i){
		tabFlag = i;
	}

	/**
	 * 按钮的监听
	 */
	private View.OnClickListener myOnClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Dispatches on the clicked view's id; ids not listed here do nothing.
			switch (v.getId()) {
			case R.id.student_radio_nagivation:
				finish();
				break;
				
			case R.id.student_radio_course_learning:
				changeView(R.id.student_radio_course_learning);
				// The tag must match a spec added in onCreate; both tab buttons call changeView
				// before switching so the highlight and the content change together.
				tabHost.setCurrentTabByTag("kcxx");
				break;
			case R.id.student_radio_personal_notice:
				changeView(R.id.student_radio_personal_notice);
//				清除自己这个Fragment内部的BackStack，以达到每次点击个人通知都不显示二级列表
				if(getSupportFragmentManager().getBackStackEntryCount()!=0){
					// Pops only the top entry; the count check skips the call when nothing is
					// stacked.
					getSupportFragmentManager().popBackStack();
				}
				tabHost.setCurrentTabByTag("wdtz");
				break;
			case R.id.student_radio_common_query:
				//学生常用管理界面
				Intent i = new Intent(StudentMainTabViewActivity.this,StudentMainTabViewCommonQueryActivity.class);
				startActivity(i);
				break;
			case R.id.student_radio_download_management:
				//下载管理界面
				Intent downloadIntent = new Intent(StudentMainTabViewActivity.this, DownloadActivity.class);
				StudentMainTabViewActivity.this.startActivity(downloadIntent);
				break;
			}
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_main_tab_view);
		
		// Without the extra the value is 0, and the switch below selects a tab only if 0 equals
		// one of the two constants.
		tabFlag = getIntent().getIntExtra("TabName", 0);
		
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must come before addTab; the tab fragments are placed in
		// student_main_content_container.
		tabHost.setup(this,getSupportFragmentManager(),R.id.student_main_content_container);
		// Indicators are empty strings, so tabs change only through setCurrentTabByTag calls
		// driven by the custom buttons.
		tabHost.addTab(tabHost.newTabSpec("kcxx").setIndicator(""),StudentCourseLearningFragment.class,null);
		tabHost.addTab(tabHost.newTabSpec("wdtz").setIndicator(""),CommonWDTZFragment.class,null);
		
		courseLearningButton = (Button) findViewById(R.id.student_radio_course_learning);
		personalNoticeButton = (Button) findViewById(R.id.student_radio_personal_notice);
		commonFunctionButton = (Button) findViewById(R.id.student_radio_common_query);
		downloadManageButton = (Button) findViewById(R.id.student_radio_download_management);
		backButton = (Button) findViewById(R.id.student_radio_nagivation);
		courseLearningButton.setOnClickListener(myOnClickListener);
		personalNoticeButton.setOnClickListener(myOnClickListener);
		commonFunctionButton.setOnClickListener(myOnClickListener);
		downloadManageButton.setOnClickListener(myOnClickListener);
		backButton.setOnClickListener(myOnClickListener);
		
		// Example: TabName = UIConstant.PERSONAL_NOTICE selects "wdtz" and gives the notice button
		// the tab4_4_2 background and the course button tab4_4_1.
		switch(tabFlag){
		case UIConstant.COURSE_LEARNING:
			tabHost.setCurrentTabByTag("kcxx");
			changeView(R.id.student_radio_course_learning);
			break;
		case UIConstant.PERSONAL_NOTICE:
			tabHost.setCurrentTabByTag("wdtz");
			changeView(R.id.student_radio_personal_notice);
			break;
		}
		
	}
	
	/**
     * 切换TAB选项卡时界面的变化
     * @param id
     */
	private void changeView(int id) {
		// Any id other than the course-learning button marks notices as selected; each call gives
		// one button tab4_4_2 and the other tab4_4_1.
		if(id == R.id.student_radio_course_learning){
			courseLearningButton.setBackgroundResource(R.drawable.tab4_4_2);
			personalNoticeButton.setBackgroundResource(R.drawable.tab4_4_1);
		}else{
			courseLearningButton.setBackgroundResource(R.drawable.tab4_4_1);
			personalNoticeButton.setBackgroundResource(R.drawable.tab4_4_2);
		}
	}
	
	@Override
	protected void onResume() {
		//重启刷新学习时长这个服务
		if(AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()){
			// The restart flag is only read here, not cleared, so each resume starts the service
			// again while the flag stays set.
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			startService(i);
		}
		super.onResume();
	}
	
}
