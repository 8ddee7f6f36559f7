/*
 * Shows a paged, pull-to-refresh list of discussion posts and lets the user post a new one. Both
 * the list fetch and the post run on new threads through two Runnables, whose results come back to
 * the main-thread handler as messages tagged GETLIST or SPEAK. The request window (startPos,
 * endPos), the items list and the typed content are fields shared between the UI callbacks and
 * those threads. A successful post or a pull-down resets the window to its first page, clears the
 * list and reloads. A pull-up shifts the window forward and appends the new page.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJContentResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJContentResult.CourseCommonDYJJContentItem;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CourseZXDYContentActivity extends Activity implements
		OnRefreshListener2<ListView> {

	private List<CourseCommonDYJJContentItem> items;
	private PullToRefreshListView lv;
	private MyAdapter adapter;
	private CourseCommonDYJJContentResult result;
	private ProgressDialog pd;

	private Button backBt, speakBt;

	private String content;

	/**
	 * The first request asks for positions 1 to 20, and each pull-up moves both ends by STEP, so
	 * the second page asks for 21 to 40.
	 */
	private static final int START_POS = 1;
	private static final int END_POS = 20;
	private static final int STEP = 20;

	/**
	 * These values go in Message.what so that the single handler can tell a list result from a
	 * post result.
	 */
	private static final int GETLIST = 1;
	private static final int SPEAK = 2;

	private int startPos = START_POS;
	private int endPos = END_POS;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_common_zxdy_content);
		init();
	}
	@Override
	protected void onResume() {
		// The service is started only when the application reports that it needs a restart, and
		// the intent is addressed by the service's NAME action.
		if(AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart())
		{
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			startService(i);
		}
		super.onResume();
	}
	@Override
	protected void onStart() {
		// onStart runs each time the activity becomes visible, so a record is added on every
		// start, not only on creation, and the call runs off the main thread.
		Thread t = new Thread(new Runnable() {
			public void run() {
				Student t = new Student();
				t.addZXDYRecord();
			}
		});
		t.start();
		super.onStart();
	}
	private void init() {
		result = new CourseCommonDYJJContentResult();
		items = new ArrayList<CourseCommonDYJJContentItem>();
		lv = (PullToRefreshListView) findViewById(R.id.course_common_zxdy_lv);
		backBt = (Button) findViewById(R.id.course_common_zxdy_content_back_bt);
		speakBt = (Button) findViewById(R.id.course_common_zxdy_content_reply_bt);
		backBt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		speakBt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder ad = new AlertDialog.Builder(
						CourseZXDYContentActivity.this);
				final EditText et = new EditText(CourseZXDYContentActivity.this);
				ad.setView(et)
						.setNegativeButton(
								getResources().getString(
										R.string.course_common_kclt_reply),
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {
										// The text is stored in the field so that speakR can read
										// it on the worker thread, and only an exactly empty
										// string is rejected, so text of only spaces is still
										// sent.
										content = et.getText().toString();
										if (content.equals(""))
											Toast
													.makeText(
															CourseZXDYContentActivity.this,
															getResources()
																	.getString(
																			R.string.course_common_kclt_reply_nodata),
															Toast.LENGTH_SHORT)
													.show();
										else {
											new Thread(speakR).start();
										}
									}
								})
						.setPositiveButton(
								getResources().getString(R.string.bt_cancel),
								null).create().show();
			}
		});
		// The dialog cannot be cancelled and stays up until the handler's first message, since
		// handleMessage dismisses it for every message it receives.
		pd = new ProgressDialog(this);
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd
				.setMessage(getResources()
						.getString(R.string.net_download));
		pd.show();
		adapter = new MyAdapter(this);
		lv.setAdapter(adapter);
		lv.setMode(Mode.PULL_FROM_START);
		lv.setOnRefreshListener(this);
		lv.setClickable(false);
		// The first load uses the initial window of 1 to 20.
		new Thread(getZXDYContentList).start();
	}

	/**
	 * The bounds are sent as strings, and the whole result object is passed to the handler in
	 * msg.obj.
	 */
	Runnable getZXDYContentList = new Runnable() {
		@Override
		public void run() {
			// The handler was created on the main thread, so a message sent from this worker
			// thread is handled on the main thread, where views may be touched.
			Message msg = handler.obtainMessage();
			User user = new User();
			CourseCommonDYJJContentResult temp = user
					.getCourseCommonZXDYContentInfo(startPos + "", endPos + "");
			msg.obj = temp;
			msg.what = GETLIST;// 获得答疑列表结果
			handler.sendMessage(msg);
		}
	};

	Runnable speakR = new Runnable() {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			boolean success = false;
			success = user.speakZXDY(content);
			// The post outcome travels as arg1, with 1 for success and 0 for failure.
			msg.arg1 = success ? 1 : 0;
			msg.what = SPEAK;// 提交讨论结果
			handler.sendMessage(msg);
		}
	};
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			pd.dismiss();
			if (msg.what == GETLIST) {
				// This assumes every GETLIST message carries a CourseCommonDYJJContentResult.
				result = (CourseCommonDYJJContentResult) msg.obj;
				if (result.isSuccess()) {
					// The new page is appended and then the whole list is re-sorted, so the new
					// items mix by time with the ones already shown instead of staying at the end.
					items.addAll(result.getItems());
					Collections.sort(items,
							new Comparator<CourseCommonDYJJContentItem>() {

								@Override
								public int compare(
										CourseCommonDYJJContentItem lhs,
										CourseCommonDYJJContentItem rhs) {
									// Only HH:mm:ss is parsed, so posts are ordered by time of day
									// alone: "14:05:09" sorts ahead of "09:00:00" whatever their
									// dates.
									Date date1 = stringToDate(lhs.time);
									Date date2 = stringToDate(rhs.time);
									// Newest first: the later time sorts ahead; equal times
									// compare as equal.
									return date2.compareTo(date1);
								}
							});
					// The adapter receives this same list object, so later clear() calls on items
					// empty the adapter's data too.
					adapter.setData(items);
					adapter.notifyDataSetChanged();
					lv.onRefreshComplete();
				} else {
					lv.onRefreshComplete();
					Toast.makeText(
							CourseZXDYContentActivity.this,
							getResources()
									.getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}
			} else if (msg.what == SPEAK) {
				boolean success = msg.arg1 == 1 ? true : false;
				if (success) {
					Toast.makeText(
							CourseZXDYContentActivity.this,
							getResources()
									.getString(
											R.string.course_common_kclt_reply_success),
							Toast.LENGTH_LONG).show();
					// A successful post reloads from the first page in the same way as a
					// pull-down, so the new post appears in a fresh list.
					items.clear();
					adapter.notifyDataSetChanged();
					startPos = START_POS;
					endPos = END_POS;
					new Thread(getZXDYContentList).start();
				} else {
					Toast.makeText(
							CourseZXDYContentActivity.this,
							getResources().getString(
									R.string.course_common_kclt_reply),
							Toast.LENGTH_LONG).show();
				}
			}
		}
	};

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing and notifying first empties the visible list before the reload of page one
		// starts.
		items.clear();
		adapter.notifyDataSetChanged();
		startPos = START_POS;
		endPos = END_POS;
		new Thread(getZXDYContentList).start();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Both ends move by STEP, for example from 1 to 20 to 21 to 40, and the handler appends
		// the result rather than replacing the list.
		startPos += STEP;
		endPos += STEP;
		new Thread(getZXDYContentList).start();
	}

	private class MyAdapter extends BaseAdapter {

		/**
		 * The list starts empty, so getCount returns 0 until setData is called.
		 */
		private List<CourseCommonDYJJContentItem> items = new ArrayList<CourseCommonDYJJContentItem>();

		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<CourseCommonDYJJContentItem> items) {
			// The caller's list itself is kept, not a copy.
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
			// The item id is simply the position.
			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			CourseCommonDYJJContentItem item = getItem(position);
			Holder holder;
			// A new row is inflated and its Holder attached only when no recycled view is offered;
			// otherwise the cached TextViews are reused.
			if (convertview == null) {
				holder = new Holder();
				convertview = inflater.inflate(
						R.layout.course_common_zxdy_content_item, null);
				holder.name = (TextView) convertview
						.findViewById(R.id.course_common_zxdy_content_item_name_tv);
				holder.date = (TextView) convertview
						.findViewById(R.id.course_common_zxdy_content_item_time_tv);
				holder.content = (TextView) convertview
						.findViewById(R.id.course_common_zxdy_content_item_content_tv);
				convertview.setTag(holder);
			} else {
				holder = (Holder) convertview.getTag();
			}

			// A role of "5" is labelled student, and any other value is labelled teacher.
			String s = item.role.equals("5") ? getResources().getString(
					R.string.student) : getResources().getString(
					R.string.teacher);
			holder.name.setText(item.name + "(" + s + ")");
			holder.date.setText(item.time);
			holder.content.setText(item.content);
			return convertview;
		}

	}

	private class Holder {
		TextView name;
		TextView date;
		TextView content;
	}

	/**
	 * With a ParsePosition, SimpleDateFormat.parse returns null instead of throwing when the text
	 * does not match, and a new format object is built on each call.
	 */
	private Date stringToDate(String dateString) {
		ParsePosition position = new ParsePosition(0);
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = dateFormat.parse(dateString, position);
		return date;
	}
}
