/*
 * Opens a document named by the intent extra "path" in another app, downloading it first into a
 * temp directory. The local copy is named by CommonOperate.getFileName(path). A copy already there
 * is opened at once. A missing one is fetched by DownloadTask, whose progress drives the bar and
 * the percent text before onPostExecute calls openFile. openFile sends an ACTION_VIEW intent typed
 * with the MIME type derived from path.
 */
package com.albeto.ycjy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.driver.common.DriveCommon;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class OpenOfficeActivity extends Activity {

	private String path = "";
	private File file, fileTemp;
	private ProgressBar pb;
	private TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_office_view);
		init();
		path = getIntent().getStringExtra("path");
		// Created on demand so the FileOutputStream in the download can create the file inside it.
		fileTemp = new File(DriveCommon.PATH_TEMP);
		if (!fileTemp.exists()) {
			fileTemp.mkdirs();
		}
		file = new File(fileTemp, CommonOperate.getFileName(path)); // 创建文件
		if (file.exists()) { // 文件存在
			pb.setProgress(100);
			tv.setText("100%");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			openFile();
		} else {
			tv.setText("0%");
			new DownloadTask().execute(path);
		}

	}

	private void init() {
		pb = (ProgressBar) findViewById(R.id.open_office_pb);
		tv = (TextView) findViewById(R.id.open_office_tv);
	}

	/**
	 * Finishes as soon as it is hidden, for example when the viewer app covers it, so returning
	 * does not show this progress screen again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}

	private void openFile() {
		Intent textIntent = new Intent(Intent.ACTION_VIEW);
		textIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// ACTION_VIEW with the MIME type lets the system pick a viewer; when none matches,
		// startActivity throws and the toast below tells the user.
		textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(file);
		textIntent.setDataAndType(uri, CommonOperate.getMIMEType(path)); // type
																			// 为
																			// MIME
																			// 类型
		try {
			startActivity(textIntent);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, getResources().getString(R.string.no_app_open_office), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Downloads params[0] into file on a worker thread and publishes whole percentages; every
	 * outcome, failed or not, ends in onPostExecute.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, Void> {

		@Override
		protected Void doInBackground(String... params) {
			String path = params[0];
			try {
				URI uri = new URI(path);
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(uri);
				HttpResponse response = client.execute(get);
				// Only an HTTP 200 body is written to disk; any other code shows a network error
				// toast on the main thread.
				if (response.getStatusLine().getStatusCode() == 200) {
					// getContentLength returns -1 when the length is unknown, and the fileLength >
					// 0 check below then skips progress updates.
					int fileLength = (int) response.getEntity()
							.getContentLength(); // 文件长度
					InputStream inputStream = response.getEntity().getContent();
					byte[] buf = new byte[1024]; // 缓存空间
					FileOutputStream fos = new FileOutputStream(file); // 写文件
					int len; // 读入缓存的长度
					int downloadS = 0;
					while ((len = inputStream.read(buf)) != -1) { // 未到流末尾
						fos.write(buf, 0, len); // 向文件中写数据
						downloadS += len;
						// Widened to long so downloadS*100 does not overflow; e.g. 512 of 2048
						// bytes gives 25. With no length there is no share to show.
						if (fileLength > 0) {
							publishProgress((int) ((long) downloadS * 100 / fileLength)); // 更新进度
						}
					}
					inputStream.close();
					fos.close();
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(OpenOfficeActivity.this, getResources().getString(R.string.network_error),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// A broken download must not stay in the cache as if it were the whole file.
				file.delete();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			pb.setProgress(values[0]);
			tv.setText(values[0] + "%");
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs after failures too, so openFile may get a missing file.
			openFile();
		}

	}
}
