/*
 * Lists course questionnaires, fetched once in the background, and opens the chosen one in
 * WJDCContentActivity. onCreate shows a blocking progress dialog and starts a thread that runs
 * getDCWJR, which asks User for the list and posts the result to handler. handler was created on
 * the main thread, so it runs there; it dismisses the dialog and either hands the items to the
 * adapter or shows a network error. Because the instance is retained, onCreate and the fetch run
 * once, while onCreateView can run again and attach the same adapter to the new list view.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJResult.CourseCommonDCWJItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.WJDCContentActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CourseKCDCFragment extends Fragment implements OnItemClickListener {

	/**
	 * Created in onCreate rather than with the view, so a retained instance keeps its loaded rows
	 * when the view is rebuilt.
	 */
	private DcwjAdapter adapter;

	private ListView lv;

	/**
	 * Null until a load succeeds; onItemClick reads it, and a click can only happen once rows
	 * exist, since the adapter starts empty.
	 */
	private List<CourseCommonDCWJItem> items;

	private ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		adapter = new DcwjAdapter();
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		new Thread(getDCWJR).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_common_kcdc, null);
		init(v);
		return v;
	}

	@Override
	public void onDestroyView() {
		// The dialog belongs to the activity that the retained fragment is leaving; it goes with
		// the view, even while the list is still loading.
		pd.dismiss();
		super.onDestroyView();
	}

	private void init(View v) {
		// Puts the shared title bar into the layout's title container as a child fragment.
		getChildFragmentManager()
				.beginTransaction()
				.replace(R.id.course_common_kcdc_title_fl,
						new CommonTitleFragment()).commit();
		lv = (ListView) v.findViewById(R.id.course_common_kcdc_lv);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), WJDCContentActivity.class);
		// Rows map one to one onto items, so position indexes it directly.
		intent.putExtra("title", items.get(position).title);
		intent.putExtra("introduction", items.get(position).content);
		intent.putExtra("code", items.get(position).id);
		/***
		 * 标记为课程问卷调查（typeid为2），供WJDCContentActivity区分。
		 */
		intent.putExtra("isKCDC", true);
		startActivity(intent);
	}

	private Handler handler = new Handler(new Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// obj carries whatever getDCWJList returned; isSuccess decides between filling the
			// list and showing the error toast.
			CourseCommonDCWJResult r = (CourseCommonDCWJResult) msg.obj;
			pd.dismiss();
			if (r.isSuccess()) {
				items = r.getItems();
				// setData only swaps the reference, so the list view learns of the change through
				// the notify call that follows.
				adapter.setData(items);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getActivity(),
						getResources().getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
			return false;
		}
	});

	private Runnable getDCWJR = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// The argument 2 is the same course survey type that the isKCDC extra marks for the
			// content screen.
			msg.obj = user.getDCWJList(2);
			handler.sendMessage(msg);
		}
	};

	private class DcwjAdapter extends BaseAdapter {

		private List<CourseCommonDCWJItem> items;

		private LayoutInflater inflater;

		public DcwjAdapter() {
			items = new ArrayList<CourseCommonDCWJItem>();
			inflater = LayoutInflater.from(getActivity());
		}

		public void setData(List<CourseCommonDCWJItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public CourseCommonDCWJItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids; no id is taken from the data.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourseCommonDCWJItem i = getItem(position);
			Holder holder;
			// A recycled row already holds its Holder in its tag, so the text view is looked up
			// only when a row is first inflated.
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(
						R.layout.course_common_kcdc_item, null);
				holder.tv = (TextView) convertView
						.findViewById(R.id.course_common_kcdc_item_title_tv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.tv.setText(i.title);
			return convertView;
		}

		class Holder {
			TextView tv;
		}

	}
}
