/*
 * Shows the posts of one discussion topic in a list that can be pulled at either end, and lets the
 * user post a reply to it. The topic, section and names arrive as intent extras. Each load runs
 * getDetailInfo on a worker thread, which asks User for the posts between startPos and endPos and
 * posts the result to handler on the main thread. The handler tells a page load from a reply
 * outcome by GET_LIST or REPLY: it either swaps the adapter's list or reacts to the reply's status
 * code, and a successful reply starts a fresh load. Pulling down resets the range to the first
 * page; pulling up moves it one page forward.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTDetailResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTDetailResult.CourseCommonKCLTDetailItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseKCLTDetailActivity extends FragmentActivity implements
		OnRefreshListener2<ListView>, OnClickListener {

	private PullToRefreshListView lv;
	private MyAdapter adapter;
	private Button replyBt, backBt;
	private List<CourseCommonKCLTDetailItem> items;
	private CourseCommonKCLTDetailResult result;
	/**
	 * Message codes the handler uses to tell a page load from a reply outcome.
	 */
	private final int GET_LIST = 1, REPLY = 2;
	/**
	 * Inclusive range of post positions sent to the server as strings; the first request asks for
	 * 1 to 20.
	 */
	private int startPos = START_POS, endPos = END_POS;
	private static final int STEP = 20, START_POS = 1, END_POS = 20;
	private TextView titleTv, courseNameTv;
	/**
	 * content holds the text typed in the reply dialog; it must be set before replyTopic runs,
	 * since that runnable reads the field rather than taking an argument.
	 */
	private String topicCode, sectionCode, topicName, content;
	/**
	 * Blocking dialog shown for the first load and again after a successful reply; only the
	 * GET_LIST branch dismisses it.
	 */
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_common_kclt_detail);
		topicCode = getIntent().getStringExtra("topicCode");
		sectionCode = getIntent().getStringExtra("sectionCode");
		topicName = getIntent().getStringExtra("topicName");
		// A fresh result supplies the list that items points to until the first load succeeds; the
		// adapter starts with its own empty list, so the two stay separate until setData links
		// them.
		result = new CourseCommonKCLTDetailResult();
		items = result.getItems();
		titleTv = (TextView) findViewById(R.id.course_common_kclt_detail_tv);
		lv = (PullToRefreshListView) findViewById(R.id.course_common_kclt_detail_lv);
		replyBt = (Button) findViewById(R.id.course_common_kclt_detail_reply_bt);
		backBt = (Button) findViewById(R.id.course_common_kclt_detail_back_bt);
		courseNameTv = (TextView) findViewById(R.id.course_common_kclt_detail_title_tv);

		replyBt.setOnClickListener(this);
		backBt.setOnClickListener(this);

		courseNameTv.setText(AlbetoApplication.getInstance().getCourseName());

		adapter = new MyAdapter(this);
		lv.setAdapter(adapter);
		// BOTH enables pull-down (reload the first page) and pull-up (next page), which are
		// handled by the two OnRefreshListener2 callbacks below.
		lv.setMode(Mode.BOTH);
		lv.setOnRefreshListener(this);
		String sectionName = getIntent().getStringExtra("sectionName");
		titleTv.setText(getResources().getString(
				R.string.course_content_kclt)
				+ "-" + sectionName);
		pd = new ProgressDialog(this);
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		// The dialog is not cancelable, so the screen stays blocked until the handler dismisses it
		// on the first GET_LIST reply, whether it succeeded or failed.
		pd.show();
		new Thread(getDetailInfo).start();

	}


	@Override
	protected void onResume() {
		//如果服务不在运行，则重启
    	if(AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()){
    				// The service is started by the action string in RefreshStudyTimeService.NAME
    				// rather than by its class.
    				Intent i=new Intent(RefreshStudyTimeService.NAME);
    				startService(i);
    	}
		super.onResume();
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clears the shown posts and rewinds the range so the reload starts again from 1 to 20;
		// the list's refreshing state is ended in the GET_LIST branch.
		removeItems();
		startPos = START_POS;
		endPos = END_POS;
		new Thread(getDetailInfo).start();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Shifts both ends by one page, e.g. from 1–20 to 21–40, then 41–60; the handler then
		// gives the adapter the returned list in place of the one shown.
		startPos += STEP;
		endPos += STEP;
		new Thread(getDetailInfo).start();
	}

	/**
	 * Removes entries from the front one at a time until the list is empty, and tells the list
	 * view, whose adapter may hold this same list; an empty list is left alone.
	 */
	public void removeItems() {
		if (items.size() == 0) {
		} else {
			int length = items.size();
			for (int i = 0; i < length; i++) {
				// Removing index 0 length times empties the list whatever its size; length is read
				// once before the loop because size shrinks with each removal.
				items.remove(0);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Renders each post as name, title, content and time, drawing from whatever list setData last
	 * handed it.
	 */
	private class MyAdapter extends BaseAdapter {

		private List<CourseCommonKCLTDetailItem> items;
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			items = new ArrayList<CourseCommonKCLTDetailResult.CourseCommonKCLTDetailItem>();
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<CourseCommonKCLTDetailItem> items) {
			// Stores the reference, so later changes to that list (as in removeItems) show up
			// after notifyDataSetChanged.
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public CourseCommonKCLTDetailItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourseCommonKCLTDetailItem item = getItem(position);
			Holder holder;
			// Rows are inflated once and their text views cached in a Holder tag, so recycled rows
			// skip the lookups.
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(
						R.layout.course_common_kclt_detail_item, null);

				holder.name = (TextView) convertView
						.findViewById(R.id.course_common_kclt_detail_name_tv);
				holder.title = (TextView) convertView
						.findViewById(R.id.course_common_kclt_detail_title_tv);
				holder.content = (TextView) convertView
						.findViewById(R.id.course_common_kclt_detail_content_tv);
				holder.time = (TextView) convertView
						.findViewById(R.id.course_common_kclt_detail_time_tv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Role "3" gets the localized teacher label appended in parentheses, so a name N shows
			// as N(teacher label); every other role shows the name alone.
			if (item.role.equals("3")) {
				holder.name.setText(item.name + "("+getResources().getString(R.string.teacher)+")");
			} else {
				holder.name.setText(item.name);
			}
			holder.title.setText(item.title);
			holder.content.setText(item.content);
			holder.time.setText((item.time));
			return convertView;

		}
	}

	private class Holder {
		TextView name, title, content, time;
	}

	/**
	 * Built during construction on the main thread, so the callback runs there and may touch views
	 * even though the messages come from worker threads.
	 */
	private Handler handler = new Handler(new Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == GET_LIST) {
				// The dialog and the pull state are reset before checking success, so neither
				// stays stuck whichever way the load went.
				result = (CourseCommonKCLTDetailResult) msg.obj;
				pd.dismiss();
				lv.onRefreshComplete();
				if (result.isSuccess()) {
					// From here on the adapter holds the very list that items points to, which is
					// what lets removeItems clear what is on screen.
					items = result.getItems();
					adapter.setData(items);
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(CourseKCLTDetailActivity.this,
							getResources().getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}
			} else if (msg.what == REPLY) {
				try {
					JSONObject head = ((JSONObject) msg.obj).getJSONObject("head");
					// The head's code is a string: 100 means the reply was accepted, 200 gets the
					// no-data message, anything else a network error. A missing key or a
					// non-numeric code is only logged.
					int code = Integer.parseInt(head.getString("code"));
					if (code == 100) {
						if (pd != null) {
							pd.show();
						}
						// Reloads with the current startPos and endPos, so the page in view is
						// fetched again and includes the new reply.
						new Thread(getDetailInfo).start();
						Toast.makeText(
								CourseKCLTDetailActivity.this,
								getResources().getString(
										R.string.course_common_kclt_reply_success),
								Toast.LENGTH_LONG).show();
					} else if (code == 200) {
						Toast.makeText(
								CourseKCLTDetailActivity.this,
								getResources().getString(
										R.string.course_common_kclt_reply_nodata),
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(CourseKCLTDetailActivity.this,
								getResources().getString(R.string.network_error),
								Toast.LENGTH_LONG).show();
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return false;
		}
	});

	/**
	 * Reads the range fields when it runs, so callers set them before starting the thread.
	 */
	Runnable getDetailInfo = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// The numbers become strings by concatenation, e.g. startPos 21 gives "21".
			msg.obj = user.getCourseCommonKCLTDetailInfo(sectionCode, topicCode,
					startPos + "", endPos + "");
			msg.what = GET_LIST;
			handler.sendMessage(msg);

		}
	};

	Runnable replyTopic = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// Sends the application's course code along with this screen's section, topic, topic
			// name and the content field; the handler reads the outcome as a JSONObject under
			// REPLY.
			msg.obj = user.replyTopic(AlbetoApplication.getInstance()
					.getCourseCode(), sectionCode, topicCode, topicName,
					content);
			msg.what = REPLY;
			handler.sendMessage(msg);
		}
	};

	@Override
	public void onClick(View v) {
		// Only the back and reply buttons are registered with this listener, so any other id is
		// the reply button.
		if (v.getId() == R.id.course_common_kclt_detail_back_bt) {
			finish();
		} else {
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			final EditText et = new EditText(this);
			// The minimum edit height is 100dp turned into pixels for this display, e.g. 200px at
			// a density of 2.
			float fpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					100, getResources().getDisplayMetrics());
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			et.setLayoutParams(param);
			et.setMinHeight((int) fpx);
			et.setBackgroundResource(R.drawable.bg_edittext);
			et.setGravity(Gravity.LEFT);
			// The negative button carries the reply label and sends; the positive one carries the
			// cancel label and, having no listener, only closes the dialog.
			ad.setView(et)
					.setNegativeButton(
							getResources().getString(
									R.string.course_common_kclt_reply),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									content = et.getText().toString();
									// Empty text is rejected with a toast and no request is made;
									// anything else, even spaces only, is sent.
									if (content.equals("")) {
										Toast.makeText(
												CourseKCLTDetailActivity.this,
												getResources().getString(
														R.string.course_common_kclt_reply_nodata),
												Toast.LENGTH_SHORT).show();
									} else {
										new Thread(replyTopic).start();
									}
								}
							})
					.setPositiveButton(
							getResources().getString(R.string.bt_cancel), null)
					.create().show();
			;
		}
	}
}
