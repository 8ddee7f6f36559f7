/*
 * Holds the sections of a course forum, each with its code, name, moderators, counts and last
 * post, all as text.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程论坛的版块列表。
 */
public class CourseCommonKCLTResult extends ResultInfo {
	public static class CourseCommonKCLTItem {
		public String sectionCode; // 版块代码
		public String sectionName; // 版块名称
		public String moderators; // 版主
		public String themeAmount; // 主题数
		public String postsAmount; // 帖子数
		public String lastPost; // 最后发表
		public String lastPostTime; // 最后发表时间
	}

	/**
	 * Accessed through getLists/setLists rather than the items pair used by sibling results;
	 * starts empty.
	 */
	private List<CourseCommonKCLTItem> lists = new ArrayList<CourseCommonKCLTItem>();

	public List<CourseCommonKCLTItem> getLists() {
		return lists;
	}

	public void setLists(List<CourseCommonKCLTItem> lists) {
		this.lists = lists;
	}
}
