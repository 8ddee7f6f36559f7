/*
 * Result of saving a download to storage; it adds the saved file's path to the base success flag.
 */
package com.albeto.ycjy.driver;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

/**
 * 下载到 SD 卡的结果：成功时记下文件的绝对路径。
 */
public class DownLoadResult extends ResultInfo {
	private String path;

	public void setPath(String path) {
		this.path = path;
	}
}
