/*
 * Holds a course's video courseware, each item with code, name, presenter and a download-allowed
 * flag.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频课件列表；服务端无内容时列表为 null。
 */
public class CourseCommonSPKJResult extends ResultInfo {
	public static class CourseCommonSPKJItem {
		public String spCode; // 课件代码
		public String name; // 课件名称
		public String topic; // 主讲
		public boolean isDownloadEnble; // 是否可下载
	}

	/**
	 * Starts empty, but setLists can replace it with null, so a null check is needed before
	 * iterating.
	 */
	private List<CourseCommonSPKJItem> lists = new ArrayList<CourseCommonSPKJItem>();

	public List<CourseCommonSPKJItem> getLists() {
		return lists;
	}

	public void setLists(List<CourseCommonSPKJItem> lists) {
		this.lists = lists;
	}
}
