/*
 * Shows the user's notices in four tabs chosen by a RadioGroup, fetching each tab's list once and
 * caching it. onCheckedChanged stores the tab in currentTz and either shows the cached list or
 * starts a worker thread. getTz calls User.getWDTZInfo with currentTz as the type, and getBgtz
 * calls Teacher.getBgtz for the report tab. handler receives the result, files it in the list
 * field that matches currentTz and passes it to MyAdapter. Tapping a row opens
 * CommonWDTZWebActivity, or CommonWDTZTextActivity for report notices, with the row's content and
 * id as title and code.
 */
package com.albeto.ycjy.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.WdtzResult;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用模块-我的通知
 */
public class CommonWDTZFragment extends Fragment implements
		RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener,
		View.OnClickListener {

	/**
	 * Tab codes kept in currentTz. getTz passes the same number straight to User.getWDTZInfo, so
	 * each value also serves as the request type.
	 */
	private static final int XYTZ = 1;
	private static final int XXZXTZ = 2;
	private static final int KCTZ = 3;
	private static final int BGTZ = 4;

	private WdtzResult result;
	/**
	 * Each list stays null until its first successful fetch; null is what makes onCheckedChanged
	 * fetch instead of reusing the cache.
	 */
	private List<WdtzResult.WdtzItem> xytzItems;
	private List<WdtzResult.WdtzItem> xxzxtzItems;
	private List<WdtzResult.WdtzItem> kctzItems;
	private List<WdtzResult.WdtzItem> bgtzItems;
	/**
	 * 0 matches no tab, so clicks and results are ignored until a radio button is checked.
	 */
	private int currentTz = 0;

	private RadioGroup rg;
	private RadioButton kctzRb, bgtzRb;
	private TextView nodataTv;
	private ListView lv;
	private Button backBt;
	private MyAdapter adapter;
	private ProgressDialog pd;
	private Intent tzIntent, bgIntent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.common_personal_notice, null);
		init(v);

		// 当前用户不是教师，无法看到报告通知
		if (!AlbetoApplication.getInstance().getUserInfoOfRole().equals("1")) {
			bgtzRb.setVisibility(View.GONE);
		}

		// Checking this button fires onCheckedChanged, which loads the course-notice tab as the
		// starting view. This works only because init attached the listener first.
		kctzRb.setChecked(true);

		return v;
	}

	// 若课时自动刷新正在运行，则将其停止
	@Override
	public void onResume() {

		// Stops the periodic study-time refresh while this screen is shown, and records in the
		// application state that it is no longer started.
		if (AlbetoApplication.getInstance().isRefreshStudyTimeRuning()) {
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			getActivity().stopService(i);

			AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
		}

		super.onResume();
	}

	private void init(View v) {

		result = new WdtzResult();
		tzIntent = new Intent(getActivity(), CommonWDTZWebActivity.class);
		bgIntent = new Intent(getActivity(), CommonWDTZTextActivity.class);

		backBt = (Button) v.findViewById(R.id.wdtz_back_bt);
		rg = (RadioGroup) v.findViewById(R.id.wdtz_rg);
		kctzRb = (RadioButton) v.findViewById(R.id.wdtz_rb_kctz);
		bgtzRb = (RadioButton) v.findViewById(R.id.wdtz_rb_bgtz);
		nodataTv = (TextView) v.findViewById(R.id.wdtz_notice_nodata);
		lv = (ListView) v.findViewById(R.id.wdtz_lv);

		rg.setOnCheckedChangeListener(this);
		backBt.setOnClickListener(this);

		nodataTv.setVisibility(View.INVISIBLE);

		// Not cancelable, so the user waits until handler dismisses it when a fetch returns.
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));

		adapter = new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// When no fetch is in progress, the adapter shows the list cached for currentTz, so
		// position indexes that same list.
		switch (currentTz) {
		case XYTZ:
			// tzIntent is reused for every click; each putExtra overwrites the title and code from
			// the previous click.
			tzIntent.putExtra("title", xytzItems.get(position).content);
			tzIntent.putExtra("code", xytzItems.get(position).id);
			startActivity(tzIntent);
			break;
		case XXZXTZ:
			tzIntent.putExtra("title", xxzxtzItems.get(position).content);
			tzIntent.putExtra("code", xxzxtzItems.get(position).id);
			startActivity(tzIntent);
			break;

		case KCTZ:
			tzIntent.putExtra("title", kctzItems.get(position).content);
			tzIntent.putExtra("code", kctzItems.get(position).id);
			startActivity(tzIntent);
			break;

		case BGTZ:
			bgIntent.putExtra("title", bgtzItems.get(position).content);
			bgIntent.putExtra("code", bgtzItems.get(position).id);
			startActivity(bgIntent);
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.wdtz_rb_xytz:
			currentTz = XYTZ;

			// While this fetch runs, the list still shows the rows of the tab that was open
			// before.
			if (xytzItems == null) {
				pd.show();
				Thread t = new Thread(getTz);
				t.start();
			} else {
				adapter.setData(xytzItems);
				adapter.notifyDataSetChanged();
			}
			break;

		case R.id.wdtz_rb_xxzxtz:
			currentTz = XXZXTZ;

			if (xxzxtzItems == null) {
				pd.show();
				Thread t = new Thread(getTz);
				t.start();
			} else {
				adapter.setData(xxzxtzItems);
				adapter.notifyDataSetChanged();
			}
			break;

		case R.id.wdtz_rb_kctz:
			currentTz = KCTZ;

			if (kctzItems == null) {
				pd.show();
				Thread t = new Thread(getTz);
				t.start();
			} else {
				adapter.setData(kctzItems);
				adapter.notifyDataSetChanged();
			}
			break;

		case R.id.wdtz_rb_bgtz:
			currentTz = BGTZ;

			if (bgtzItems == null) {
				pd.show();
				Thread t = new Thread(getBgtz);
				t.start();
			} else {
				adapter.setData(bgtzItems);
				adapter.notifyDataSetChanged();
			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		this.getActivity().finish();

	}

	private Runnable getTz = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// currentTz is read here on the worker thread and again in handler. The tab selected
			// at those two moments decides which list is requested and where the result is stored.
			msg.obj = user.getWDTZInfo(currentTz);

			handler.sendMessage(msg);
		}

	};

	private Runnable getBgtz = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			Teacher teacher = new Teacher();
			msg.obj = teacher.getBgtz();

			handler.sendMessage(msg);
		}

	};

	/**
	 * Created with the fragment, so handleMessage runs on that thread and may touch views. pd is
	 * dismissed whether the fetch succeeds or fails.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			result = (WdtzResult) msg.obj;
			pd.dismiss();
			// On failure the tab's cache stays null, so choosing the tab again repeats the fetch.
			if (result.isSuccess()) {
				switch (currentTz) {
				case XYTZ:
					xytzItems = result.getItems();
					adapter.setData(xytzItems);
					adapter.notifyDataSetChanged();
					break;
				case XXZXTZ:
					xxzxtzItems = result.getItems();
					adapter.setData(xxzxtzItems);
					adapter.notifyDataSetChanged();
					break;
				case KCTZ:
					kctzItems = result.getItems();
					adapter.setData(kctzItems);
					adapter.notifyDataSetChanged();
					break;

				case BGTZ:
					bgtzItems = result.getItems();
					adapter.setData(bgtzItems);
					adapter.notifyDataSetChanged();
					break;
				}
			} else {
				Toast.makeText(getActivity(),
						getResources().getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
			return false;
		}
	});

	private class MyAdapter extends BaseAdapter {

		private List<WdtzResult.WdtzItem> items = new ArrayList<WdtzResult.WdtzItem>();
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		/**
		 * The empty-data label follows the list size on every call, so an empty result shows the
		 * label instead of a blank list.
		 */
		public void setData(List<WdtzResult.WdtzItem> items) {
			this.items = items;
			if (items.size() == 0) {
				nodataTv.setVisibility(View.VISIBLE);
			} else {
				nodataTv.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public WdtzResult.WdtzItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int id) {
			// Ids are simply positions; onItemClick looks items up by position anyway.
			return id;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			Holder holder;
			WdtzResult.WdtzItem item = getItem(position);

			// Rows are recycled: a view is inflated only when convertview is null. Its TextViews
			// are stored in a Holder tag, so later reuse skips findViewById.
			if (convertview == null) {
				holder = new Holder();
				convertview = inflater.inflate(
						R.layout.common_personal_notice_item, null);
				holder.content = (TextView) convertview
						.findViewById(R.id.wdtz_item_content_tv);
				holder.time = (TextView) convertview
						.findViewById(R.id.wdtz_item_time_tv);

				convertview.setTag(holder);
			} else {
				holder = (Holder) convertview.getTag();
			}

			holder.time.setText(item.time);
			holder.content.setText(item.content);

			return convertview;
		}

	}

	private class Holder {
		TextView time, content;
	}
}
