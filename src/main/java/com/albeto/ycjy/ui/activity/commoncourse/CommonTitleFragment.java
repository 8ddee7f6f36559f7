/*
 * Builds a shared course title bar: it inflates the bar layout, shows the current course name from
 * the application singleton, and sends its three buttons to one click handler. The back button
 * finishes the host activity. Each of the other two starts its own course activity on top of the
 * host.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.ui.R;

/**
 * 课程通用标题栏：返回、课程导学、课程通知
 */
public class CommonTitleFragment extends Fragment implements View.OnClickListener{

	/**
	 * Public, unlike the other views, so other classes can reach it. It stays null until init runs
	 * from onCreateView.
	 */
	public Button backBt;
	private Button daoxueBt;
	private Button tongzhiBt;
	private TextView titleTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_common_title_bar, null);
		init(v);
		return v;
	}
	private void init(View v) {
		backBt = (Button) v.findViewById(R.id.course_common_content_back_bt);
		titleTv = (TextView) v.findViewById(R.id.course_common_content_title_tv);
		daoxueBt = (Button) v.findViewById(R.id.course_common_content_kcdx_ib);
		tongzhiBt = (Button) v.findViewById(R.id.course_common_content_kctz_ib);
		// The title is read once when the view is built, so a course name changed later in the
		// application shows only after the view is recreated.
		titleTv.setText(AlbetoApplication.getInstance().getCourseName());
		backBt.setOnClickListener(this);
		daoxueBt.setOnClickListener(this);
		tongzhiBt.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.course_common_content_back_bt:
			getActivity().finish();
			break;
		case R.id.course_common_content_kcdx_ib:{
			Intent intent = new Intent(getActivity(), CourseKCDXActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.course_common_content_kctz_ib:{
			Intent in = new Intent(getActivity(),CourseKCTZActivity.class);
			startActivity(in);
			break;
		}
		default:
			break;
		}
	}
}
