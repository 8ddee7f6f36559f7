/*
 * Teaching tab with two buttons on the shared two-button layout. The first button opens
 * YLCXActivity with no extras. The second opens CommonQueryShowActivity with the
 * QUERYTYPE_EDCATION_PLAN query type, so the same display activity serves this tab and the other
 * tabs, with only the extra changed. uiInitial relabels both buttons from string resources and
 * attaches the listeners defined below.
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
import com.albeto.ycjy.ui.activity.YLCXActivity;

public class StudentTeachingManagementFragment extends Fragment {
	private Button calendarviewBtn = null,teachingplanqueryBtn = null;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Adds nothing to the superclass behavior.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated without a parent view; the returned view is attached to the tab frame by the
		// fragment manager.
		View mView = inflater.inflate(R.layout.common_query_two_button, null);
		uiInitial(mView);
		return mView;
	}

	private void uiInitial(View v) {
		calendarviewBtn = (Button) v.findViewById(R.id.common_query_two_bnt1);
		teachingplanqueryBtn = (Button) v.findViewById(R.id.common_query_two_bnt2);
		// The ids bnt1 and bnt2 are fixed by the shared layout, so the labels set here decide
		// which action each button shows.
		changeButtonText(R.string.student_calendar_view, calendarviewBtn);
		changeButtonText(R.string.student_teachingplan_query, teachingplanqueryBtn);
		
		calendarviewBtn.setOnClickListener(calendarviewBtnListener);
		teachingplanqueryBtn.setOnClickListener(teachingplanqueryBtnListener);
	}
	
	
	/*++++++++++++++++++++++++++++++++++++++++++++++
	 * OnClickListener
	 */
	View.OnClickListener calendarviewBtnListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Starts YLCXActivity with no extras.
			Intent i = new Intent(StudentTeachingManagementFragment.this.getActivity() , YLCXActivity.class);
			StudentTeachingManagementFragment.this.startActivity(i);
		}
	};
	
	View.OnClickListener teachingplanqueryBtnListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(StudentTeachingManagementFragment.this.getActivity() , CommonQueryShowActivity.class);
			// Only this extra tells the shared display activity to show the teaching-plan query.
			i.putExtra(CommonQueryShowActivity.QUERYTYPE, CommonQueryShowActivity.QUERYTYPE_EDCATION_PLAN);
			StudentTeachingManagementFragment.this.startActivity(i);
		}
	};
	
	private void changeButtonText(int id, Button mButton) {
		// Text is resolved through the fragment, which must be attached to an activity for
		// getString to succeed.
		mButton.setText(super.getString(id));
	}

}
