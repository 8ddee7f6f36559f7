/*
 * Holds the posts of one forum topic, each with poster, body, time, title and role code.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程论坛一个主题的帖子列表；role 为 "3" 的是老师。
 */
public class CourseCommonKCLTDetailResult extends ResultInfo {
	public static class CourseCommonKCLTDetailItem {
		public String name;
		public String content;
		public String time;
		public String title;
		public String role;
	}

	/**
	 * Starts empty; setItems keeps the caller's list itself rather than a copy.
	 */
	private List<CourseCommonKCLTDetailItem> items = new ArrayList<CourseCommonKCLTDetailItem>();

	public List<CourseCommonKCLTDetailItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonKCLTDetailItem> items) {
		this.items = items;
	}
}
