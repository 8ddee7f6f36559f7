/*
 * Holds the list of surveys and offers getters by position, one per row of a list view.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 调查问卷列表。
 */
public class CourseCommonDCWJResult extends ResultInfo {
	public static class CourseCommonDCWJItem {
		public String id;
		public String title;
		public String content; // 简介
	}

	/**
	 * Starts empty; setItems keeps the caller's list itself rather than a copy.
	 */
	private List<CourseCommonDCWJItem> items = new ArrayList<CourseCommonDCWJItem>();

	public List<CourseCommonDCWJItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonDCWJItem> items) {
		this.items = items;
	}

	/**
	 * position is the row index; an index outside the list throws IndexOutOfBoundsException in
	 * each of the three getters.
	 */
	public String getIDByItem(int position) {
		return items.get(position).id;
	}

	public String getTitleByItem(int position) {
		return items.get(position).title;
	}

	public String getContentByItem(int position) {
		return items.get(position).content;
	}
}
