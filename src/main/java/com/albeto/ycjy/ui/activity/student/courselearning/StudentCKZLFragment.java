/*
 * Lists the reference materials for the course whose name and code are held in AlbetoApplication,
 * lets a row be opened in OpenOfficeActivity, and lets a row's icon queue the file in the local
 * database. init shows a blocking progress dialog, loads the map of downloaded files and starts a
 * worker thread. The worker fetches the list and posts it to the handler, which fills the adapter
 * on the handler's looper thread. Each row picks its icon by looking up the item's url among the
 * map's values.
 */
package com.albeto.ycjy.ui.activity.student.courselearning;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKKCckzlListResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKKCckzlListResult.StudentTKKCckzlItem;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.OpenOfficeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the reference materials of the course currently stored in AlbetoApplication, and lets each
 * one be opened or queued for download.
 */
public class StudentCKZLFragment extends Fragment implements OnItemClickListener {
	private ListView lv;
	private MyAdapter adapter;
	private TextView title;
	/**
	 * Set by the handler when the fetch returns. onItemClick indexes its items, which is the same
	 * list handed to the adapter, so a clicked row position maps straight to its item.
	 */
	private StudentTKKCckzlListResult listResult;
	/**
	 * Loaded once in init from DbService.checkDownloaded(). Rows test an item's url against its
	 * values, not its keys, and a file queued from a row does not appear here until init runs
	 * again.
	 */
	private HashMap<String, String> map;
	private DbService service;
	private Button backBt;
	private ProgressDialog pd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.student_ckzl, null);
		init(v);
		return v;
	}

	private void init(View v) {
		title = (TextView) v.findViewById(R.id.student_ckzl_title_tv);
		title.setText(AlbetoApplication.getInstance().getCourseName());
		lv = (ListView) v.findViewById(R.id.student_ckzl_lv);
		backBt = (Button) v.findViewById(R.id.student_ckzl_back_bt);
		adapter = new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		// The dialog cannot be cancelled, so the screen stays blocked until the handler dismisses
		// it.
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		service = new DbService(getActivity());
		// The map is read before the thread starts, and rows are only drawn once the handler has
		// supplied items, so getView never sees the map unset.
		map = service.checkDownloaded();
		new Thread(runnable).start();
		backBt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});

	}

	/**
	 * Built as a field, so it exists before the worker posts to it. The result is applied on the
	 * looper thread the handler was created on, not on the worker.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// A reply reaching a fragment no longer attached (its screen was rotated or closed) is
			// dropped.
			if (!isAdded()) {
				return false;
			}
			pd.dismiss();
			listResult = (StudentTKKCckzlListResult) msg.obj;
			// On failure only a toast is shown and the adapter keeps its empty list, so there are
			// no rows to click.
			if (listResult.isSuccess()) {
				adapter.setData(listResult.getItems());
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

			return false;
		}
	});
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Runs off the main thread: getCkzlInfo fetches the list for the course code stored in
			// AlbetoApplication, and the result travels to the handler in msg.obj.
			Message msg = handler.obtainMessage();
			Student student = new Student();
			msg.obj = student.getCkzlInfo(AlbetoApplication.getInstance().getCourseCode());
			handler.sendMessage(msg);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), OpenOfficeActivity.class);
		intent.putExtra("path", listResult.getItems().get(position).url);
		startActivity(intent);
	}

	private class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		/**
		 * Starts empty, so getCount returns 0 before data arrives. setData replaces the reference
		 * rather than copying the list.
		 */
		private List<StudentTKKCckzlItem> items = new ArrayList<StudentTKKCckzlItem>();

		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<StudentTKKCckzlItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public StudentTKKCckzlItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			final StudentTKKCckzlItem item = getItem(position);
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.student_ckzl_list_item, null);
				holder.tv = (TextView) convertView.findViewById(R.id.student_ckzl_list_tv);
				holder.iv = (ImageView) convertView.findViewById(R.id.student_ckzl_list_iv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.tv.setText(item.name);
			// A url found among the map's values marks the file as already downloaded, so the icon
			// is swapped and made non-clickable.
			if (map.containsValue(item.url)) {
				holder.iv.setBackgroundResource(R.drawable.yixiazai);
				holder.iv.setClickable(false);
			} else {
				// A recycled row may last have shown a downloaded file, so its icon is set back.
				holder.iv.setBackgroundResource(R.drawable.download);
				holder.iv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						// The boolean from addFile picks the toast: true means the file was
						// queued, false shows the already-exists message.
						DbService ds = new DbService(getActivity());
						boolean b = ds.addFile(AlbetoApplication.getInstance().getCourseName(), item.name, item.url, "000",
								1);
						if (b) {
							Toast.makeText(getActivity(), getResources().getString(R.string.download_add),
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(), getResources().getString(R.string.download_is_exists),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
			return convertView;
		}

	}

	private class Holder {
		TextView tv;
		ImageView iv;
	}

}
