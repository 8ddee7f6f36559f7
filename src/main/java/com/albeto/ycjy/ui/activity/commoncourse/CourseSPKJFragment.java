/*
 * Loads a list of video items on a worker thread, shows them in a list, and on a row tap or a
 * download tap fetches a play or download address off the main thread. Each worker posts its
 * result to one Handler under GET_LIST, GET_PLAY or GET_DOWNLOAD, and the handler updates the UI,
 * starts OnlineVideoPlayActivity or records a download through DbService. Click handlers write
 * courseCode and courseName just before starting a worker that reads them, and the handler writes
 * zyName and operteType just before starting noticeSourceUse. init must run before any message
 * arrives, because the handler uses pd, adapter and alertTv.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.ResultInfo.CourseCommonSPKJResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonSPKJResult.CourseCommonSPKJItem;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.videoplay.OnlineVideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseSPKJFragment extends Fragment {
	/******************元素的声明***********/
	
	private ListView lv;
	private MyAdapter adapter;
	private TextView alertTv;
	private Intent playIntent;
	private ProgressDialog pd;
	
	/**
	 * spCode of the last tapped item, written on the main thread and read by getPlayR and
	 * getDownloadR.
	 */
	private String courseCode;
	private String courseName = "";

	private DbService service;
	/**
	 * spCode keys of files already in the download database, read once in init; getView checks
	 * only its keys.
	 */
	private HashMap<String,String> map;
	
	/**
	 * Holds a placeholder until GET_LIST replaces it. Row clicks index its getLists() by position,
	 * which matches the rows because setData was given that same list.
	 */
	private CourseCommonSPKJResult listResult;

	/**
	 * zyName and operteType are written on the main thread right before the noticeSourceUse thread
	 * starts and reads them.
	 */
	private String zyName; // 资源名称
	private String operteType; // 操作类型 下载或观看
	
	private static final int GET_LIST = 0;
	private static final int GET_PLAY = 1;
	private static final int GET_DOWNLOAD = 2;
	
	private static final String OPERATE_TYPE_DOWN = "0";
	private static final String OPERATE_TYPE_PLAY = "1";
	
	/******************消息处理**********************/
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			switch(msg.what) {
			
				case GET_LIST:
					// Dismissed before any branch, so the non-cancelable dialog from init closes
					// on success and on failure alike.
					pd.dismiss();
					listResult = (CourseCommonSPKJResult)msg.obj;
					if (listResult.isSuccess()) {
						// A successful result with a null list shows the no-data text. A non-null
						// empty list leaves it hidden and shows an empty list.
						if(listResult.getLists() != null) {
							adapter.setData(listResult.getLists());
							adapter.notifyDataSetChanged();
						} else{
							alertTv.setVisibility(View.VISIBLE);
						}
					} else {
						Toast.makeText(getActivity(), getResources().getString(R.string.network_error),
								   Toast.LENGTH_LONG).show();
					}
					break;
				case GET_PLAY:
					String path = (String)msg.obj;
					// A null address means the fetch failed. Any other address that does not start
					// with "http" is treated as no video for this item.
					if(path == null){
						Toast.makeText(getActivity(), getResources().getString(R.string.network_error), 
								   Toast.LENGTH_LONG).show();
						
					} else if (!path.startsWith("http")){
						Toast.makeText(getActivity(), "暂无此视频", Toast.LENGTH_SHORT).show();
					} else {

						// 对视频部分页面观看地址进行修改，去除 "/playlist.m3u8"．
						String temp = path.replace("/playlist.m3u8", "");
						// The resource name is taken from the address without the playlist suffix,
						// while the player below still receives the full path.
						zyName = CommonOperate.getNetUrlLastWord(temp);
						operteType = OPERATE_TYPE_PLAY;
						// The usage notice runs alongside the player launch, and its result is not
						// checked.
						Thread t = new Thread(noticeSourceUse);
						t.start();
						
						playIntent = new Intent(getActivity(), OnlineVideoPlayActivity.class);
						playIntent.putExtra("path", path);
						startActivity(playIntent);
					}
					break;
				case GET_DOWNLOAD:
					String dpath = (String)msg.obj;
					if(dpath != null){
						if (!dpath.startsWith("http")){
							Toast.makeText(getActivity(), "暂无此视频", Toast.LENGTH_SHORT).show();
						} else {
							DbService ds = new DbService(getActivity());
							// A false return is reported as the file already being in the download
							// list.
							boolean b = ds.addFile(AlbetoApplication.getInstance().getCourseName(),
												   courseName,
												   dpath,
												   courseCode,
												   2);
							if(b){
								Toast.makeText(getActivity(), getResources().getString(R.string.download_add),
										   Toast.LENGTH_SHORT).show();
								// 通知服务器(资源使用)
								zyName = CommonOperate.getNetUrlLastWord(dpath);
								operteType = OPERATE_TYPE_DOWN;
								Thread t = new Thread(noticeSourceUse);
								t.start();
								
							} else {
								Toast.makeText(getActivity(), getResources().getString(R.string.download_is_exists), Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						Toast.makeText(getActivity(), getString(R.string.network_getspdownloadadd_fail), Toast.LENGTH_SHORT).show();
					}
					break;
			}
			// Returning false lets the Handler's own handleMessage run as well; that method is not
			// overridden here.
			return false;
		}
	});
	
	/********************以下为子线程计算代码************/
	
	Runnable getListR = new Runnable() {
		
		@Override
		public void run() {
			
			// obtainMessage binds the message to handler, so sendMessage delivers it to the
			// handler's thread for the UI work.
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonSPKJInfo();
			msg.what = GET_LIST;
			handler.sendMessage(msg);
		}
	};
	
	
	// 通知服务器资源使用
	Runnable noticeSourceUse=new Runnable() {
		
		@Override
		public void run() { 
			User user=new User();
			user.noticeUseSource(operteType, zyName);
		}
	};
	
	Runnable getPlayR = new Runnable() {
		
		@Override
		public void run() {
			
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonPlayAdr(courseCode);
			msg.what = GET_PLAY;
			handler.sendMessage(msg);
		}
	};
	
	Runnable getDownloadR = new Runnable() {
		
		@Override
		public void run() {
			
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getCourseCommonSPKJDownloadAdr(courseCode);
			msg.what = GET_DOWNLOAD;
			handler.sendMessage(msg);
		}
	};
	
	
	/**********************生命周期函数以及定义的函数*********************/
	
	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.course_common_spkj, null);
		init(v);
		return v;
	}
	
	private void init(View v) {
		
		// Placeholder result so the field is not null before the list arrives.
		listResult = new CourseCommonSPKJResult();
		lv = (ListView)v.findViewById(R.id.course_common_spkj_lv);
		alertTv=(TextView)v.findViewById(R.id.course_common_spkj_nodata_tv);
		
		Fragment f = new CommonTitleFragment();
		// Puts the shared title fragment into this layout's title container, using the fragment
		// manager of the hosting activity.
		getFragmentManager().beginTransaction().replace(R.id.course_common_spkj_title_fl, f).commit();
		
		alertTv.setVisibility(View.INVISIBLE);
		adapter = new MyAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(myItemClickListener);
		
		// Not cancelable, so only the GET_LIST branch closes it.
		pd = new ProgressDialog(getActivity());
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		
		service=new DbService(getActivity());
		// Read before the list thread starts, so the map is set before setData causes the first
		// getView.
		map=service.checkDownloaded();		
		
		// Started last, after the dialog is shown and the adapter is attached, so the GET_LIST
		// branch finds both ready.
		new Thread(getListR).start();
	}

	private AdapterView.OnItemClickListener myItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	
        	CourseCommonSPKJItem item = listResult.getLists().get(position);
        	courseCode = item.spCode;
        	
        	new Thread(getPlayR).start();
        }
	};
	
	/**
	 * Starts with an empty list, so getCount returns 0 and no rows are built until setData.
	 */
	private class MyAdapter extends BaseAdapter {
		
		private List<CourseCommonSPKJItem> items = new ArrayList<CourseCommonSPKJItem>();
		private LayoutInflater inflater;
		
		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		
		public void setData(List<CourseCommonSPKJItem> items) {
			// Keeps the caller's list reference rather than a copy.
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public CourseCommonSPKJItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int id) {
			// The row position doubles as its id.
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			final CourseCommonSPKJItem item = getItem(position);
			Holder holder;
			
			// A fresh row inflates its layout once and caches the three views in a Holder tag.
			// Recycled rows reuse that tag.
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.student_spkj_list_topic_item, null);
				holder.name = (TextView)convertView.findViewById(R.id.student_spkj_list_topic_item_tv);
				holder.download = (TextView)convertView.findViewById(R.id.student_spkj_list_topic_download_tv);
				holder.topic = (TextView)convertView.findViewById(R.id.student_spkj_list_topic_item_topical);
				convertView.setTag(holder);
			} else {
				holder = (Holder)convertView.getTag();
			}
			// Set for every row, since a recycled view may have been made for another item.
			holder.download.setVisibility(item.isDownloadEnble ? View.VISIBLE : View.INVISIBLE);
			
			holder.name.setText(item.name);
			holder.topic.setText(item.topic);
			// Both branches set the text and enabled state, so a recycled row never keeps the
			// previous item's label.
			if(map.containsKey(item.spCode)){
				holder.download.setText(getResources().getString(R.string.downloaded));
				holder.download.setEnabled(false);
			} else {
				holder.download.setText(getResources().getString(R.string.student_spkj_download));
				holder.download.setEnabled(true);
				holder.download.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The final item is captured so the tap fetches this row's address. The
						// shared fields are set before the thread starts and reads courseCode.
						courseCode = item.spCode;
						courseName = item.name;
						new Thread(getDownloadR).start();
					}
				});
			}
			
			return convertView;
		}
	}
	
	private class Holder {
		TextView name;
		TextView download;
		TextView topic;
	}
}
