/*
 * Holds the questions of one homework, each with code, type, stem and option text.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一份作业的题目列表；QContent 为 CommonOperate.analyzeHomework 读取的选项串。
 */
public class CourseCommonZYResult extends ResultInfo {
	public static class CourseCommonZYItem {
		public String QCode; // 题目代码
		public String QType; // 题型
		public String QName; // 题干
		public String QContent; // 选项
	}

	/**
	 * Starts empty; setItems keeps the caller's list itself rather than a copy.
	 */
	private List<CourseCommonZYItem> items = new ArrayList<CourseCommonZYItem>();

	public List<CourseCommonZYItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonZYItem> items) {
		this.items = items;
	}
}
