/*
 * Shows a teacher's two content screens, a course-learning fragment and a personal-notice
 * fragment, as tabs of a FragmentTabHost with blank indicators, so a row of plain buttons does the
 * switching. onCreate sets up the host before adding tabs. It also looks up the buttons before the
 * starting-tab switch, because changeView writes their backgrounds. Each tab button click calls
 * changeView to move the highlight and then selects the tab by its tag. The other buttons finish
 * the activity or start the common-query or download screens, and users whose role string is "3"
 * never see the common-query button.
 */
package com.albeto.ycjy.ui.activity.teacher.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.Button;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.CommonWDTZFragment;
import com.albeto.ycjy.ui.activity.downloadmanage.DownloadActivity;
import com.albeto.ycjy.ui.activity.teacher.commonquery.TeacherMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.activity.teacher.coursemanage.TeacherCourseLearnFragment;
import com.albeto.ycjy.ui.common.UIConstant;

public class TeacherMainTabViewActivity extends FragmentActivity{
	
	private Button courseLearningButton;
	private Button personalNoticeButton;
	private Button commonFunctionButton;
	private Button downloadManageButton;
	private Button backButton;

	/**
	 * Tab tags given to newTabSpec; setCurrentTabByTag must receive these same strings to find a
	 * tab.
	 */
	private static final String TAB_COURSE_LEARNING = "kcxx";
	private static final String TAB_PERSONAL_NOTICE = "wdtz";
	
	private FragmentTabHost tabHost;
	
	public FragmentTabHost getTabHost() {
		return tabHost;
	}

	/**
	 * Read only by the switch in onCreate, which first overwrites it from the intent, so a value
	 * set through setTabFlag before that point is replaced.
	 */
	private int tabFlag;

	public void setTabFlag(int tabFlag) {
		this.tabFlag = tabFlag;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.teacher_main_tab_view);
		
		// "TabName" selects the starting tab: UIConstant.COURSE_LEARNING or
		// UIConstant.PERSONAL_NOTICE. Any other value, including the -1 default when the extra is
		// absent, leaves the host's default tab and the buttons' layout backgrounds untouched.
		tabFlag = getIntent().getIntExtra("TabName", -1);

		tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
		// Must precede addTab; the tab fragments are placed into the given content container
		// through this activity's support fragment manager.
		tabHost.setup(this, getSupportFragmentManager(), R.id.teacher_main_content_container);
		tabHost.addTab(tabHost.newTabSpec(TAB_COURSE_LEARNING).setIndicator(""), TeacherCourseLearnFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec(TAB_PERSONAL_NOTICE).setIndicator(""), CommonWDTZFragment.class, null);
		
		courseLearningButton = (Button)findViewById(R.id.teacher_radio_course_learning);
		personalNoticeButton = (Button)findViewById(R.id.teacher_radio_personal_notice);
		commonFunctionButton = (Button)findViewById(R.id.teacher_radio_common_query);
		
		if(AlbetoApplication.getInstance().getUserInfoOfRole().equals("3")){
			commonFunctionButton.setVisibility(View.GONE);
		}
		downloadManageButton = (Button)findViewById(R.id.teacher_radio_download_management);
		backButton = (Button)findViewById(R.id.teacher_radio_nagivation);
		
		courseLearningButton.setOnClickListener(myOnClickListener);
		personalNoticeButton.setOnClickListener(myOnClickListener);
		commonFunctionButton.setOnClickListener(myOnClickListener);
		downloadManageButton.setOnClickListener(myOnClickListener);
		backButton.setOnClickListener(myOnClickListener);
		
		switch (tabFlag) {
		case UIConstant.COURSE_LEARNING:
			tabHost.setCurrentTabByTag(TAB_COURSE_LEARNING);
			changeView(R.id.teacher_radio_course_learning);
			break;
		case UIConstant.PERSONAL_NOTICE:
			tabHost.setCurrentTabByTag(TAB_PERSONAL_NOTICE);
			changeView(R.id.teacher_radio_personal_notice);
			break;
		default:
			break;
		}
	}


	
	
	/**
	 * Highlights one of the two tab buttons: the given id gets tab4_4_2 and the other button gets
	 * tab4_4_1. Any id other than the course-learning button counts as the notice button, so
	 * changeView(R.id.teacher_radio_personal_notice) sets course to tab4_4_1 and notice to
	 * tab4_4_2.
	 */
	private void changeView(int checkId) {
		if (checkId == R.id.teacher_radio_course_learning) {
			courseLearningButton.setBackgroundResource(R.drawable.tab4_4_2);
			personalNoticeButton.setBackgroundResource(R.drawable.tab4_4_1);
		} else {
			courseLearningButton.setBackgroundResource(R.drawable.tab4_4_1);
			personalNoticeButton.setBackgroundResource(R.drawable.tab4_4_2);
		}
	}
	
	private View.OnClickListener myOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			// Closes this screen and returns to the activity beneath it.
			case R.id.teacher_radio_nagivation:
				finish();
				break;
			case R.id.teacher_radio_course_learning:
				changeView(R.id.teacher_radio_course_learning);
				tabHost.setCurrentTabByTag(TAB_COURSE_LEARNING);
				break;
			case R.id.teacher_radio_personal_notice:
				changeView(R.id.teacher_radio_personal_notice);
				// Before notices are shown, the top entry of the fragment back stack is popped if
				// one exists; popBackStack is asynchronous and removes only one entry, and
				// switching to course learning does no such pop.
				if(getSupportFragmentManager().getBackStackEntryCount()!=0)
					getSupportFragmentManager().popBackStack();
				tabHost.setCurrentTabByTag(TAB_PERSONAL_NOTICE);
				break;
			case R.id.teacher_radio_common_query:
				Intent commonQueryIntent = new Intent(TeacherMainTabViewActivity.this, TeacherMainTabViewCommonQueryActivity.class);
				startActivity(commonQueryIntent);
				break;
			case R.id.teacher_radio_download_management:
				Intent downloadIntent = new Intent(TeacherMainTabViewActivity.this, DownloadActivity.class);
				startActivity(downloadIntent);
				break;
			}
		}
	};
}
