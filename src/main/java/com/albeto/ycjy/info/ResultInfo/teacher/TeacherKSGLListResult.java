/*
 * Builds a list of exam-management rows. Rows are appended one at a time by the setter, or merged
 * from another result by add.
 */
package com.albeto.ycjy.info.ResultInfo.teacher;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class TeacherKSGLListResult extends ResultInfo {
	public static class TeacherKSGLListItem {
		public String batch;
		public String examType;
		public String startTime;
		public String endTime;
		public String examMode;
		public String courseCode;
		public String courseName;
		public String hasListening;
		public String points;
		public String examBatch;
		public String examPaperCode;
	}

	private List<TeacherKSGLListItem> items = new ArrayList<TeacherKSGLListItem>();
	
	/**
	 * Appends one row, keeping duplicates and nulls.
	 */
	public void setTeacherKSGLListItem(TeacherKSGLListItem resultInfo) {
		if (items != null) {
			items.add(resultInfo);
		}
	}
	
	public List<TeacherKSGLListItem> getTeacherKSGLListItem() {
		return items;
	}
	
	public int getItemsNums() {
		return items.size();
	}
	
	/**
	 * Copies the other result's rows onto the end of this list in their order and returns this so
	 * merges can be chained. The argument must not be null, and merging an empty result leaves
	 * this list unchanged.
	 */
	public TeacherKSGLListResult add(TeacherKSGLListResult resultInfo) {
		for (int i = 0; i  < resultInfo.getItemsNums(); i ++ ) {
			this.items.add(resultInfo.getTeacherKSGLListItem().get(i));
		}
		return this;
	}
}
