/*
 * Shows two buttons whose labels are set in code, one opening TeacherXXCXhandlerActivity and the
 * other TeacherTXLhandlerActivity. The fragment itself is the click listener for both, and onClick
 * picks the activity from the clicked view's id.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.albeto.ycjy.ui.R;

public class TeacherCenterFragment extends Fragment implements
		View.OnClickListener {
	private Button informationqueryBtn = null;
	private Button addressListBtn = null;


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.teacher_common_query_twobtn,
				null);
		uiInitial(mView);
		return mView;
	}

	private void uiInitial(View v) {
		informationqueryBtn = (Button) v
				.findViewById(R.id.teacher_common_query_bnt1);
		addressListBtn = (Button) v
				.findViewById(R.id.teacher_common_query_bnt2);
		// The labels come from string resources set here and replace whatever text the inflated
		// layout gives the buttons.
		changeButtonText(R.string.teacher_information_query,
				informationqueryBtn);
		changeButtonText(R.string.teacher_address_list, addressListBtn);
		informationqueryBtn.setOnClickListener(this);
		addressListBtn.setOnClickListener(this);
	}

	private void changeButtonText(int id, Button mButton) {
		// Resolves through the fragment's resources, which needs the fragment attached, as it is
		// during onCreateView.
		mButton.setText(super.getString(id));
	}

	@Override
	public void onClick(View view) {
		// Any other view id starts nothing.
		switch (view.getId()) {
		case R.id.teacher_common_query_bnt1:// 信息查询
			Intent iInformationqueryBtn = new Intent(getActivity(),
					TeacherXXCXhandlerActivity.class);
			startActivity(iInformationqueryBtn);
			break;
		case R.id.teacher_common_query_bnt2:// 通讯录
			Intent iAddressListBtn = new Intent(getActivity(),
					TeacherTXLhandlerActivity.class);
			startActivity(iAddressListBtn);
			break;
		default:
			break;
		}
	}
}
