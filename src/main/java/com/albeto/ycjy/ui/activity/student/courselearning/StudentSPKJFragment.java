/*
 * Shows the current course's video list with a play action and a download action per row. init
 * wires the widgets, shows a progress dialog the user cannot cancel, reads the already-downloaded
 * entries from the local database into map, and starts a background thread. That thread fetches
 * the course's video info and posts it to handler, which runs on the fragment's thread, dismisses
 * the dialog and either hands the items to the adapter or shows a network error. map is only
 * assigned in init, so a row added through its download label keeps that label until init runs
 * again.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKKCVideoListResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.videoplay.OnlineVideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentSPKJFragment extends Fragment{


	private ListView listView;
	private MyAdapter adapter;
	/**
	 * Holds the last fetched result; the item click listener indexes into its item list, which is
	 * the same list given to the adapter.
	 */
	private StudentTKKCVideoListResult listResult;
	private Intent playIntent;
	private TextView titleTextView;
	private ProgressDialog pd;
	private Button backBt;
	private TextView noDataTextView;
	private DbService service;
	private HashMap<String, String> map;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.student_spkj, null);
		
		init(v);
		
		return v;
	}
	
	private void init(View v){
		
		// 初始化
		listResult = new StudentTKKCVideoListResult();
		titleTextView = (TextView) v.findViewById(R.id.student_spkj_title_tv);
		titleTextView.setText(AlbetoApplication.getInstance().getCourseName());
		noDataTextView = (TextView) v.findViewById(R.id.student_spkj_nodata_tv);
		listView = (ListView) v.findViewById(R.id.student_spkj_lv); 
		backBt = (Button) v.findViewById(R.id.student_spkj_back_bt);
		// The adapter starts with an empty list, so getView, which reads map, is not called until
		// handler supplies items.
		adapter = new MyAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(myItemClickListener);
		noDataTextView.setVisibility(View.INVISIBLE);

		// ProcessDialog初始化
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		// Not cancelable, so only handler dismisses the dialog once the fetch reports back.
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		
		service = new DbService(getActivity());
		// Loaded before the thread starts so it is ready when rows are first bound; getView looks
		// up row download URLs among its values.
		map = service.checkDownloaded();
		
		// The network fetch runs off the main thread; its result comes back through handler.
		new Thread(runnable).start();
		
		backBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().finish();
				
			}
		});
		
	}
	/**
	 * Created when the fragment is constructed, so it is bound to that thread's looper and
	 * handleMessage may touch the views.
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
			
			// A failed result still replaces listResult, but the adapter keeps its previous list.
			listResult = (StudentTKKCVideoListResult) msg.obj;
			
			if(listResult.isSuccess()){
				// The adapter keeps this list reference, so a click at position n and row n both
				// read the same item.
				adapter.setData(listResult.getItems());
				adapter.notifyDataSetChanged();
			}else{
				Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
			return false;
		}
	});
	
	@SuppressWarnings("all")
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// The message is sent from the worker thread and delivered to handler's thread.
			Message msg = handler.obtainMessage();
			
			Student student = new Student();
			
			msg.obj = student.getVideoInfo(AlbetoApplication.getInstance().getCourseCode());
			
			handler.sendMessage(msg);
		}
	};
	
	private AdapterView.OnItemClickListener myItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			StudentTKKCVideoListResult.StudentTKKCVideoItem item = listResult.getItems().get(position);
			
			playIntent = new Intent(getActivity(),OnlineVideoPlayActivity.class);
			playIntent.putExtra("path", item.playUrl);
			startActivity(playIntent);
		}
	};
	
	private class MyAdapter extends BaseAdapter{
		
		/**
		 * Replaced by reference in setData; getCount and getItem read whichever list was set last.
		 */
		private List<StudentTKKCVideoListResult.StudentTKKCVideoItem> items = new ArrayList<StudentTKKCVideoListResult.StudentTKKCVideoItem>();
		private LayoutInflater inflater;
		
		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		
		public void setData(List<StudentTKKCVideoListResult.StudentTKKCVideoItem> items){
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public StudentTKKCVideoListResult.StudentTKKCVideoItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int id) {
			// The row id is simply its position.
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			final StudentTKKCVideoListResult.StudentTKKCVideoItem item = getItem(position);
			Holder holder;
			
			// A new row caches its two TextViews in a Holder tag; a recycled row reuses them
			// instead of calling findViewById again.
			if(convertView == null){
				
				holder = new Holder();
				
				convertView = inflater.inflate(R.layout.student_spkj_list_item, null);
				
				holder.name = (TextView) convertView.findViewById(R.id.student_spkj_list_item_tv);
				holder.download = (TextView) convertView.findViewById(R.id.student_spkj_list_download_tv);
				
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			
			holder.name.setText(item.name);
			
			// containsValue scans every value of map, comparing each one with this item's download
			// URL.
			if(map.containsValue(item.downloadUrl)){
				holder.download.setText(getResources().getString(R.string.downloaded));
				// A disabled view does not fire its click listener, so a listener left on a
				// recycled row cannot add this item again.
				holder.download.setEnabled(false);
			}else{
				// A recycled row may last have shown a downloaded item, so its text and state are
				// set back.
				holder.download.setText(getResources().getString(R.string.student_spkj_download));
				holder.download.setEnabled(true);
				// A new listener on each bind captures this position's item, so a recycled row
				// never adds the item it showed before.
				holder.download.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
							DbService ds = new DbService(getActivity());
							// addFile reports whether a record was added; false is shown to the
							// user as the download already existing.
							boolean b = ds.addFile(AlbetoApplication.getInstance().getCourseName(), item.name, item.downloadUrl,
									"000", 2);
							if(b){
								Toast.makeText(getActivity(), getResources().getString(R.string.download_add), Toast.LENGTH_SHORT).show();
							}else{
								Toast.makeText(getActivity(),getResources().getString(R.string.download_is_exists),Toast.LENGTH_SHORT).show();
							}
					}
				});
			}
			
			return convertView;
		}
		
	}
	
	/**
	 * View holder kept in each row's tag.
	 */
	private class Holder{
		TextView name;
		TextView download;
	}
}
