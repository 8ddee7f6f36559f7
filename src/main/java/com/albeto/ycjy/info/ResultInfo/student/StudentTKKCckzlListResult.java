/*
 * Holds a list of resource entries, each a name and a URL string.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class StudentTKKCckzlListResult extends ResultInfo {
	public static class StudentTKKCckzlItem {
		public String name; // 资源名称
		public String url; // 资源url
	}

	private List<StudentTKKCckzlItem> items = new ArrayList<StudentTKKCckzlItem>();

	public List<StudentTKKCckzlItem> getItems() {
		return items;
	}

	/**
	 * Stores the given list itself; passing null makes getItems return null.
	 */
	public void setItems(List<StudentTKKCckzlItem> items) {
		this.items = items;
	}
}
