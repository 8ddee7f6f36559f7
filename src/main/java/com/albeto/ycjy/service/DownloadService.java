/*
 * Runs a file download on a background thread, starting at most one while the isDownload flag is
 * set. onStartCommand reads the url and localAddress extras and hands them to startDownload. Its
 * runnable builds a FileDownload from the application context and this service, and registers this
 * service as its failure listener. FileDownload reports a failure on its own thread, and
 * getHandler relays it to the service's thread as a toast. stopDownload, also called from
 * onDestroy, clears the flag and stops the current FileDownload if one was built.
 */
package com.albeto.ycjy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.albeto.ycjy.net.FileDownload;

public class DownloadService extends Service implements
		FileDownload.FileDownLoadFailListener {
	public static final String ACTION = "com.albeto.ycjy.mobile.DownloadService";
	private String url;
	private String localAddress;
	private FileDownload fd;

	/**
	 * Starts at -1 and changes only through setDownloadPosition; this class itself never reads it.
	 */
	private int downloadPosition = -1;
	private long fileSize = 0;
	private long downloadSize = 0;
	/**
	 * Guards against starting a second download thread. It is set here and in the runnable, and
	 * cleared by stopDownload() and by FileDownload when its download ends or fails.
	 */
	private boolean isDownload = false;

	public boolean isDownload() {
		return isDownload;
	}

	public void setDownload(boolean isDownload) {
		this.isDownload = isDownload;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public long getDownloadSize() {
		return downloadSize;
	}

	public void setDownloadSize(long downloadSize) {
		this.downloadSize = downloadSize;
	}

	public int getDownloadPosition() {
		return downloadPosition;
	}

	public void setDownloadPosition(int downloadPosition) {
		this.downloadPosition = downloadPosition;
	}

	/**
	 * Created with the service, so it is bound to the thread that creates the service and the
	 * toast shows there, not on the download thread; the message code is not checked.
	 */
	private Handler getHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message arg0) {

			Toast.makeText(DownloadService.this, "由于网络原因下载中断了！",
					Toast.LENGTH_SHORT).show();

			return false;
		}
	});

	@Override
	public void noticeDownLoadFail() {
		if (getHandler != null) {
			getHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		System.out.println("-->service绑定");
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Both extras may be null if the starting intent lacks them. They are passed through
		// unchecked. A restart of the sticky service brings no intent, so no file to fetch.
		if (intent != null) {
			String url = intent.getStringExtra("url");
			String localAddress = intent.getStringExtra("localAddress");
			startDownload(url, localAddress);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	// 在后台线程中开始下载，已在下载时不重复开启
	public void startDownload(String url, String localAddress) {
		// Stored before the flag check, so a call during a running download still replaces both
		// fields without starting another thread.
		this.url = url;
		this.localAddress = localAddress;
		if (!isDownload) {
			new Thread(startDownload).start();
			Log.i("DownloadService", "startDownload");
			// Set on the calling thread right after the thread starts, so a second call made
			// before the runnable runs already sees true.
			isDownload = true;
		}
	}

	/**
	 * Reads url and localAddress from the fields when it runs, not when startDownload was called.
	 * Any exception from building or running FileDownload is only logged.
	 */
	public Runnable startDownload = new Runnable() {

		@Override
		public void run() {
			try {
				fd = new FileDownload(getApplicationContext(),
						DownloadService.this, url, localAddress);
				fd.setFileDownLoadFailListener(DownloadService.this);
				isDownload = true;
				fd.startFileDownload();
			} catch (Exception e) {
				Log.e("download", "" + e);
			}
		}
	};

	public void stopDownload() {
		// Cleared first, so a later startDownload can launch a new thread even when fd is null.
		isDownload = false;
		if (fd != null) {
			fd.stopFileDownload();
			Log.i("DownloadService", "stopDownload");
		}
	}

	@Override
	public void onDestroy() {
		stopDownload();
		Log.i("DownloadService", "destory");
	}

}
