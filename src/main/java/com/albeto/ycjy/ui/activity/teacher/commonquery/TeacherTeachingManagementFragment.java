/*
 * Shows a fragment with two buttons, one opening the teacher overview and the other the classroom
 * overview. The fragment listens to both buttons, and onClick chooses the activity to start from
 * the clicked view's id.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albeto.ycjy.ui.R;

/**
 * 教学管理：教师一览和教室一览两个入口。
 */
public class TeacherTeachingManagementFragment extends Fragment implements
		View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.teacher_common_query_teaching, null);
		mView.findViewById(R.id.teacher_common_query_bnt1).setOnClickListener(this);
		mView.findViewById(R.id.teacher_common_query_bnt2).setOnClickListener(this);
		return mView;
	}

	@Override
	public void onClick(View view) {
		// Both buttons share this one listener, so the id picks the target screen; an unknown id
		// is ignored.
		switch (view.getId()) {
		case R.id.teacher_common_query_bnt1:// 教师一览
			startActivity(new Intent(getActivity(), TeacherJSYLhandlerActivity.class));
			break;
		case R.id.teacher_common_query_bnt2:// 教室一览
			startActivity(new Intent(getActivity(), TeacherCommonQueryShowActivity.class));
			break;
		default:
			break;
		}
	}
}
