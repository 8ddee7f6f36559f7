/*
 * Holds a course's text courseware entries, each with code, name and state.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程文本课件（在线教材）列表；服务端无内容时列表为 null。
 */
public class CourseCommonZXJGResult extends ResultInfo {
	public static class CourseCommonZXJGItem {
		public String JgCode; // 课件代码
		public String JgName; // 课件名称
		public String JgState; // 状态
	}

	/**
	 * Starts empty, but setLists can replace it with null, so a null check is needed before
	 * iterating.
	 */
	private List<CourseCommonZXJGItem> lists = new ArrayList<CourseCommonZXJGItem>();

	public List<CourseCommonZXJGItem> getLists() {
		return lists;
	}

	public void setLists(List<CourseCommonZXJGItem> lists) {
		this.lists = lists;
	}
}
