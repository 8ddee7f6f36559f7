/*
 * Shows and dismisses a progress dialog fragment registered under the tag "process". Removal finds
 * the fragment by that same tag.
 */
package com.albeto.ycjy.ui.common;

import android.support.v4.app.FragmentManager;

import com.albeto.ycjy.ui.activity.ProcessDialogFragment;

public class DialogManager {

	public static void showProcessDialog(FragmentManager fragmentManger){
		ProcessDialogFragment processDialogFragment = new ProcessDialogFragment();
		processDialogFragment.show(fragmentManger,"process");
	}
	
	public static void removeProceessDialog(FragmentManager fragmentManager){
		// If no fragment with this tag is attached, nothing happens, so calling removal before
		// showing does no harm.
		ProcessDialogFragment processDialogFragment =(ProcessDialogFragment)fragmentManager.findFragmentByTag("process");
		if(processDialogFragment!=null){
			processDialogFragment.dismiss();
		}
	}
}
