/*
 * Shows the current course's notices as a list of content and time, with a placeholder text when
 * there are none, and opens a notice in CommonWDTZWebActivity when it is tapped. init wires the
 * views and starts getTz on a worker thread. That thread asks User for the notices and posts the
 * result to handler, which on the main thread hands the list to the adapter or shows a
 * network-error toast. onResume restarts the study-time service when the application flag asks for
 * it.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.WdtzResult;
import com.albeto.ycjy.info.ResultInfo.WdtzResult.WdtzItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.CommonWDTZWebActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseKCTZActivity extends Activity implements OnItemClickListener {

	private ListView lv;
	private MyAdapter adapter;
	/**
	 * Null until the first successful load; after that it is the same list the adapter shows,
	 * which onItemClick indexes.
	 */
	private ArrayList<WdtzItem> items;
	private Button backBt;
	private TextView title,nodateTv;
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_common_kctz);
		init();
	}


	
	@Override
	protected void onResume() {
		//如果服务不在运行，则重启
    	if(AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()){
    				Intent i=new Intent(RefreshStudyTimeService.NAME);
    				startService(i);
    	}
		super.onResume();
	}
	private void init() {


		lv = (ListView) findViewById(R.id.course_common_kctz_lv);
		backBt = (Button) findViewById(R.id.course_common_kctz_back_bt);
		title = (TextView) findViewById(R.id.course_common_kctz_title_tv);
		nodateTv = (TextView) findViewById(R.id.course_common_kctz_nodate_tv);
		// The title shows the course name held by the application object.
		title.setText( AlbetoApplication.getInstance().getCourseName());
		backBt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CourseKCTZActivity.this.finish();
			}
		});

		adapter = new MyAdapter(this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		pd = new ProgressDialog(this);
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		// The load starts straight from onCreate with no user action; until it answers, the list
		// is empty and the placeholder keeps its layout visibility.
		new Thread(getTz).start();
	}

	private class MyAdapter extends BaseAdapter {
		private List<WdtzItem> items;
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			items = new ArrayList<WdtzResult.WdtzItem>();
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Ties the placeholder to the data: an empty but successful result shows the no-data text
		 * and a non-empty one hides it, while a failed load leaves it as it was.
		 */
		public void setData(List<WdtzItem> items) {
			this.items = items;
			if(items.size()==0){
				nodateTv.setVisibility(View.VISIBLE);
			}else{
				nodateTv.setVisibility(View.GONE);
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public WdtzItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			WdtzItem item = getItem(position);
			Holder holder;
			if (convertView == null) {
				holder = new Holder();
				// Rows reuse the shared notice item layout; the text views are looked up once and
				// cached in the Holder tag.
				convertView = inflater.inflate(
						R.layout.common_personal_notice_item, null);
				holder.content = (TextView) convertView
						.findViewById(R.id.wdtz_item_content_tv);
				holder.time = (TextView) convertView
						.findViewById(R.id.wdtz_item_time_tv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			holder.time.setText(item.time);
			holder.content.setText(item.content);
			return convertView;

		}
	}

	private class Holder {
		TextView content, time;
	}

	private Handler handler = new Handler(new Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// The handler runs on the main thread where it was built, so it can update the adapter
			// and the placeholder directly.
			WdtzResult result = (WdtzResult) msg.obj;
			if (result.isSuccess()) {
				items = result.getItems();
				adapter.setData(items);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(CourseKCTZActivity.this,
						getResources().getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
			return false;
		}
	});

	private Runnable getTz = new Runnable() {
		
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// msg.what is left unset because this handler receives only this one kind of message.
			msg.obj = user.getKCTZ();
			handler.sendMessage(msg);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The notice's content goes to the web screen as its title extra, and the notice id goes
		// as code.
		Intent intent = new Intent(this, CommonWDTZWebActivity.class);
		intent.putExtra("title", items.get(position).content);
		intent.putExtra("code", items.get(position).id);
		startActivity(intent);
	}
}
