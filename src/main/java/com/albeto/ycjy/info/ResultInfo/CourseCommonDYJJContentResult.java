/*
 * Holds the posts of one Q&A thread, each with author name, text, time and role code.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑（及在线答疑）的发言列表；role 为 "5" 的是学生。
 */
public class CourseCommonDYJJContentResult extends ResultInfo {
	public static class CourseCommonDYJJContentItem {
		public String name;
		public String content;
		public String time;
		public String role;
	}

	/**
	 * Starts empty; setItems swaps in the caller's list itself, so later changes to that list show
	 * here.
	 */
	private List<CourseCommonDYJJContentItem> items = new ArrayList<CourseCommonDYJJContentItem>();

	public List<CourseCommonDYJJContentItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonDYJJContentItem> items) {
		this.items = items;
	}
}
