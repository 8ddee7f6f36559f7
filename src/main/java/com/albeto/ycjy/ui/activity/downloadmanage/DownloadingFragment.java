/*
 * Shows files that are not fully downloaded, read from the local database, and lets the user
 * start, pause or delete them. The URL of the active download, kept in isDUrl, decides each row's
 * button. The active row shows pause, every other row is disabled while a download is active, and
 * all rows show download when none is. While a download runs, a background thread polls the
 * database once a second and posts messages to a handler that reloads the list, so the progress
 * bars advance. Polling ends when the database reports no downloading URL.
 */
package com.albeto.ycjy.ui.activity.downloadmanage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.info.download.FileInfo;
import com.albeto.ycjy.service.DownloadService;
import com.albeto.ycjy.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 正在下载的界面
 * 
 * 
 */

public class DownloadingFragment extends Fragment implements OnClickListener {
	private static final int STATE_NORMAL = 1;
	private static final int STATE_EDIT = 2;
	private static final int UPDATE =1;
	private static final int FINISH =2;
	private int state=STATE_NORMAL;
	private DbService ds;
	private List<FileInfo> files;
	private ListView lv;
	private MyAdapter adapter;
	/**
	 * An empty string means no download is running; otherwise this holds the URL of the file being
	 * downloaded.
	 */
	private String isDUrl="";
	private Button backBt,editBt;
	@Override
	public void onStart() {
		ds = new DbService(getActivity());
		files = new ArrayList<FileInfo>();
		// This runs in onStart, after onCreateView has set lv, so the list is rebuilt from the
		// database each time the tab becomes visible.
		files = ds.getAllFileInfo(false);
		adapter = new MyAdapter(getActivity());
		adapter.setData(files);
		lv.setAdapter(adapter);
		isDUrl=ds.getIsDownloadingUrl();
		// A download may already be running when the tab opens, so polling resumes here and not
		// only after a start click.
		if(!isDUrl.equals("")){
		new Thread(new Runnable() {
			@Override
			public void run() {
				updatePregress();
			}
		}).start();}
		super.onStart();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v =inflater.inflate(R.layout.download_view, null);
		init(v);
		editBt.setBackground(getResources().getDrawable(state == STATE_EDIT ? R.drawable.downloaded_finish : R.drawable.downloaded_edit));
		return v;
	}
	private void init(View v) {
		lv=(ListView) v.findViewById(R.id.download_lv);
		backBt=(Button) v.findViewById(R.id.download_back_bt);
		editBt=(Button) v.findViewById(R.id.download_edit_bt);
		backBt.setOnClickListener(this);
		editBt.setOnClickListener(this);
	}
	
