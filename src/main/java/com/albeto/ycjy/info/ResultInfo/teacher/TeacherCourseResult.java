/*
 * Holds a list of course entries, each with a code, a name and an isNow string.
 */
package com.albeto.ycjy.info.ResultInfo.teacher;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseResult extends ResultInfo {
	public static class TeacherCourseItem {
		public String courseCode;
		public String courseName;
		public String isNow;
	}

	private List<TeacherCourseItem> items = new ArrayList<TeacherCourseItem>();

	public List<TeacherCourseItem> getItems() {
		return items;
	}

	/**
	 * Replaces the whole list, dropping the default empty one; the list passed in is stored
	 * itself.
	 */
	public void setItems(List<TeacherCourseItem> items) {
		this.items = items;
	}

}
