/*
 * Downloads one remote file into a local folder with resume support. The constructor calls init,
 * which either asks the server for the length and pre-sizes the local file, or reloads saved sizes
 * from DbService; startFileDownload then streams the remaining bytes on the calling thread, saving
 * progress and passing it to DownloadService after every chunk. stopFileDownload clears isWork so
 * the loop ends after its current chunk.
 */
package com.albeto.ycjy.net;

import android.content.Context;
import android.util.Log;

import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.service.DownloadService;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class FileDownload {
	private String url;// 远程文件网址
	private long fileSize = 0;// 文件真正大小
	private long downloadSize = 0;// 已下载文件大小
	private DownloadService service;// Service
	private File localFile;// 本地文件引用
	private File localAddress;// 本地文件存储文件夹
	private boolean isWork;// 是否继续联网运行下载
	private DbService ds;// 文件下载信息存取
	private FileDownLoadFailListener notice;// 文件下载异常监听

	public FileDownload(Context context, DownloadService service, String url,
			String localAddress) throws Exception {
		this.url = url;
		this.localAddress = new File(localAddress);
		this.service = service;
		// The local file is named after the text following the url's last "/".
		this.localFile = new File(localAddress,
				CommonOperate.getFileName(url));
		ds = new DbService(context);
		init();//下载初始化
	}

	// 文件下载异常监听器
	public interface FileDownLoadFailListener {
		public void noticeDownLoadFail();
	}

	// 设置文件下载异常监听器
	public void setFileDownLoadFailListener(FileDownLoadFailListener l) {
		this.notice = l;
	}

	/**
	 * 初始化 1 新下载任务 2 断点续传
	 * 
	 * @throws Exception
	 */
	public void init() throws Exception {
		Map<String, String> map = ds.sizeInfo(url);
		// A stored fileSize of "0" marks a new task; any other value means a partial download to
		// resume.
		if (map.get("fileSize").equals("0")) {// 新下载任务
			try {
				if (!localAddress.exists()) {
					localAddress.mkdirs();
				}
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet request = new HttpGet(new URI(url));
				HttpResponse response = client.execute(request);
				if (response.getStatusLine().getStatusCode() == 200) {// 网络通畅
																		// 获取文件大小
					fileSize = response.getEntity().getContentLength();
					// getContentLength returns a negative value when the server sends no length,
					// which cannot be used to pre-size the file.
					if (fileSize < 0)// 文件长度未知，抛出异常
						throw new Exception("未知文件");
					ds.updateDownloadProgress(fileSize, 0, url);// 更新数据库
				} else
					throw new ConnectException("网络连接失败");
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			// Pre-sizing lets later writes seek straight to downloadSize and fill the file in
			// place.
			RandomAccessFile randOut = new RandomAccessFile(localFile, "rw");
			randOut.setLength(fileSize);// 本地文件设置真实大小
			randOut.close();
		} else {// 断点续传
			fileSize = Long.parseLong(map.get("fileSize"));
			downloadSize = Long.parseLong(map.get("downloadSize"));
		}
	}

	/**
	 * 下载文件
	 * 
	 * @throws Exception
	 */
	private void download() throws Exception {
		InputStream inStream = null;
		RandomAccessFile threadfile = null;
		try {
			HttpParams httpParams = new BasicHttpParams();
			//默认请求超时五秒
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 5000);
			HttpClient client = new DefaultHttpClient(httpParams);
			HttpGet request = new HttpGet(new URI(url));
			// Asks only for the bytes not yet stored; e.g. with 4096 of 10240 bytes saved the
			// header reads "bytes=4096-10240" and writing resumes at offset 4096.
			Header header = new BasicHeader("Range", "bytes=" + downloadSize
					+ "-" + fileSize);
			request.setHeader(header);
			// 发送请求
			HttpResponse response = client.execute(request);
			inStream = response.getEntity().getContent();
			byte[] buffer = new byte[1024];
			int offset = 0;
			// Mode "rwd" makes each write reach the storage device before returning, so the
			// progress saved right after it does not run ahead of the file content.
			threadfile = new RandomAccessFile(localFile, "rwd");
			threadfile.seek(downloadSize);
			// isWork is checked before every read, so a stop takes effect after at most one
			// 1024-byte chunk.
			while (isWork && (offset = inStream.read(buffer, 0, 1024)) != -1) {
				threadfile.write(buffer, 0, offset);// 本地文件写入
				downloadSize += offset;
				ds.updateDownloadProgress(fileSize, downloadSize, url);// 更新数据库
				service.setDownloadSize(downloadSize);
				service.setFileSize(fileSize);
			}
			// Reached both at end of stream and after a stop, so the state is reset either way;
			// only the catch path calls the fail listener.
			ds.downloadStateChange(url, 0);// 更新数据库中的下载状态
			service.setDownload(false);//服务下载状态
			threadfile.close();
			inStream.close();
			Log.i("DownloadService", "DownloadStop");
		} catch (Exception e) {
			ds.downloadStateChange(url, 0);// 更新数据库中的下载状态
			service.setDownload(false);
			if (notice != null)
				notice.noticeDownLoadFail();// 回调
			if (threadfile != null)
				threadfile.close();
			if (inStream != null)
				inStream.close();
		}
	}

	/**
	 * 停止下载 外界控制
	 * 
	 */
	public void stopFileDownload() {
		isWork = false;// 线程停止下载
	}

	/**
	 * 开始下载 外界控制
	 * 
	 * @throws Exception
	 * 
	 */
	public void startFileDownload() throws Exception {
		isWork = true;
		download();
	}

}
