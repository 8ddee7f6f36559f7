/*
 * Builds a list of student profile rows. Rows are appended one at a time by the setter, or merged
 * in bulk from another result by add, so several results can be joined into one.
 */
package com.albeto.ycjy.info.ResultInfo.teacher;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class TeacherJBXXListResult extends ResultInfo {
	public static class TeacherJBXXListItem {
		public String stuNbr;
		public String name;
		public String sex;
		public String recordBatch;
		public String enrolBatch;
		public String specialty;
		public String applyAge;
		public String studStatus;
		public String studProp;
		public String learningCenter;
		public String IDNbr;
		public String workPhone;
		public String homePhone;
		public String mobilePhone;
		public String teachBatch;
		public String isDelay;
	}

	private List<TeacherJBXXListItem> items = new ArrayList<TeacherJBXXListItem>();
	
	public void setTeacherJBXXListItem(TeacherJBXXListItem resultInfo) {
		if (items != null) {
			items.add(resultInfo);
		}
	}
	
	/**
	 * Returns 0 when items is null.
	 */
	public int getItmeNums() {
		return items != null ? items.size() : 0;
	}
	
	public List<TeacherJBXXListItem> getTeacherJBXXListItem() {
		return items;
	}
	
	/**
	 * Appends the other result's rows in their order and returns this, so merges can be chained.
	 * For example, merging a result of 3 rows into one of 2 leaves 5. The argument must be
	 * non-null, and the same row objects end up shared by both results.
	 */
	public TeacherJBXXListResult add(TeacherJBXXListResult resultInfo) {
		for (int i = 0; i < resultInfo.getItmeNums() ; i ++) {
			this.items.add(resultInfo.getTeacherJBXXListItem().get(i));
		}
		return this;
	}
}
