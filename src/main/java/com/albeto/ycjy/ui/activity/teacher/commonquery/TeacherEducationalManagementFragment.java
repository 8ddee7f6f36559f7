/*
 * Shows a fragment with two buttons, each opening a student query screen: the first opens the
 * basic-info query and the second the photo query. The fragment is the click listener for both
 * buttons, and onClick picks the activity by the clicked view's id.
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
 * 教务管理：学生基本信息查询和学生照片查询两个入口。
 */
public class TeacherEducationalManagementFragment extends Fragment implements
		View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.teacher_common_query_education_view, null);
		mView.findViewById(R.id.teacher_common_query_bnt1).setOnClickListener(this);
		mView.findViewById(R.id.teacher_common_query_bnt2).setOnClickListener(this);
		return mView;
	}

	@Override
	public void onClick(View view) {
		// Both buttons share this listener, so the view id decides which screen opens; any other
		// id does nothing.
		switch (view.getId()) {
		case R.id.teacher_common_query_bnt1:// 学生基本信息
			startActivity(new Intent(getActivity(), StudentBaseInfoActivity.class));
			break;
		case R.id.teacher_common_query_bnt2:// 学生照片查询
			startActivity(new Intent(getActivity(), StudentPhotoQueryActivity.class));
			break;
		default:
			break;
		}
	}
}
