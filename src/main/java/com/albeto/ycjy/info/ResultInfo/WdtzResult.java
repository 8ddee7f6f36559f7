/*
 * Holds notice rows, each with an id, title text and time, used for several notice lists.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;

/**
 * 通知列表（我的通知、课程通知、办公通知）。
 */
public class WdtzResult extends ResultInfo {
	public static class WdtzItem {
		public String id;
		public String content; // 标题
		public String time;
	}

	/**
	 * Starts empty; setItems keeps the caller's list itself rather than a copy.
	 */
	private ArrayList<WdtzItem> items = new ArrayList<WdtzItem>();

	public ArrayList<WdtzItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<WdtzItem> items) {
		this.items = items;
	}
}
