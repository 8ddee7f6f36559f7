/*
 * Holds course results as a list of groups, where each group owns its own list of per-course rows
 * holding id, name, score and credit as strings.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class StudentCourseResult extends ResultInfo {
	public static class StudentCourseChildItem {
		public String courseId;
		public String courseName;
		public String score;
		public String credit;
	}

	public static class StudentCourseGroupItem {
		/**
		 * Starts null, so whoever builds a group must assign this list before it is read.
		 */
		public List<StudentCourseChildItem> childItem;
	}

	private List<StudentCourseGroupItem> items = new ArrayList<StudentCourseGroupItem>();

	public List<StudentCourseGroupItem> getItems() {
		return items;
	}

	public void setItems(List<StudentCourseGroupItem> items) {
		this.items = items;
	}
}
