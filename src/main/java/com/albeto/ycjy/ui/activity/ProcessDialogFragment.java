/*
 * Dialog fragment that shows the process_view layout as a plain box without a title bar.
 */
package com.albeto.ycjy.ui.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.albeto.ycjy.ui.R;

public class ProcessDialogFragment extends DialogFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
				// Removes the title bar from the dialog window that DialogFragment creates, before
				// the layout becomes its content.
				getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
				View v = inflater.inflate(R.layout.process_view, null);
				return v;
	}
}
