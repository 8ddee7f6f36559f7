/*
 * Holds the topic rows of one course forum section, with every field kept as text, including the
 * counts and the essence and top flags.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程论坛一个版块的主题列表（也用于搜索结果）。
 */
public class CourseCommonKCLTContentResult extends ResultInfo {
	public static class CourseCommonKCLTContentItem {
		public String author; // 作者
		public String isDistillate; // 是否精华
		public String isTop; // 是否置顶
		public String read; // 阅读数
		public String reply; // 回复数
		public String lastPost; // 最后回复
		public String lastPostTime; // 最后回复时间
		public String topicCode; // 主题代码
		public String topicName; // 主题名称
		public String topicTime; // 发表时间
	}

	/**
	 * Starts empty; setItems keeps the caller's list itself rather than a copy.
	 */
	private List<CourseCommonKCLTContentItem> items = new ArrayList<CourseCommonKCLTContentItem>();

	public List<CourseCommonKCLTContentItem> getItems() {
		return items;
	}

	public void setItems(List<CourseCommonKCLTContentItem> items) {
		this.items = items;
	}
}
