/*
 * Hosts a teacher tab screen in which a RadioGroup of six buttons picks the fragment that fills
 * one container, and the header title follows that choice. Every switch goes through
 * changeFragment, which checks the matching radio button, sets the title, and swaps in the
 * fragment found or created for that tag. Checking a button fires the group's listener, which
 * calls changeFragment again, so the two calls nest; committing the transaction at once keeps them
 * from both inserting a fragment. The user's role string hides the teacher-center tab for "2" and
 * picks the fragment behind the student tab.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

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
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.QuestionnaireFragment;

/**
 * 老师 主界面 tab
 */

public class TeacherMainTabViewCommonQueryActivity extends FragmentActivity {

	private RadioGroup mRadioGroup;
	private RadioButton studentManagementRadioButton;
	private RadioButton testManagementRadioButton;
	private RadioButton educationalQueryRadioButton;
	private RadioButton teachingManagementRadioButton;
	private RadioButton teacherCenterRadioButton;
	private RadioButton questionarie;
	private TextView title;
	private Button bt_ret;

	/**
	 * Fragment tags; each one also selects the radio button, the title and the fragment class used
	 * below.
	 */
	private static final String VIEW_STUDENT_MANAGEMENT = "student";
	private static final String VIEW_TEST_MANAGEMENT = "test";
	private static final String VIEW_EDUCATIONAL_QUERY = "education";
	private static final String VIEW_TEACHING_MANAGEMENT = "teaching";
	private static final String VIEW_TEACHER_CENTER = "teachercenter";
	private static final String VIEW_QUESTION = "question";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_common_query_tab_view);

		uiInitial();

		// At start, rbtChangeSelect checks the student button and its listener re-enters
		// changeFragment with the same tag, which creates and commits the fragment; back in the
		// outer call the tag is found added, so nothing more happens.
		changeFragment(VIEW_STUDENT_MANAGEMENT);
	}

	private void uiInitial() {

		mRadioGroup = (RadioGroup) super
				.findViewById(R.id.teacher_common_query_radiogrop);
		studentManagementRadioButton = (RadioButton) super
				.findViewById(R.id.teacher_radio_student_management);
		testManagementRadioButton = (RadioButton) super
				.findViewById(R.id.teacher_radio_test_management);
		educationalQueryRadioButton = (RadioButton) super
				.findViewById(R.id.teacher_radio_educational_management);
		teachingManagementRadioButton = (RadioButton) super
				.findViewById(R.id.teacher_radio_teaching_management);
		teacherCenterRadioButton = (RadioButton) super
				.findViewById(R.id.teacher_radio_enter);
		
		// For role "2" the teacher-center button is hidden, so that tab cannot be picked.
		if (AlbetoApplication.getInstance().getUserInfoOfRole().equals("2")) {
			
			teacherCenterRadioButton.setVisibility(View.GONE);
		}

		questionarie = (RadioButton) super
				.findViewById(R.id.teacher_radio_question);

		// Registered before onCreate calls changeFragment, so the first setChecked already runs
		// the listener.
		mRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListenerImp());

		title = (TextView) super.findViewById(R.id.teacher_common_query_ib_3);
		bt_ret = (Button) super
				.findViewById(R.id.teacher_common_query_back_bt_3);
		bt_ret.setOnClickListener(btRetListener);
	}

	View.OnClickListener btRetListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TeacherMainTabViewCommonQueryActivity.this.finish();
		}
	};

	private void changeFragment(String fTag) {
		// If this changes the checked button, the listener runs changeFragment for the same tag
		// before this call goes on.
		rbtChangeSelect(fTag);
		title.setText(getTitle(fTag));

		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment f = fragmentManager.findFragmentByTag(fTag);
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// An added fragment under this tag means the nested call already swapped it in, or the tab
		// is current, so no transaction is made.
		if (f == null || !f.isAdded()) {
			// replace removes the current fragment and nothing goes on the back stack, so a tab
			// left earlier is usually not found again and is built anew.
			if (f == null) {
				f = creatFragment(fTag);
				transaction.replace(R.id.teacher_common_query_bgview, f, fTag);
			} else {
				transaction.replace(R.id.teacher_common_query_bgview, f);
			}

			// commitAllowingStateLoss lets the swap go through even after state is saved; the
			// change may then be lost if the activity is restored. It is carried out at once, so
			// a call that the radio's listener makes meanwhile finds the fragment by its tag.
			transaction.commitAllowingStateLoss();
			fragmentManager.executePendingTransactions();
		}
	}

	private void rbtChangeSelect(String fTag) {
		if (fTag.equals(VIEW_STUDENT_MANAGEMENT)) {
			studentManagementRadioButton.setChecked(true);
		} else if (fTag.equals(VIEW_TEST_MANAGEMENT)) {
			testManagementRadioButton.setChecked(true);
		} else if (fTag.equals(VIEW_EDUCATIONAL_QUERY)) {
			educationalQueryRadioButton.setChecked(true);
		} else if (fTag.equals(VIEW_TEACHING_MANAGEMENT)) {
			teachingManagementRadioButton.setChecked(true);
		} else if (fTag.equals(VIEW_TEACHER_CENTER)) {
			teacherCenterRadioButton.setChecked(true);
		} else if (fTag.equals(VIEW_QUESTION)) {
			questionarie.setChecked(true);
		}
	}

	private Fragment creatFragment(String fTag) {

		// For the student tab, role "1" gets TeacherStudentManagementFragment and any other role
		// StudentOfStudyCenterFragment; a tag not listed yields null.
		return fTag.equals(VIEW_STUDENT_MANAGEMENT) ? AlbetoApplication.getInstance().getUserInfoOfRole().equals("1") ? new TeacherStudentManagementFragment() : new StudentOfStudyCenterFragment()
				: fTag.equals(VIEW_TEST_MANAGEMENT) ? new TeacherTestManagementFragment()
				: fTag.equals(VIEW_EDUCATIONAL_QUERY) ? new TeacherEducationalManagementFragment()
				: fTag.equals(VIEW_TEACHING_MANAGEMENT) ? new TeacherTeachingManagementFragment()
				: fTag.equals(VIEW_TEACHER_CENTER) ? new TeacherCenterFragment()
				: fTag.equals(VIEW_QUESTION) ? new QuestionnaireFragment()
				: null;
	}

	private String getTitle(String fTag) {
		String ret;
		if (fTag.equals(VIEW_STUDENT_MANAGEMENT)) {
			ret = getString(R.string.teacher_student_query);
		} else if (fTag.equals(VIEW_TEST_MANAGEMENT)) {
			ret = getString(R.string.teacher_test_plan_query);
		} else if (fTag.equals(VIEW_EDUCATIONAL_QUERY)) {
			ret = getString(R.string.teacher_educational_management);
		} else if (fTag.equals(VIEW_TEACHING_MANAGEMENT)) {
			ret = getString(R.string.teacher_teaching_management);
		} else if (fTag.equals(VIEW_TEACHER_CENTER)) {
			ret = getString(R.string.teacher_center);
		} else if (fTag.equals(VIEW_QUESTION)) {
			ret = getString(R.string.student_questionnaire);
		} else {
			// Tags not listed give an empty title.
			ret = "";
		}
		return ret;
	}

	private class OnCheckedChangeListenerImp implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup arg0, int checkId) {
			// Ids not listed are ignored and leave the current fragment in place.
			switch (checkId) {
			case R.id.teacher_radio_student_management:
				changeFragment(VIEW_STUDENT_MANAGEMENT);
				break;
			case R.id.teacher_radio_test_management:
				changeFragment(VIEW_TEST_MANAGEMENT);
				break;
			case R.id.teacher_radio_educational_management:
				changeFragment(VIEW_EDUCATIONAL_QUERY);
				break;
			case R.id.teacher_radio_teaching_management:
				changeFragment(VIEW_TEACHING_MANAGEMENT);
				break;
			case R.id.teacher_radio_enter:
				changeFragment(VIEW_TEACHER_CENTER);
				break;
			case R.id.teacher_radio_question:
				changeFragment(VIEW_QUESTION);
				break;
			}
		}
	}
}
