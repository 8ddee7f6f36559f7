/*
 * Holds the saved or correct answers of one homework, one entry per question.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一份作业已保存的答案（或正确答案），按题目代码对应。
 */
public class CourseCommonZYYBCResult extends ResultInfo {
	public static class CourseCommonZYYBCItem {
		public String QCode; // 题目代码
		public String QType; // 题型
		public String QContent; // 答案
	}

	/**
	 * An entry's QCode is what ties it to a question carrying the same QCode in
	 * CourseCommonZYResult.
	 */
	private List<CourseCommonZYYBCItem> items = new ArrayList<CourseCommonZYYBCItem>();

	public List<CourseCommonZYYBCItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonZYYBCItem> items) {
		this.items = items;
	}
}
