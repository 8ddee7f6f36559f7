/*
 * Exam tab: unlike the other tabs it inflates its own four-button layout. Each button starts a
 * different activity (TestResultQueryActivity, TestRoomInfoActivity, ExamSelectShowActivity and
 * CourseSelectManagerActivity) with no extras, so each target activity loads its own data.
 * UIInitail finds the buttons by id and attaches one listener per button; the listeners are
 * fields, so they already exist when onCreateView runs. No text is set in code, so the labels come
 * from the layout.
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

public class StudentTestManagementFragment extends Fragment {

	private Button btCJCX = null;
	private Button btKCXX = null;
	private Button btXKXX = null;
	private Button btXK = null;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Only calls the superclass.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent; the fragment manager adds the returned view to the tab frame.
		View v=inflater.inflate(R.layout.student_chaxun_ksgl_view, null);
		
		UIInitail(v);
		return v;
	}

	private void UIInitail(View v){
		// Each id must exist in student_chaxun_ksgl_view, or findViewById returns null and setting
		// the listener below fails.
		btCJCX=(Button)v.findViewById(R.id.student_chaxun_ksgl_view_btcjcx);
		btKCXX=(Button)v.findViewById(R.id.student_chaxun_ksgl_view_btkcxx);
		btXKXX=(Button)v.findViewById(R.id.student_chaxun_ksgl_view_btxkxx);
		btXK=(Button)v.findViewById(R.id.student_chaxun_ksgl_view_btxk);
		
		btCJCX.setOnClickListener(btCJCXListener);
		btKCXX.setOnClickListener(btKCXXListener);
		btXKXX.setOnClickListener(btXKXXListener);
		btXK.setOnClickListener(btXKListener);
	}
	
	
	View.OnClickListener btCJCXListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The intent carries no extras; the target activity decides what to query.
			Intent i = new Intent(StudentTestManagementFragment.this.getActivity(), TestResultQueryActivity.class);
			StudentTestManagementFragment.this.startActivity(i);
			
		}
	};
	
	View.OnClickListener btKCXXListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Like the other listeners here, this starts a single activity class with no extras.
			Intent i = new Intent(StudentTestManagementFragment.this.getActivity(), TestRoomInfoActivity.class);
			StudentTestManagementFragment.this.startActivity(i);
		}
	};
	
	View.OnClickListener btXKXXListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The context comes from getActivity, which is set while the fragment is attached and
			// its buttons can be clicked.
			Intent i = new Intent(StudentTestManagementFragment.this.getActivity(), ExamSelectShowActivity.class);
			StudentTestManagementFragment.this.startActivity(i);
		}
	};
	
	View.OnClickListener btXKListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Opens CourseSelectManagerActivity with no extras; the target decides what to show.
			Intent i = new Intent(StudentTestManagementFragment.this.getActivity(), CourseSelectManagerActivity.class);
			StudentTestManagementFragment.this.startActivity(i);
			
		}
	};
	
	
}
