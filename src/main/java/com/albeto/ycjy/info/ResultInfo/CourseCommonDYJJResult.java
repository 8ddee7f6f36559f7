/*
 * Holds Q&A topics, each with a display name and its code.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑解惑的主题列表。
 */
public class CourseCommonDYJJResult extends ResultInfo {
	public static class CourseCommonDYJJItem {
		public String name;
		public String code;
	}

	/**
	 * Starts empty; setItems swaps in the caller's list itself, so later changes to that list show
	 * here.
	 */
	private List<CourseCommonDYJJItem> items = new ArrayList<CourseCommonDYJJItem>();

	public List<CourseCommonDYJJItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonDYJJItem> items) {
		this.items = items;
	}
}
