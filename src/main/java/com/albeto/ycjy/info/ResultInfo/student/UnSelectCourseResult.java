/*
 * Holds a list of unselected-course rows that setSelectedInfo fills one at a time. They can be
 * read by index and sorted by the numeric value of rn.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnSelectCourseResult extends ResultInfo {

	/**
	 * compareTo accepts any Object. A value that is not an Info, or an rn on either side that does
	 * not parse as an int, gives 0, which makes such rows equal to all others.
	 */
	public static class Info implements Comparable<Object> {
		public String rn; // 序号
		public String kkjhapbid; // 开课教学计划安排编码
		public String courseCode; // 课程代码
		public String name; // 课程名称
		public String testForm; // 考试形式
		public String testTime; // 考试时间
		public String testResult;
		public String operate; // 操作
		public String testCode; // 试卷编码
		
		@Override
		public int compareTo(Object another) {
			int result = 0;
			if (another instanceof Info) {
				Info other = (Info)another;
				// Example: rn values "2" and "11" compare as 2 < 11, which gives -1.
				if (isInteger(this.rn) && isInteger(other.rn)) {
					int convToInt = Integer.valueOf(this.rn);
					int convToOtherInt = Integer.valueOf(other.rn);
					result = convToInt > convToOtherInt ? 1 : convToInt < convToOtherInt ? -1 : 0;
				}
			}
			return result;
		}

		private boolean isInteger(String str) {
			try {
				Integer.parseInt(str);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}
	}
	
	private List<Info> info = new ArrayList<Info>();
	
	public void setSelectedInfo(Info selectedInfo) {
		info.add(selectedInfo);
	}
	
	public Info getSelecteCourseInfoByIndex(int index) {
		return info.get(index);
	}
	
	public int getSelectedCourseNums() {
		return info.size();
	}
	
	/**
	 * Reads the row at the current position, so the result depends on whether sortResultInfo ran
	 * first.
	 */
	public String getKKJHIDByIndex(int index) {
		return info != null ? info.get(index).kkjhapbid : null;
	}
	
	public void sortResultInfo() {
		Collections.sort(info);
	}
}
