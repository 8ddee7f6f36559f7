/*
 * Builds the exit confirmation dialog: the positive button stops the download service and then
 * finishes the hosting activity, while the neutral button has no listener, so it only closes the
 * dialog.
 */
package com.albeto.ycjy.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.albeto.ycjy.service.DownloadService;
import com.albeto.ycjy.ui.R;

public class ExitDialogFragment extends DialogFragment{
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		AlertDialog.Builder bulider=new AlertDialog.Builder(getActivity());
		bulider.setTitle(getString(R.string.exit_title));
		bulider.setPositiveButton(getString(R.string.exit_yes), new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The service is named only by its action string, and it is stopped before
				// finish() so both calls use the same hosting activity.
				Intent intent1 = new Intent(DownloadService.ACTION);
				getActivity().stopService(intent1);
				getActivity().finish();
			}
			
		});
		bulider.setNeutralButton(getString(R.string.exit_no), null);
		return bulider.create();
	}
	

}
