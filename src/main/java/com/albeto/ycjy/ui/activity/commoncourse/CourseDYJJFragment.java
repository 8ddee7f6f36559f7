/*
 * Lists by name the items returned by the list request. When one is tapped, it stores that item's
 * code in the static dyCode and switches the host CourseTabActivity to its "dynr" tab. init opens
 * a progress dialog and starts a worker thread, and the main-thread handler dismisses the dialog
 * and fills the ListView from the result.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.ProgressDialog;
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
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJResult.CourseCommonDYJJItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表，点击条目进入对应的内容页
 */
public class CourseDYJJFragment extends Fragment implements AdapterView.OnItemClickListener{
	private Button backBt;
	private ListView lv;
	private CourseCommonDYJJResult result;
	private ProgressDialog pd;
	private List<CourseCommonDYJJItem> items;
	/**
	 * Static, so the content fragment reads the last tapped code in its init. It stays null until
	 * an item is tapped.
	 */
	public static String dyCode;
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			pd.dismiss();
			result = (CourseCommonDYJJResult) msg.obj;
			if (result.isSuccess()) {
				// items is replaced by the result's list, and row i shows items.get(i).name, so
				// onItemClick can index items with the same position.
				items = result.getItems();
				List<String> lists = new ArrayList<String>();
				for (int i = 0, length = items.size(); i < length; i++) {
					lists.add(items.get(i).name);
				}
				lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, lists));
			} else {
				// On failure the list gets no adapter, and items keeps whatever it held before
				// (the empty list from init on the first fetch).
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			return false;
		}
	});
	Runnable getDyjjList = new Runnable() {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonDYJJInfo();
			handler.sendMessage(msg);
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_common_dyjj, null);
		init(v);
		return v;
	}
	private void init(View v) {
		backBt = (Button) v.findViewById(R.id.course_common_dyjj_back_bt);
		lv = (ListView) v.findViewById(R.id.course_common_dyjj_lv);
		lv.setOnItemClickListener(this);
		result = new CourseCommonDYJJResult();
		items = new ArrayList<CourseCommonDYJJItem>();
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		new Thread(getDyjjList).start();
		backBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back finishes the whole host activity, unlike the content fragment's back
				// button, which only switches tabs.
				getActivity().finish();
			}
		});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stored before the tab switch, so anything that reads dyCode when the tab changes sees
		// the new value.
		dyCode = items.get(position).code;
		CourseTabActivity m = (CourseTabActivity) getActivity();
		m.getTabHost().setCurrentTabByTag("dynr");
		m.setTabFlag(UIConstant.DYNR);
	}
}
