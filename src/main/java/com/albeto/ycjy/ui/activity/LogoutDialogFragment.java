/*
 * Asks the user to confirm logging out. The caller passes its activity through setRequestActivity
 * before showing the dialog. Confirming ends the session through AlbetoApplication and then
 * finishes that activity; if none was set, only the logout happens.
 */
package com.albeto.ycjy.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.ui.R;

public class LogoutDialogFragment extends DialogFragment {
	
	private Activity requestAy;
	
	public void setRequestActivity(Activity activity){
		this.requestAy = activity;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder bulider = new AlertDialog.Builder(getActivity());
		bulider.setTitle(getString(R.string.logout_title));
		bulider.setPositiveButton(getString(R.string.logout_bt_ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				AlbetoApplication.getInstance().LoginedUserLogout();
				if(requestAy != null){
					requestAy.finish();
				}
			}
		});
		
		// A null listener still dismisses the dialog and does nothing else.
		bulider.setNeutralButton(getString(R.string.logout_bt_cancel), null);
		
		return bulider.create();
	}

}
