/*
 * Holds a course's homework entries, each carrying status, required flag, resubmission and marking
 * state, score, overdue flag, kind, deadline and file address as text.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程作业列表。
 */
public class CourseCommonKCZYResult extends ResultInfo {
	public static class CourseCommonKCZYItem {
		public String workName; // 作业名称
		public String workCode; // 作业代码
		public String status; // 状态
		public String sfbz; // 是否必做，"1" 为必做
		public String repeatSubmit; // 能否重复提交
		public String readStatus; // 批阅状态
		public String score; // 成绩
		public String isDue; // 是否逾期
		public String type; // 作业/自测
		public String endTime; // 截止时间
		public String url; // 作业文件地址
	}

	/**
	 * Starts empty; setItems keeps the caller's list itself rather than a copy.
	 */
	private List<CourseCommonKCZYItem> items = new ArrayList<CourseCommonKCZYItem>();

	public List<CourseCommonKCZYItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonKCZYItem> items) {
		this.items = items;
	}
}
