/*
 * Holds the questions of one survey as items with public fields; setItems replaces the whole list
 * rather than appending to it.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一份调查问卷的题目列表；dctmNR 为 CommonOperate.analyzeHomework 读取的选项串。
 */
public class CourseCommonDCWJContentResult extends ResultInfo {
	public static class CourseCommonDCWJContentItem {
		public String dctmbID; // 题目id
		public String dctmBT; // 题目标题
		public String dctmLX; // 题目类型
		public String dctmNR; // 题目内容（选项）
	}

	/**
	 * Starts empty, so getItems returns a list, not null, until setItems is passed null.
	 */
	private List<CourseCommonDCWJContentItem> items = new ArrayList<CourseCommonDCWJContentItem>();

	public List<CourseCommonDCWJContentItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonDCWJContentItem> items) {
		this.items = items;
	}
}
