/*
 * Shows the current course's menu screen: a title, four entries and a back button. onCreateView
 * wires the views, shows a progress dialog the user cannot cancel and starts a thread that fetches
 * the course menu. handler dismisses the dialog and, on success, hides each entry whose label text
 * is not among the menu names in the result; on failure it shows a network error and all four
 * entries stay visible. Three entries open the tab activity with a TabName extra, one opens the
 * simulated-exam activity, and back pops this fragment's back stack.
 */
package com.albeto.ycjy.ui.activity.student.courselearning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonMenuResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

public class StudentTKKCFragment extends Fragment implements View.OnClickListener{
	
	private Button backBt;
	private Intent intent;
	/**
	 * spkj, ckzl and tklx lead to tabs of the tab activity; tkmn opens its own activity.
	 */
	private TextView spkj, ckzl, tkmn, tklx, title;
	private CourseCommonMenuResult result;
	private ProgressDialog pd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.student_tkkc, null);
		
		// Must run before the thread starts, because handler's checkItem reads the TextViews that
		// init assigns.
		init(v);
		
		
		// ProcessDialog初始化
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		
		new Thread(getMenuR).start();
		
		return v;
	}
	
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			pd.dismiss();
			result = (CourseCommonMenuResult) msg.obj;
			
			if(result.isSuccess()){
				checkItem();
			}else{
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			return false;
		}
	});
	
	private void checkItem() {
		// Matching uses the shown label text, so a menu name must equal the layout's string
		// exactly; an entry is only ever hidden here, never shown again.
		if (!result.isContainsName(spkj.getText().toString())) {
			spkj.setVisibility(View.GONE);
		}
		
		if (!result.isContainsName(ckzl.getText().toString())){
			ckzl.setVisibility(View.GONE);
		}
		
		if (!result.isContainsName(tkmn.getText().toString())){
			tkmn.setVisibility(View.GONE);
		}
		
		if (!result.isContainsName(tklx.getText().toString())){
			tklx.setVisibility(View.GONE);
		}
		
	}
	
	private Runnable getMenuR = new Runnable() {
		
		@Override
		public void run() {
			User user = new User();
			
			Message msg = handler.obtainMessage();
			// Runs on the worker thread; the result is handed to handler on the fragment's thread.
			msg.obj = user.getCourseMenu();
			handler.sendMessage(msg);
		}
	};
	
	private void init (View v){
		
		title = (TextView) v.findViewById(R.id.student_tkkc_title_tv);
		spkj = (TextView) v.findViewById(R.id.student_tkkc_spkj);
		ckzl = (TextView) v.findViewById(R.id.student_tkkc_ckzl);
		tkmn = (TextView) v.findViewById(R.id.student_tkkc_tkmn);
		tklx = (TextView) v.findViewById(R.id.student_tkkc_tklx);
		backBt = (Button) v.findViewById(R.id.student_tkkc_back_bt);
		// One intent is reused for three entries; putExtra with the same key replaces the earlier
		// TabName, so each click sends only its own value.
		intent = new Intent(getActivity(),StudentTKKCTabViewActivity.class);
		
		title.setText(AlbetoApplication.getInstance().getCourseName());
		spkj.setOnClickListener(this);
		ckzl.setOnClickListener(this);
		tkmn.setOnClickListener(this);
		tklx.setOnClickListener(this);
		backBt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent tkmnIntent;
		
		switch(v.getId()){
			case R.id.student_tkkc_back_bt:
				getFragmentManager().popBackStack();
				break;
			case R.id.student_tkkc_spkj:
				intent.putExtra("TabName", UIConstant.SPKJ);
				startActivity(intent);
				break;
			case R.id.student_tkkc_ckzl:
				intent.putExtra("TabName", UIConstant.CKZL);
				startActivity(intent);
				break;
			case R.id.student_tkkc_tkmn:
				// Opens its own activity instead of a tab of the tab activity.
				tkmnIntent = new Intent(getActivity(),StudentTKMNActivity.class);
				startActivity(tkmnIntent);
				break;
			case R.id.student_tkkc_tklx:
				intent.putExtra("TabName", UIConstant.TKLX);
				startActivity(intent);
				break;
		}
	}
}
