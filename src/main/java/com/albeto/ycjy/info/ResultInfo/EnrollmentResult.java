/*
 * Fetches the enrollment brochure from netURL as HTML, saves it as zsjz.html in the app cache
 * directory and exposes that file's path. setNetURL must be called before downLoadAndDoc2Html, and
 * getHtmlURL returns null until a download succeeds.
 */
package com.albeto.ycjy.info.ResultInfo;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.net.NetOperator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 招生简章：netURL 为 zsjzDocGet 给出的文档地址，文档以网页（HTML）形式取得后存为本地文件，
 * htmlURL 为该文件的路径，供 WebView 以 file:// 打开。
 */
public class EnrollmentResult extends ResultInfo {

	private String netURL;
	private String htmlURL;

	public void setNetURL(String netURL) {
		this.netURL = netURL;
	}

	public String getHtmlURL() {
		return htmlURL;
	}

	/**
	 * 下载文档并写入缓存目录下的 zsjz.html；取不到文档或写入失败时返回 false。
	 */
	public boolean downLoadAndDoc2Html() {
		String html = NetOperator.getHTMLByURL(netURL);
		if (html == null)
			return false;
		// The file name is fixed, so each successful call overwrites the previous copy; the
		// application instance must already exist.
		File file = new File(AlbetoApplication.getInstance().getCacheDir(), "zsjz.html");
		try {
			// Written explicitly as UTF-8 rather than in the platform default encoding.
			Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			w.write(html);
			w.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		// Set only after the write succeeds, so a failed call leaves any earlier path in place.
		htmlURL = file.getAbsolutePath();
		return true;
	}
}
