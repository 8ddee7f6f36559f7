/*
 * Flat list of rows for a downloads screen, with title rows and file rows interleaved and told
 * apart by type.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 已下载文件列表：type 0 为分组标题（title），type 1 为文件行，files 存该文件的
 * "name"、"url"、"localAddress"、"size"、"type"（"1" 为文档，其余为视频）。
 */
public class DownloadedResult extends ResultInfo {
	public static class DownloadedItem {
		public int type;
		public String title;
		public Map<String, String> files;
	}

	/**
	 * Filled by appending through getItems, as DbService.getDownloadedFiles does; there is no
	 * setter.
	 */
	private List<DownloadedItem> items = new ArrayList<DownloadedItem>();

	public List<DownloadedItem> getItems() {
		return items;
	}
}
