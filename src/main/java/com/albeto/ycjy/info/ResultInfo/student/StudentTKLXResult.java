/*
 * Holds a list of entries, each pairing an lxName and lxUrl with a loginUrl.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class StudentTKLXResult extends ResultInfo {
	public static class StudentTKLXItem {
		public String lxName;
		public String lxUrl;
		public String loginUrl;
	}

	/**
	 * Starts empty, so getItems returns an empty list rather than null until setItems replaces it.
	 */
	private List<StudentTKLXItem> items = new ArrayList<StudentTKLXItem>();

	public List<StudentTKLXItem> getItems() {
		return items;
	}

	public void setItems(List<StudentTKLXItem> items) {
		this.items = items;
	}

}