	/**
	 * Created with the looper of the thread that builds the fragment, so reloads posted from the
	 * poll thread run on that thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message arg0) {
			if(arg0.what==UPDATE){
				// Both message kinds reload the whole list from the database.
				files=ds.getAllFileInfo(false);
				adapter.setData(files);
				adapter.notifyDataSetChanged();
			}else{
				files=new ArrayList<FileInfo>();
				files=ds.getAllFileInfo(false);
				adapter.setData(files);
				adapter.notifyDataSetChanged();
			}
			
			return false;
		}
	});
	// 每秒刷新一次列表，直到没有正在下载的文件
	private void updatePregress() {
		String url=ds.getIsDownloadingUrl();
		// Each pass posts one reload and sleeps a second. An interrupt only cuts the sleep short,
		// and the loop runs until the database returns an empty URL.
		while(!url.equals("")){
			handler.sendEmptyMessage(UPDATE);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			url=ds.getIsDownloadingUrl();
		}
		// isDUrl is cleared before FINISH is sent, so the reload that follows draws every row in
		// the idle state.
		isDUrl="";
		handler.sendEmptyMessage(FINISH);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_back_bt:
			getActivity().finish();
			break;
		case R.id.download_edit_bt:
			if(state==STATE_EDIT){
				editBt.setBackground(getResources().getDrawable(R.drawable.downloaded_edit));
				state=STATE_NORMAL;
			}else{
				editBt.setBackground(getResources().getDrawable(R.drawable.downloaded_finish));
				state=STATE_EDIT;
			}
			// Redraws the rows so each button switches between download, pause and delete.
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	private class MyAdapter extends BaseAdapter {
		private LayoutInflater  inflater;
		private List<FileInfo> files;
		private Context context;
		private Drawable download, pause;

		public MyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
			this.context = context;
			download=context.getResources().getDrawable(R.drawable.download);
			pause=context.getResources().getDrawable(R.drawable.pause);
		}
		
		public void setData(List<FileInfo> items){
			files=items;
		}

		@Override
		public int getCount() {
			return files.size();
		}

		@Override
		public FileInfo getItem(int position) {

			return files.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}
 
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final FileInfo fi = getItem(position);
			Holder holder = null;
			// The holder keeps the two looked-up views with a recycled row; in the enabled cases
			// the click listener is set again on each bind, so it acts on the file shown now.
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.downloading_list_item, null);
				holder.fileNameTv = (TextView) convertView.findViewById(R.id.download_list_item_filename_tv);
				holder.downloadBt = (Button) convertView.findViewById(R.id.download_list_item_bt);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.fileNameTv.setText(fi.getGroupName() + "--" + fi.getFileName());
			if (state==STATE_NORMAL) {
				// In normal mode every row can start a download when none is active; otherwise
				// only the active row is usable, as a pause button.
				if (isDUrl.equals("")) {
					holder.downloadBt.setEnabled(true);
					holder.downloadBt.setBackground(download);
					holder.downloadBt.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(DownloadService.ACTION);
							intent.putExtra("url", fi.getUrl());
							intent.putExtra("localAddress", fi.getLocalAddress());
							context.startService(intent);
							// The service gets the URL and target folder as extras, and the file's
							// state in the database is set to 1 here and to 0 on pause.
							ds.downloadStateChange(fi.getUrl(), 1);
							((Button) v).setBackground(pause);
							isDUrl = fi.getUrl();
							// Now that isDUrl is set, the redraw disables every other row.
							MyAdapter.this.notifyDataSetChanged();
							new Thread(new Runnable() {

								@Override
								public void run() {
									updatePregress();
								}
							}).start();;

						}
					});
				} else if (isDUrl.equals(fi.getUrl())) {
					holder.downloadBt.setEnabled(true);
					holder.downloadBt.setBackground(pause);
					holder.downloadBt.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(DownloadService.ACTION);
							// The service is stopped with the same action intent that started it.
							context.stopService(intent);
							ds.downloadStateChange(fi.getUrl(), 0);
							((Button) v).setBackground(download);
							isDUrl = "";
							// With isDUrl empty again, the redraw re-enables every row; the poll
							// thread ends on its own once the database reports no downloading URL.
							MyAdapter.this.notifyDataSetChanged();
						}
					});
				} else {
					// Another file is downloading, so this row's button is shown but disabled.
					holder.downloadBt.setBackground(download);
					holder.downloadBt.setEnabled(false);
				}
			}else{
				holder.downloadBt.setEnabled(true);
				holder.downloadBt.setBackground(getResources().getDrawable(R.drawable.dedete));
				holder.downloadBt.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) {
						
							// 设置提示框
							AlertDialog.Builder ad=new AlertDialog.Builder(getActivity());
							ad.setTitle(getResources().getString(R.string.alertdialog_title))
							.setMessage(getResources().getString(R.string.alertdialog_message));
							//设置提示框的按钮
							ad.setPositiveButton(getResources().getString(R.string.bt_comfig), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String url = fi.getUrl();
									
									// If the row being deleted is the active download, the service
									// is stopped first.
									if(url.equals(isDUrl)){
										Intent intent = new Intent(DownloadService.ACTION);
										getActivity().stopService(intent);
									}
									// The row is found by its url, since a poll may have reloaded
									// the list since the row was drawn; the list is changed in
									// place, and that list is also the fragment's field.
									for (int i = files.size() - 1; i >= 0; i--) {
										if (files.get(i).getUrl().equals(url)) {
											files.remove(i);
										}
									}
									// The database record is removed whether or not the partial
									// file exists on disk.
									ds.deleteFile(url);
									File file = new File(fi.getLocalAddress() + "/"
											+ CommonOperate.getFileName(url));
									if (file.exists()) {
										file.delete();
									} 
									adapter.setData(files);
									adapter.notifyDataSetChanged();
								}
							});
							ad.setNegativeButton(getResources().getString(R.string.bt_cancel), null);
							ad.create().show();		
					}
				});
			}
			ProgressBar pb = (ProgressBar) convertView.findViewById(R.id.download_list_item_pb);
			TextView resultTv = (TextView) convertView.findViewById(R.id.download_list_item_progress_tv);
			pb.setMax(100);
			// Sizes are shown in KB when the total divided by 1024 is above zero, otherwise in
			// bytes.
			if(fi.getFileSize()/1024>0){
				resultTv.setText(fi.getDownloadSize() / 1024+"KB"+"  /  " + fi.getFileSize() / 1024+"KB");
			}else{
				resultTv.setText(fi.getDownloadSize()+"B"+"  /  " + fi.getFileSize()+"B");
			}
			
			// Progress is the downloaded share as a whole percentage of the bar's maximum of 100;
			// for example, 512 of 2048 bytes gives 512*100/2048 = 25. A zero total shows 0 instead
			// of dividing by zero.
			if (fi.getFileSize()!=0) {
				pb.setProgress((int) (fi.getDownloadSize() * 100 / fi.getFileSize()));
			} else {
				pb.setProgress(0);
			}
			return convertView;
		}

		class Holder {
			TextView  fileNameTv;
			Button downloadBt;
		}

	}

}
