/*
 * Shows a course's homework list with filter buttons and per-row actions. Each resume shows a
 * blocking progress dialog and runs getZYList on a new thread. The result comes back through
 * handler, which splits the items by sfbz into bzItems and xzItems and hands items to the adapter.
 * The radio group then swaps which of the three lists the adapter holds. Each row's action text
 * either opens CourseZZYActivity or queues a file download, and rows whose end date is past lose
 * that action.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCZYResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCZYResult.CourseCommonKCZYItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.ui.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseKCZYFragment extends Fragment implements RadioGroup.OnCheckedChangeListener{
	
	private ListView lv;
	private TextView alertTv;
	private MyAdapter adapter;
	private RadioButton allRb;
	
	/**
	 * Holds the list object from the latest successful result; bzItems and xzItems are filled from
	 * it and cleared in place on each load, so the adapter may hold any of the three.
	 */
	private List<CourseCommonKCZYItem> items;
	private List<CourseCommonKCZYItem> bzItems;// 必做作业
	private List<CourseCommonKCZYItem> xzItems;// 选做作业
	private RadioGroup rg;
	
	private CourseCommonKCZYResult result;

	
	private ProgressDialog pd;
	/**
	 * Built when the fragment is constructed, so it handles messages on that thread's looper and
	 * the views are touched there rather than on the fetch thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			// The dialog goes first so it closes whether the fetch succeeded, failed or returned
			// no items.
			pd.dismiss();
			result = (CourseCommonKCZYResult)msg.obj;
			if(result.isSuccess())
			{
				// A null item list counts as no data, and the adapter keeps whatever it showed
				// before.
				if(result.getItems()!=null)
				{
					items = result.getItems();
					bzItems.clear();
					xzItems.clear();
					int length = items.size();
					for(int i=0;i<length;i++)
					{
						// Only an sfbz of exactly "1" goes to bzItems; any other value lands in
						// xzItems.
						if(items.get(i).sfbz.equals("1"))// 必做作业
							bzItems.add(items.get(i));
						else
							xzItems.add(items.get(i));// 选做作业
					}
					// Resets the filter to all. When that button is already checked no change
					// event fires, so the two lines below set the data explicitly as well.
					allRb.setChecked(true);
					adapter.setData(items);
					adapter.notifyDataSetChanged();
				}
				else
					alertTv.setVisibility(View.VISIBLE);// 显示无数据提示
			}
			else
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
			return false;
		}
	});
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.course_common_kczy, null);
		init(view);	
		return view;
	}
	
	private void init(View view)
	{
		// The title bar goes into the layout's title container through the fragment manager,
		// replacing whatever is there.
		Fragment f = new CommonTitleFragment();
		FragmentTransaction ft = this.getFragmentManager().beginTransaction();
		ft.replace(R.id.course_common_kczy_title_fl, f);
		ft.commit();
		// Empty lists exist before any fetch, so handler and the filter buttons can clear or pass
		// them without null checks.
		result = new CourseCommonKCZYResult();
		items = new ArrayList<CourseCommonKCZYItem>();
		bzItems = new ArrayList<CourseCommonKCZYItem>();
		xzItems = new ArrayList<CourseCommonKCZYItem>();
		lv = (ListView)view.findViewById(R.id.course_common_kczy_lv);
		alertTv = (TextView)view.findViewById(R.id.course_common_kczy_nodata_tv);
		rg = (RadioGroup)view.findViewById(R.id.course_common_kczy_rg);
		allRb = (RadioButton)view.findViewById(R.id.course_common_kczy_rb_all);
		rg.setOnCheckedChangeListener(this);
		// The no-data note stays hidden until a successful fetch reports no items.
		alertTv.setVisibility(View.INVISIBLE);
		
		adapter = new MyAdapter(this.getActivity());
		lv.setAdapter(adapter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A new dialog and a new fetch are started on every resume, so returning from a homework
		// screen reloads the statuses. The dialog cannot be cancelled, so it stays until the
		// handler or onPause dismisses it.
		pd = new ProgressDialog(this.getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		new Thread(getZYList).start();
		
	}
	
	@Override
	public void onPause() {
		// The next resume shows a new dialog and starts a new fetch, so this one goes now.
		pd.dismiss();
		super.onPause();
	}
	
	/**
	 * Runs off the main thread: the User call does the fetch, and its result travels in msg.obj to
	 * handler, which casts it to CourseCommonKCZYResult.
	 */
	Runnable getZYList = new Runnable() {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonKCZYInfo();
			handler.sendMessage(msg);
		}
	};
	
	/**
	 * Renders whichever list it was last given; setData stores the reference, so refills of
	 * bzItems or xzItems show after notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter
	{
		private LayoutInflater inflater;
		/**
		 * Starts empty so getCount returns 0 before the first load.
		 */
		private List<CourseCommonKCZYItem> items = new ArrayList<CourseCommonKCZYItem>();
		
		public MyAdapter(Context context)
		{
			this.inflater = LayoutInflater.from(context);
		}
		public void setData(List<CourseCommonKCZYItem> items)
		{
			this.items = items;
		}
		@Override
		public int getCount() {	
			return items.size();
		}

		@Override
		public CourseCommonKCZYItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final CourseCommonKCZYItem item = getItem(position);
			Holder holder;
			// A new row view is inflated once and its six text views are cached in a Holder tag;
			// recycled views reuse the tag, and every field is set again below.
			if(convertView == null)
			{
				holder = new Holder();
				convertView = this.inflater.inflate(R.layout.course_common_kczy_item, null);
				holder.zymc = (TextView)convertView.findViewById(R.id.course_common_kczy_item_zymc_tv);
				holder.sfzx = (TextView)convertView.findViewById(R.id.course_common_kczy_item_sfzx_tv);
				holder.jzrq = (TextView)convertView.findViewById(R.id.course_common_kczy_item_jzrq_tv);
				holder.sftj = (TextView)convertView.findViewById(R.id.course_common_kczy_item_sftj_tv);
				holder.cftj = (TextView)convertView.findViewById(R.id.course_common_kczy_item_cftj_tv);
				holder.zzy = (TextView)convertView.findViewById(R.id.course_common_kczy_item_zzy_tv);
				convertView.setTag(holder);
			}
			else
				holder = (Holder) convertView.getTag();
			holder.zymc.setText(item.workName);
			// A type of "0" picks one label and any other type picks the second; the same test
			// decides the action text and click behaviour further down.
			holder.sfzx.setText(item.type.equals("0") ? getResources().getString(R.string.kczy_item_zxzy) : getResources().getString(R.string.kczy_item_lxzy));
			holder.jzrq.setText(item.endTime);
			String sftj = "";
			String xgzy = getResources().getString(R.string.kczy_item_zzy);
			// status must hold an integer. Values -1 and 1 show the same text, and 0 shows the
			// score with its unit and switches the action to kczy_item_ckda. Value 3 sets its own
			// status and action texts. Any other number leaves the status text empty and the
			// action at its kczy_item_zzy default.
			switch(Integer.parseInt(item.status))
			{
				case  -1:
					sftj = getResources().getString(R.string.kczy_item_wtj);
					break;
				case  0://已批改，可查看答案
					sftj = item.score + getString(R.string.kczy_item_scroe_unit);
					xgzy = getString(R.string.kczy_item_ckda);
					break;
				case  1:
					sftj = getResources().getString(R.string.kczy_item_wtj);
					break;
				case  3://暂存
					sftj = getResources().getString(R.string.kczy_item_zc);
					xgzy = getResources().getString(R.string.kczy_item_xg);
					break;
			}
			
			// 截止日期已过的作业不能再做
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
			try {
				// Today is formatted and parsed again so its time of day drops to midnight and the
				// comparison works by whole days: an endTime equal to today is not before it, so
				// that row keeps its action until the next day.
				String dt1 = df.format(new Date());	
				Date d1 = df.parse(dt1);
				Date d2 = df.parse(item.endTime);
				if(d2.before(d1)){
					sftj="已提交";
					xgzy="";
				}
				
			} catch (ParseException e) {
				// An endTime that does not parse leaves the texts chosen from status in place.
				e.printStackTrace();
			}

			holder.sftj.setText(sftj);
			// A repeatSubmit of "0" picks kczy_item_jz; any other value picks kczy_item_yx.
			holder.cftj.setText(item.repeatSubmit.equals("0") ? getResources().getString(R.string.kczy_item_jz) : getResources().getString(R.string.kczy_item_yx));
			// An empty xgzy means the deadline has passed: the row gets no action text and no click
			// handler, also when its view was recycled from another row.
			if(!"".equals(xgzy))
			{
				holder.zzy.setText(item.type.equals("0") ? xgzy : getResources().getString(R.string.kczy_item_xzzy));
				holder.zzy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// For type "0" the homework screen opens, with showAnswer true only for
						// status "0"; other types add a download record for item.url instead.
						if(item.type.equals("0"))
						{
							Intent intent = new Intent(CourseKCZYFragment.this.getActivity(), CourseZZYActivity.class);
							intent.putExtra("workCode", item.workCode);
							intent.putExtra("name", item.workName);
							if(item.status.equals("0"))
								intent.putExtra("showAnswer", true);
							else
								intent.putExtra("showAnswer", false);
							startActivity(intent);
						}
						else
						{
							DbService ds = new DbService(getActivity());
							// When addFile returns false, the second toast is shown.
							boolean b = ds.addFile(AlbetoApplication.getInstance().getCourseName(), CommonOperate.getFileName(item.url), item.url, item.workCode, 1);
							if(b)
								Toast.makeText(getActivity(), getResources().getString(R.string.download_add), Toast.LENGTH_SHORT).show();
							else
								Toast.makeText(getActivity(), getResources().getString(R.string.download_is_exists), Toast.LENGTH_SHORT).show();
						}
						
					}
				});
			}
			else
			{
				holder.zzy.setText("");
				holder.zzy.setOnClickListener(null);
			}
			
			return convertView;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}
		@Override
		public boolean isEnabled(int position) {
			// Every row is disabled, so taps on a row itself do nothing; only the zzy text view
			// reacts to clicks.
			return false;
		}
		
	}
	private class Holder
	{
		TextView zymc;
		TextView sfzx;
		TextView jzrq;
		TextView sftj;
		TextView cftj;
		TextView zzy;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case only swaps the list the adapter points to; nothing is fetched again or copied.
		switch (checkedId) {
		case R.id.course_common_kczy_rb_all:
			adapter.setData(items);
			adapter.notifyDataSetChanged();
			break;
		case R.id.course_common_kczy_rb_bizuo:
			adapter.setData(bzItems);
			adapter.notifyDataSetChanged();
			break;
		case R.id.course_common_kczy_rb_xuanzuo:
			adapter.setData(xzItems);
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}

	}
}
