/*
 * Loads the current course's practice list, shows the names in a ListView, and opens
 * StudentTKLXActivity for the tapped item. init shows a blocking progress dialog, then starts a
 * worker thread that asks Student for the list by course code and posts the result to handler.
 * handler runs on the main thread: it dismisses the dialog, fills the list with each item's
 * lxName, and adds a click listener that reads the same result.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKLXResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class StudentTKLXFragment extends Fragment {

	private Button backBt;//返回按钮
	private TextView titleTv;//标题textview
	private ListView lv;//列表视图
	/**
	 * Set in handleMessage and read later by the item click listener; row positions match
	 * getItems() indices because the rows are added in that order.
	 */
	private StudentTKLXResult result;//对应有个学生的登陆url和练习url结果
	private ProgressDialog pd;//进度条
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.student_tklx, null);
		init(v);
		return v;
	}

	/** 
	 * 初始化界面 
	 * @param v
	 */
	private void init(View v) {
		titleTv = (TextView) v.findViewById(R.id.student_tklx_title_tv);
		backBt = (Button) v.findViewById(R.id.student_tklx_back_bt);
		lv = (ListView) v.findViewById(R.id.student_tklx_lv);
		titleTv.setText(AlbetoApplication.getInstance().getCourseName());
		backBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		// Not cancelable, so the dialog stays up until handleMessage dismisses it.
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		
		// pd is assigned before the thread starts because handleMessage dismisses it without a
		// null check.
		new Thread(runnable).start();
	}
	
	/**
	 * This Handler is built without a Looper while the fragment is constructed on the main thread,
	 * so handleMessage runs there and may touch the ListView and dialog.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			pd.dismiss();
			result = (StudentTKLXResult) msg.obj;
			List<String> lists = new ArrayList<String>();
			int length = result.getItems().size();//获取练习数目
			for(int i = 0; i < length; i++){
				lists.add(result.getItems().get(i).lxName);
			}
			lv.setAdapter(new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,lists));
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					Intent i = new Intent(getActivity(), StudentTKLXActivity.class);
					// Example: tapping the third row (position 2) sends the loginUrl and lxUrl of
					// getItems().get(2).
					i.putExtra("loginUrl", result.getItems().get(position).loginUrl);
					i.putExtra("lxUrl", result.getItems().get(position).lxUrl);
					startActivity(i);
				}
			});
		}
	};
	
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Student student = new Student();
			// obtainMessage ties the message to handler, so sendMessage delivers it to
			// handleMessage; what stays 0 because the handler does not switch on it.
			Message msg = handler.obtainMessage();
			msg.obj = student.getStudentTKLXUrl(AlbetoApplication.getInstance()
					.getCourseCode());
			handler.sendMessage(msg);
		}
	};

}
