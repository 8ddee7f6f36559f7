/*
 * Lists course result items from a User call and lets the user open one in a viewer by tapping its
 * row, or save its address for download with the row's button. Each User call runs on a new
 * thread. Its result comes back as a Message to the fragment's Handler, which branches on the
 * message's what code. A tap or button press stores jgCode and jgName in fields before starting
 * its thread. A successful reply then sets zyName and operteType before starting the thread that
 * reports the use. Downloaded state comes from a map read from the local database once, in init,
 * and the adapter checks it for every row it binds.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZXJGResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.OpenOfficeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseZXJGFragment extends Fragment implements AdapterView.OnItemClickListener { 
	// 界面组件
	private TextView alertTv;
	private ListView lv;
	private MyAdapter adapter;

	// 常量
	private static final String OPERATE_TYPE_DOWN = "0";
	private static final String OPERATE_TYPE_PLAY = "1";
	/**
	 * Message what codes that tell the handler which background call produced msg.obj.
	 */
	private static final int GET_LIST = 0;
	private static final int GET_PLAY = 1;
	private static final int GET_DOWNLOAD = 2;

	// 数据
	private List<CourseCommonZXJGResult.CourseCommonZXJGItem> items;
	private CourseCommonZXJGResult listResult;
	/**
	 * Keyed by JgCode of downloaded results; only containsKey is used. It is filled once, so a
	 * file added through this screen keeps its download button until the view is rebuilt.
	 */
	private HashMap<String, String> map;
	/**
	 * Written on the handler's thread just before noticeSourceUse starts, which reads them on its
	 * own thread.
	 */
	private String zyName, operteType;

	/**
	 * Set by the last row tap or button press. getPlayR and getDownloadR read jgCode only when
	 * they run, and the download branch reads jgName only when the reply arrives. A second press
	 * before the first reply therefore changes what the first reply is saved under.
	 */
	private String jgCode, jgName;

	private DbService service;
	private ProgressDialog pd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.course_common_zxjg, null);
		init(v);
		return v;
	}

	private void init(View v) {
		lv = (ListView) v.findViewById(R.id.course_common_zxjg_lv);
		alertTv = (TextView) v.findViewById(R.id.course_common_zxjg_nodata_tv);

		Fragment f = new CommonTitleFragment();
		getFragmentManager().beginTransaction()
				.replace(R.id.course_common_zxjg_title_fl, f).commit();

		// Hidden until a successful reply carries a null list.
		alertTv.setVisibility(View.INVISIBLE);

		adapter = new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		// Not cancelable; only the GET_LIST message dismisses it, whether the request succeeded or
		// failed.
		pd.show();

		service = new DbService(getActivity());
		// Loaded before the list thread starts, so getView can always read map once rows exist.
		map = service.checkDownloaded();

		Thread t = new Thread(getListR);
		t.start();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// items is the list from the GET_LIST reply; rows exist only after that reply has been
		// handled.
		jgCode = items.get(position).JgCode;
		jgName = items.get(position).JgName;
		Thread t = new Thread(getPlayR);
		t.start();
	}

	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case GET_LIST:
				pd.dismiss();
				listResult = (CourseCommonZXJGResult) msg.obj;
				// items is assigned before the success check, so a failed reply can still replace
				// it.
				items = listResult.getLists();
				if (listResult.isSuccess()) {
					// A non-null but empty list shows an empty ListView without the no-data label.
					if (listResult.getLists() != null) {
						adapter.setData(items);
						adapter.notifyDataSetChanged();

					} else {
						alertTv.setVisibility(View.VISIBLE);
					}
				} else {
					Toast.makeText(getActivity(),
							getResources().getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}
				break;
			case GET_PLAY:
				String s = (String) msg.obj;
				// A null address gives the network error and "0" gives the no_jg message. Any
				// other value is passed as the viewer's path, and its last URL word is reported as
				// played.
				if (s == null) {
					Toast.makeText(getActivity(),
							getResources().getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				} else if (s.equals("0")) {
					Toast.makeText(getActivity(),
							getResources().getString(R.string.no_jg),
							Toast.LENGTH_LONG).show();
				} else {
					zyName = CommonOperate.getNetUrlLastWord(s);
					operteType = OPERATE_TYPE_PLAY;
					Thread t = new Thread(noticeSourceUse);
					t.start();
					Intent i = new Intent(getActivity(),
							OpenOfficeActivity.class);
					i.putExtra("path", s);
					startActivity(i);
				}
				break;
			case GET_DOWNLOAD:
				String url = (String) msg.obj;
				if (url == null) {
					Toast.makeText(getActivity(),
							getResources().getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				} else if (url.equals("0")) {
					Toast.makeText(getActivity(),
							getResources().getString(R.string.no_jg),
							Toast.LENGTH_LONG).show();
				} else {
					DbService ds = new DbService(getActivity());
					// The final argument is always 1 here. A false result shows
					// download_is_exists, and in that case no use is reported.
					boolean b = ds.addFile(AlbetoApplication.getInstance()
							.getCourseName(), jgName, url, jgCode, 1);

					if (b) {
						Toast.makeText(
								getActivity(),
								getResources().getString(
										R.string.download_add),
								Toast.LENGTH_SHORT).show();
						zyName = CommonOperate.getNetUrlLastWord(url);
						operteType = OPERATE_TYPE_DOWN;
						Thread t = new Thread(noticeSourceUse);
						t.start();
					} else {
						Toast.makeText(
								getActivity(),
								getResources().getString(
										R.string.download_is_exists),
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			return false;
		}
	});

	/**
	 * Fetches the whole list; its reply also ends the progress dialog shown in init.
	 */
	Runnable getListR = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonZXJGInfo();
			msg.what = GET_LIST;
			handler.sendMessage(msg);
		}
	};

	Runnable noticeSourceUse = new Runnable() {

		@Override
		public void run() {
			User user = new User();
			user.noticeUseSource(operteType, zyName);
		}
	};

	Runnable getDownloadR = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// Same address call as getPlayR; only the what code differs, which sends the reply to
			// the download branch.
			msg.obj = user.getCourseCommonZXJGDownloadAdr(jgCode);
			msg.what = GET_DOWNLOAD;
			handler.sendMessage(msg);
		}
	};

	Runnable getPlayR = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonZXJGDownloadAdr(jgCode);
			msg.what = GET_PLAY;
			handler.sendMessage(msg);
		}
	};

	private class MyAdapter extends BaseAdapter {
		/**
		 * Starts empty so getCount returns 0 before data arrives. setData swaps in the caller's
		 * list reference rather than a copy.
		 */
		private List<CourseCommonZXJGResult.CourseCommonZXJGItem> items = new ArrayList<CourseCommonZXJGResult.CourseCommonZXJGItem>();
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<CourseCommonZXJGResult.CourseCommonZXJGItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public CourseCommonZXJGResult.CourseCommonZXJGItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, not result codes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final CourseCommonZXJGResult.CourseCommonZXJGItem item = getItem(position);
			Holder holder;

			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(
						R.layout.student_ckzl_list_item, null);

				holder.name = (TextView) convertView
						.findViewById(R.id.student_ckzl_list_tv);
				holder.play = (ImageView) convertView
						.findViewById(R.id.student_ckzl_list_iv);

				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			holder.name.setText(item.JgName);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.jg_ico, 0, 0, 0);
			holder.name.setCompoundDrawablePadding(10);
			// Downloaded rows get the yixiazai background and a disabled button. Their listener is
			// left unchanged, since a disabled view ignores clicks.
			if (map.containsKey(item.JgCode)) {
				holder.play.setBackgroundResource(R.drawable.yixiazai);
				holder.play.setEnabled(false);
			} else {
				// Views are recycled, so a holder that was disabled for a downloaded row gets its
				// download background and enabled state back here.
				holder.play.setBackgroundResource(R.drawable.download);
				holder.play.setEnabled(true);
				// Replaced on every bind, so the listener always captures the item the recycled
				// row now shows.
				holder.play.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						jgCode = item.JgCode;
						jgName = item.JgName;
						Thread t = new Thread(getDownloadR);
						t.start();
					}
				});
			}

			return convertView;
		}

		private class Holder {
			ImageView play;
			TextView name;
		}

	}

}
