/*
 * Lists the discussion sections of the current course with per-section counts and a header of
 * totals, and opens a section when it is tapped. Each time the view is built, init fills the title
 * frame, shows a blocking dialog and starts getKCLTInfo on a worker thread. Its result comes back
 * through handler on the main thread, which sums the counts, writes the header and hands the list
 * to the adapter. A tap stores the chosen section's code, counts and name in the public static
 * fields, then replaces the content container with CourseKCLTContentFragment on the back stack.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTResult.CourseCommonKCLTItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CourseKCLTFragment extends Fragment implements OnItemClickListener {
	private ListView lv;
	private List<CourseCommonKCLTItem> items;
	private CourseCommonKCLTResult result;
	private MyAdapter adapter;
	private TextView ztshuTv;
	/**
	 * Totals of topics and posts across every section, summed from the per-item string counts.
	 */
	private int themeAmount = 0, postsAmount = 0;
	private ProgressDialog pd;
	/**
	 * Static, so the last tapped section's values outlive this fragment instance and can be read
	 * from anywhere in the app.
	 */
	public static String theme, posts, sectionCode = "", sectionName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.course_common_kclt, null);
		// init runs on every view creation, so coming back from the back stack loads the list
		// again.
		init(v);
		return v;
	}

	private void init(View v) {
		result = new CourseCommonKCLTResult();
		items = new ArrayList<CourseCommonKCLTResult.CourseCommonKCLTItem>();
		lv = (ListView) v.findViewById(R.id.course_common_kclt_lv);
		ztshuTv = (TextView) v.findViewById(R.id.course_common_kclt_zongshu_tv);
		// The shared title bar is a child fragment placed in this layout's frame.
		Fragment f = new CommonTitleFragment();
		getChildFragmentManager().beginTransaction()
				.replace(R.id.course_common_kclt_title_fl, f).commit();

		adapter = new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		new Thread(getKCLTInfo).start();

	}

	@Override
	public void onDestroyView() {
		// The dialog belongs to this screen's window; it goes with the view, even while loading.
		pd.dismiss();
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// After a load, items and the adapter point at the same list, so the tapped position
		// indexes the row that was shown.
		sectionCode = items.get(position).sectionCode;
		theme = items.get(position).themeAmount;
		posts = items.get(position).postsAmount;
		sectionName = items.get(position).sectionName;
		// getFragmentManager is the manager this fragment lives in, so the section view takes over
		// its container and Back returns here.
		getFragmentManager().beginTransaction()
				.replace(R.id.course_common_content_container, new CourseKCLTContentFragment()).addToBackStack(null).commit();
	}

	private class MyAdapter extends BaseAdapter {
		private List<CourseCommonKCLTItem> items;
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			items = new ArrayList<CourseCommonKCLTResult.CourseCommonKCLTItem>();
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<CourseCommonKCLTItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public CourseCommonKCLTItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourseCommonKCLTItem item = getItem(position);
			Holder holder;
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.course_common_kclt_item,
						null);
				holder.ztshu = (TextView) convertView
						.findViewById(R.id.course_common_kclt_item_ztshu_tv);
				holder.moderator = (TextView) convertView
						.findViewById(R.id.course_common_kclt_item_moderators_tv);
				holder.lpName = (TextView) convertView
						.findViewById(R.id.course_common_kclt_item_lastpost_name_tv);
				holder.time = (TextView) convertView
						.findViewById(R.id.course_common_kclt_item_time_tv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Each row shows section:moderators, a labelled last-post line, and counts such as
			// 3<topic label>/10<post label>.
			holder.moderator.setText(item.sectionName + ":"+item.moderators);
			holder.lpName.setText(getResources().getString(R.string.course_common_kclt_zuihougengxin) + ":"
					+ item.lastPost);
			holder.ztshu.setText(item.themeAmount
					+ getResources().getString(R.string.course_common_kclt_zhuti) + "/"
					+ item.postsAmount
					+ getResources().getString(R.string.course_common_kclt_tiezi));
			holder.time.setText(item.lastPostTime);
			return convertView;
		}
	}

	private class Holder {
		TextView moderator, lpName, time, ztshu;
	}

	private Handler handler = new Handler(new Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			result = (CourseCommonKCLTResult) msg.obj;
			// The dialog is dismissed before the isAdded check so it does not stay up even when
			// the answer arrives after the view is gone.
			pd.dismiss();
			// The user may have left the screen before the answer came: nothing to show it on.
			if (!isAdded()) {
				return false;
			}
			if (result.isSuccess()) {
				items = result.getLists();
				// totals are recomputed on every load, the view may be recreated
				themeAmount = 0;
				postsAmount = 0;
				int length = items.size();
				// Worked example: two sections with counts "3"/"10" and "2"/"5" give themeAmount 5
				// and postsAmount 15, and the header reads 2<section label>/5<topic label>/15<post
				// label>.
				for (int i = 0; i < length; i++) {
					CourseCommonKCLTItem item = items.get(i);
					themeAmount += Integer.parseInt(item.themeAmount);
					postsAmount += Integer.parseInt(item.postsAmount);
				}
				ztshuTv.setText(result.getLists().size()
						+ getResources().getString(
								R.string.course_common_kclt_bankuai) + "/"
						+ themeAmount
						+ getResources().getString(
								R.string.course_common_kclt_zhuti) + "/"
						+ postsAmount
						+ getResources().getString(
								R.string.course_common_kclt_tiezi));
				adapter.setData(items);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
			return false;
		}
	});

	Runnable getKCLTInfo = new Runnable() {
		
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// No what is set; the handler receives only this one kind of message and reads obj
			// directly.
			msg.obj = user.getCourseCommonKCLTInfo();
			handler.sendMessage(msg);
			
		}
	};
}
