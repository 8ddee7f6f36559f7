/*
 * Hosts five student query tabs: a RadioGroup at the bottom selects which fragment fills a frame
 * and sets the title text. Each tab is keyed by a string tag that rbtChangeSelect,
 * getTitleNameByTag and creatFragment each map through the same if-chain, so a new tab needs an
 * entry in all three and a case in the radio listener. changeFragment is the single entry point,
 * called once from onCreate for the money tab and then from the radio listener. onResume also
 * stops a study-time refresh service if the application marks it as running.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.QuestionnaireFragment;

/**
 * 实现学生常用查询Activity
 *
 */
public class StudentMainTabViewCommonQueryActivity extends FragmentActivity{
	
	/**
	 * These tags name each fragment in the FragmentManager and are also the keys for titles and
	 * radio buttons.
	 */
	private static final String VIEW_MONEY_MANAGEMENT = "money"; //财务管理
	private static final String VIEW_TEST_MANAGEMENT = "test"; //考试选课
	private static final String VIEW_EDUCATIONAL_QUERY = "education"; //教务管理查询
	private static final String VIEW_TEACHING_MANAGEMENT = "teaching"; //教学管理
	private static final String VIEW_QUESTIONNAIRE = "questionnaire"; //问卷调查
	
	private RadioGroup  mRadioGroup = null;
	private RadioButton moneyManagementRadioButton = null; //财务管理
	private RadioButton testManagementRadioButton = null; //考试管理	
	private RadioButton educationalQueryRadioButton = null; //教务管理查询
	private RadioButton teachingManagementRadioButton = null; //教学管理
	private RadioButton questionnaireRadioButton = null; //问卷调查
	private TextView title = null;
	private Button btRet =null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_common_query_tab_view); 
		uiInitial();
		// The listener is already attached by uiInitial, so checking the money button here also
		// runs the radio listener.
		changeFragment(VIEW_MONEY_MANAGEMENT);
	}
	@Override
	protected void onResume(){
		// Each time the screen comes to the front, a running RefreshStudyTimeService is stopped
		// and the application flag is cleared to match.
		if(AlbetoApplication.getInstance().isRefreshStudyTimeRuning()){
			Intent mIntent = new Intent(RefreshStudyTimeService.NAME);
			stopService(mIntent);
			AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
		}
		super.onResume();
	}
	
	private void uiInitial(){
		mRadioGroup = (RadioGroup)super.findViewById(R.id.student_common_query_tab);
		//按钮
		moneyManagementRadioButton = (RadioButton)super.findViewById(R.id.student_radio_money_management); 
		testManagementRadioButton = (RadioButton)super.findViewById(R.id.student_radio_test_management); 
		educationalQueryRadioButton = (RadioButton)super.findViewById(R.id.student_radio_educational_query); 
		teachingManagementRadioButton = (RadioButton)super.findViewById(R.id.student_radio_teaching_management); 
		questionnaireRadioButton = (RadioButton)super.findViewById(R.id.student_radio_questionnaire); 
		title = (TextView)super.findViewById(R.id.student_nagivation_common_query_ib_two);
		
		//为radiogroup设置监听事件
		mRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListenerImp());
		
		btRet = (Button)findViewById(R.id.student_common_query_back_bt);
		btRet.setOnClickListener(btRetClickListener);
	}
	
	/**
	 * Checking a button that is not yet checked fires the group's listener, which calls
	 * changeFragment again with the same tag. In that inner call the button is already checked, so
	 * the nesting stops after one level. An unknown tag changes nothing.
	 */
	private void rbtChangeSelect(String fTag) {
		if (fTag.equals(VIEW_MONEY_MANAGEMENT)) {
			moneyManagementRadioButton.setChecked(true);
		}else if (fTag.equals(VIEW_TEST_MANAGEMENT)) {
			testManagementRadioButton.setChecked(true);
		}else if (fTag.equals(VIEW_EDUCATIONAL_QUERY)) {
			educationalQueryRadioButton.setChecked(true);
		}else if (fTag.equals(VIEW_TEACHING_MANAGEMENT)) {
			teachingManagementRadioButton.setChecked(true);
		}else if (fTag.equals(VIEW_QUESTIONNAIRE)) {
			questionnaireRadioButton.setChecked(true);
		}
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	
	private void changeFragment(String fTag) {
		rbtChangeSelect(fTag); //将受到点击的RadioButton变换
		// Title and radio state are updated even when the fragment itself is left in place.
		title.setText(getTitleNameByTag(fTag));
		final FragmentManager fragmentManager = getSupportFragmentManager(); //得到FragmentManager
		Fragment f = fragmentManager.findFragmentByTag(fTag);//根据标签查找Fragment
		FragmentTransaction transaction = fragmentManager.beginTransaction(); //打开事务处理
		
		// A fragment that is found and already added is left alone. A new fragment is created only
		// when none carries the tag. A fragment that exists but is not added is put back under the
		// tag it already has.
		if (f == null || !f.isAdded()) {
			if (f == null) {
				//如果没有这个Fragment,创建一个新的Fragment,并加入到这个Activity中
				f = creatFragment(fTag);
				// replace removes whatever the frame holds. Nothing goes on the back stack, so a
				// replaced fragment leaves the manager, and switching back to its tab usually
				// builds a new one.
				transaction.replace(R.id.student_common_query_tabview_frame, f, fTag);
			}else {
				transaction.replace(R.id.student_common_query_tabview_frame, f);
			}
			
			// Commits even after the state has been saved, accepting that this switch may be lost
			// if the activity is restored.
			transaction.commitAllowingStateLoss(); //开启转换
		}
	}
	
	
	private String getTitleNameByTag(String tag) {
		// An unknown tag yields an empty title.
		String titlename = "";
		if (tag.equals(VIEW_MONEY_MANAGEMENT)) {
			titlename = getString(R.string.student_money_management);
		}else if (tag.equals(VIEW_TEST_MANAGEMENT)) {
			titlename = getString(R.string.student_test_management);
		}else if (tag.equals(VIEW_EDUCATIONAL_QUERY)) {
			titlename = getString(R.string.student_educational_query);
		}else if (tag.equals(VIEW_TEACHING_MANAGEMENT)) {
			titlename = getString(R.string.student_teaching_management);
		}else if (tag.equals(VIEW_QUESTIONNAIRE)) {
			titlename = getString(R.string.student_questionnaire);
		}
		return titlename;
	}
	
	
	private Fragment creatFragment(String fTag) {
		// Returns null for a tag that is not one of the five constants; callers only pass those
		// constants.
		Fragment mfragment = null;
		
		 if(fTag.equals(VIEW_MONEY_MANAGEMENT)){
			 mfragment = new StudentMomneyManagementFragment();
		}else if (fTag.equals(VIEW_TEST_MANAGEMENT)) {
			mfragment = new StudentTestManagementFragment();
		}else if (fTag.equals(VIEW_EDUCATIONAL_QUERY)) {
			mfragment = new StudentEducationalQueryFragment();
		}else if (fTag.equals(VIEW_TEACHING_MANAGEMENT)) {
			mfragment = new StudentTeachingManagementFragment();
		}else if (fTag.equals(VIEW_QUESTIONNAIRE)) {
			mfragment = new QuestionnaireFragment();
		}
		
		return mfragment;
	}
	

	
	
	/*
	 * mRadioGroup设置的监听事件
	 * 用于处理用户的选择事件
	 */
	private class OnCheckedChangeListenerImp implements
			RadioGroup.OnCheckedChangeListener {

		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Maps each radio id to its tag; ids outside the five tabs are ignored.
			switch (checkedId) {			
			case R.id.student_radio_money_management:				
				changeFragment(VIEW_MONEY_MANAGEMENT);
				break;
			case R.id.student_radio_test_management:
				changeFragment(VIEW_TEST_MANAGEMENT);
				break;				
			case R.id.student_radio_educational_query:
				changeFragment(VIEW_EDUCATIONAL_QUERY);
				break;
			case R.id.student_radio_teaching_management:
				changeFragment(VIEW_TEACHING_MANAGEMENT);
				break;
			case R.id.student_radio_questionnaire:
				changeFragment(VIEW_QUESTIONNAIRE);
				break;
			default:			
				break;
			}
 
		}		
	}
	
	
	View.OnClickListener btRetClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			StudentMainTabViewCommonQueryActivity.this.finish();
		}
	};

}
