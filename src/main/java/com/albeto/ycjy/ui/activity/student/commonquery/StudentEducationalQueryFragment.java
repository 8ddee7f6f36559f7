/*
 * Query tab with two buttons: it reuses a shared two-button layout, relabels the buttons for
 * student information and registration queries, and makes each button open
 * CommonQueryShowActivity. Both buttons start the same activity and differ only in the QUERYTYPE
 * extra they pass, which chooses the query shown.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.albeto.ycjy.ui.R;

public class StudentEducationalQueryFragment extends Fragment {
	private Button btStudentInfo = null;
	private Button btRegistInfo = null;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Adds nothing beyond the superclass behavior.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated with no parent, so the root element's layout parameters are not applied against
		// the container; the fragment manager attaches the returned view.
		View mView = inflater.inflate(R.layout.common_query_two_button, null);
		uiInitial(mView);
		return mView;
	}

	private void uiInitial(View v) {
		btStudentInfo = (Button) v.findViewById(R.id.common_query_two_bnt1);
		btRegistInfo = (Button) v.findViewById(R.id.common_query_two_bnt2);
		// The shared layout's labels are replaced here; the button ids stay the same in every
		// fragment that uses this layout.
		changeButtonText(R.string.student_studentInformation, btStudentInfo);
		changeButtonText(R.string.student_regist_erquery, btRegistInfo);
		
		btStudentInfo.setOnClickListener(btStudentInfoListener);
		btRegistInfo.setOnClickListener(btRegisterInfoListener);
	}
	View.OnClickListener btStudentInfoListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(StudentEducationalQueryFragment.this.getActivity() , CommonQueryShowActivity.class);
			// The extra picks the student-information query in the target activity.
			i.putExtra(CommonQueryShowActivity.QUERYTYPE, CommonQueryShowActivity.QUERYTYPE_EDCATION_STUDENTIFNO);
			StudentEducationalQueryFragment.this.startActivity(i);
		}
	};
	View.OnClickListener btRegisterInfoListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(StudentEducationalQueryFragment.this.getActivity() , CommonQueryShowActivity.class);
			// Same target as the other button; only the query type differs.
			i.putExtra(CommonQueryShowActivity.QUERYTYPE, CommonQueryShowActivity.QUERYTYPE_EDCATION_REGISTER);
			StudentEducationalQueryFragment.this.startActivity(i);
		}
	};
	
	private void changeButtonText(int id, Button mButton) {
		// Resolves the string through the fragment, which needs it attached to an activity;
		// onCreateView only runs while attached.
		mButton.setText(super.getString(id));
	}
}
