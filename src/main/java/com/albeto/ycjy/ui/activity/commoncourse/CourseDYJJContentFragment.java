/*
 * Shows the entries for the item whose code CourseDYJJFragment last stored in its static dyCode,
 * one page at a time, sorted by time. init opens a progress dialog and starts a worker thread that
 * requests positions startPos to endPos. The main-thread handler sorts the returned items and
 * replaces the adapter's list with them. Pulling up from the end shifts the window by STEP and
 * fetches again, and the handler shifts it back when that page fails or comes back empty. The back
 * button switches the host CourseTabActivity to its "dyjj" tab.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJContentResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJContentResult.CourseCommonDYJJContentItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 内容列表显示，按时间排序，上拉加载下一页
 */
public class CourseDYJJContentFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>{
	private Button backBt;
	private PullToRefreshListView lv;
	private CourseCommonDYJJContentResult result;
	private ProgressDialog pd;
	private List<CourseCommonDYJJContentItem> items;
	private String code;
	private MyAdapter adapter;
	/**
	 * startPos and endPos bound the requested page: the first request asks for "1" to "20", and
	 * the next pull for "21" to "40".
	 */
	private int startPos = START_POS;
	private int endPos = END_POS;
	private static final int STEP = 20;
	private static final int START_POS = 1;
	private static final int END_POS = 20;
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			pd.dismiss();
			result = (CourseCommonDYJJContentResult) msg.obj;
			// A next page that failed or came back empty is asked for again by the next pull up.
			if ((!result.isSuccess() || result.getItems().size() == 0) && startPos > START_POS) {
				startPos -= STEP;
				endPos -= STEP;
			}
			if (result.isSuccess()) {
				items = result.getItems();
				if (items.size()!=0) {
					// Sorted oldest first by parsing each time string. The sort rearranges the
					// result's own list, which then becomes the adapter's data.
					Collections.sort(items, new Comparator<CourseCommonDYJJContentItem>() {
						@Override
						public int compare(CourseCommonDYJJContentItem lhs,
								CourseCommonDYJJContentItem rhs) {
							Date date1 = stringToDate(lhs.time);
							Date date2 = stringToDate(rhs.time);
							
							return date1.compareTo(date2);
						}
					});
					// The adapter gets only this page, so a pull up replaces the rows on screen
					// with the next page instead of adding to them.
					adapter.setData(items);
					adapter.notifyDataSetChanged();
					lv.onRefreshComplete();
				} else {
					// onRefreshComplete is called on every branch, so the pull indicator is reset
					// whatever the outcome.
					lv.onRefreshComplete();
					Toast.makeText(getActivity(), getResources().getString(R.string.course_dyjj_content_nodate), Toast.LENGTH_LONG).show();
				}
			} else {
				lv.onRefreshComplete();
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			return false;
		}
	});
	/**
	 * Reads code, startPos and endPos when it runs, so it requests the window as shifted by
	 * onPullUpToRefresh or the handler.
	 */
	Runnable getDYJJContentList = new Runnable() {
		
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonDYJJContentInfo(code, startPos+"", endPos+"");
			handler.sendMessage(msg);
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_common_dyjj_content, null);
		init(v);
		return v;
	}
	private void init(View v) {
		result = new CourseCommonDYJJContentResult();
		items = new ArrayList<CourseCommonDYJJContentResult.CourseCommonDYJJContentItem>();
		lv = (PullToRefreshListView) v.findViewById(R.id.course_common_dyjj_content_ptrLv);
		backBt = (Button) v.findViewById(R.id.course_common_dyjj_content_back_bt);
		backBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CourseTabActivity m = (CourseTabActivity) getActivity();
				m.getTabHost().setCurrentTabByTag("dyjj");
				m.setTabFlag(UIConstant.DYJJ);
			}
		});
		// The code is read once here, so an item picked later takes effect only when this view is
		// built again.
		code = CourseDYJJFragment.dyCode;
		// Resetting the window here makes each new view start from the first page, even though the
		// fields keep their values while the fragment instance lives.
		startPos = START_POS;
		endPos = END_POS;
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		adapter = new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		// Only pulling from the end is enabled; pull-downs reach the empty onPullDownToRefresh and
		// do nothing.
		lv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		lv.setOnRefreshListener(this);
		lv.setClickable(false);
		new Thread(getDYJJContentList).start();
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Moves the window forward by STEP before starting the thread that reads it; for example,
		// 1–20 becomes 21–40.
		startPos+=STEP;
		endPos+=STEP;
		new Thread(getDYJJContentList).start();
	}

	@SuppressLint("SimpleDateFormat")
	private Date stringToDate(String dateString) {   
        // The ParsePosition overload of parse does not throw. It returns null when the text does
        // not match "yyyy-MM-dd HH:mm:ss" from position 0.
        ParsePosition position = new ParsePosition(0);   
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
        Date date = dateFormat.parse(dateString, position);   
        return date;   
    }
	/**
	 * Keeps the list last passed to setData and draws one row per item, reusing row views through
	 * a Holder stored as the view's tag.
	 */
	private class MyAdapter extends BaseAdapter {
		private List<CourseCommonDYJJContentItem> items = new ArrayList<CourseCommonDYJJContentItem>();
		private LayoutInflater inflater;
		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		public void setData(List<CourseCommonDYJJContentItem> items) {
			this.items = items;
		}
		@Override
		public int getCount() {
			return items.size();
		}
		@Override
		public CourseCommonDYJJContentItem getItem(int position) {
			return items.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourseCommonDYJJContentItem item = getItem(position);
			Holder holder;
			if (convertView==null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.course_common_dyjj_content_item, null);
				holder.name=(TextView) convertView.findViewById(R.id.course_common_dyjj_content_item_name_tv);
				holder.date=(TextView) convertView.findViewById(R.id.course_common_dyjj_content_item_time_tv);
				holder.content=(TextView) convertView.findViewById(R.id.course_common_dyjj_content_item_content_tv);
				convertView.setTag(holder);
			} else {
				holder=(Holder) convertView.getTag();
			}
			// Role "5" gets the student string and any other role the teacher string; the label is
			// shown in brackets after the name.
			String s = item.role.equals("5")?getResources().getString(R.string.student):getResources().getString(R.string.teacher);
			holder.name.setText(item.name + "("+s+")");
			holder.date.setText(item.time);
			holder.content.setText(item.content);
			return convertView;
		}
	}
	private class Holder {
		TextView name;
		TextView date;
		TextView content;
	}
}
