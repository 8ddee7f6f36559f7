/*
 * Reports whether the app is current and, if it is not, where to get the new apk.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 版本检查结果：有新版本时 newest 为 false 并带有 apk 下载地址。未得到版本条目时视为已是最新，
 * 因为没有可下载的地址。
 */
public class VersionResult extends ResultInfo {

	/**
	 * Defaults to true, so if its setter is never called the result reads as up to date, with a
	 * null download url.
	 */
	private boolean isNewest = true;
	private String apkDownloadUrl;

	public void setNewtest(boolean isNewest) {
		this.isNewest = isNewest;
	}

	public boolean isNewestVersion() {
		return isNewest;
	}

	public void setApkDownloadUrl(String apkDownloadUrl) {
		this.apkDownloadUrl = apkDownloadUrl;
	}

	public String getApkDownloadUrl() {
		return apkDownloadUrl;
	}
}
