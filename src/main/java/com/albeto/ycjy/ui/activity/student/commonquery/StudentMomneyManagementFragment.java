/*
 * Finance tab with two buttons on the shared two-button layout. The base-information button opens
 * MoneyBaseInfoActivity with no extras; that activity loads its own data. The second button opens
 * CommonQueryShowActivity with the QUERYTYPE_MONEY_SHOPPING query type. Labels come from string
 * resources set in uiInitial, after inflation and before the listeners are attached.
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

public class StudentMomneyManagementFragment extends Fragment {
	private Button  baseInformationBtn = null,moneyformationBtn = null;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Only calls the superclass.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Same layout as the other query tabs; only the labels and targets set below differ.
		View mView = inflater.inflate(R.layout.common_query_two_button, null);
		uiInitial(mView);
		return mView;
	}
	
	private void uiInitial(View v) {
		baseInformationBtn = (Button) v.findViewById(R.id.common_query_two_bnt1);
		moneyformationBtn = (Button) v.findViewById(R.id.common_query_two_bnt2);
		changeButtonText(R.string.student_base_Information, baseInformationBtn);
		changeButtonText(R.string.student_money_Information, moneyformationBtn);
		
		baseInformationBtn.setOnClickListener(btBaseListener);
		moneyformationBtn.setOnClickListener(btInfoListener);

	}
	
	/*+++++++++++++++++++++++++++++++++++++++++++++++++++++++
	 * OnClickListener
	 */
	View.OnClickListener btBaseListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// No extras are needed, because MoneyBaseInfoActivity fetches the page and the fee
			// itself each time it starts.
			Intent i = new Intent(StudentMomneyManagementFragment.this.getActivity() , MoneyBaseInfoActivity.class);
			StudentMomneyManagementFragment.this.startActivity(i);
		}
	};
	 
	View.OnClickListener btInfoListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(StudentMomneyManagementFragment.this.getActivity() , CommonQueryShowActivity.class);
			// The query type extra tells CommonQueryShowActivity which list to load.
			i.putExtra(CommonQueryShowActivity.QUERYTYPE, CommonQueryShowActivity.QUERYTYPE_MONEY_SHOPPING);
			StudentMomneyManagementFragment.this.startActivity(i);
		}
	};
	
	
	private void changeButtonText(int id, Button mButton) {
		// Uses the fragment's getString, so it must only run while the fragment is attached, as it
		// does during onCreateView.
		mButton.setText(super.getString(id));
	}
}
