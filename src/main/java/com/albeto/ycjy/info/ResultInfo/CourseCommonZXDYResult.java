/*
 * Holds the current live Q&A session, or the none flag when there is no session.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 当前的在线答疑；none 表示现在没有在线答疑。
 */
public class CourseCommonZXDYResult extends ResultInfo {
	public static class CourseCommonZXDYItem {
		public String name; // 答疑名称
		public String tName; // 主讲教师
		public String startTime;
		public String endTime;
	}

	private boolean isNone = false;
	/**
	 * Null until setItem is called; isNone is set separately and is not derived from this field.
	 */
	private CourseCommonZXDYItem item;

	public void setNone(boolean isNone) {
		this.isNone = isNone;
	}

	public boolean isNone() {
		return isNone;
	}

	public void setItem(CourseCommonZXDYItem item) {
		this.item = item;
	}

	public CourseCommonZXDYItem getItem() {
		return item;
	}
}
