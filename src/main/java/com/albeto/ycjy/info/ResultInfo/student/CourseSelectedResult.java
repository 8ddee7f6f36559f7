/*
 * Holds a list of selected-course rows, each kept as raw strings, appended one at a time by
 * setSelectedInfo and read back by position. Rows stay in insertion order until sortResultinfo
 * reorders them by the numeric value of rn, so an index passed to the getters can point to a
 * different row before and after sorting.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseSelectedResult extends ResultInfo {

	/**
	 * Rows are ordered by rn as a number, so "10" comes after "9", not before it as plain string
	 * order would put it.
	 */
	public static class Info implements Comparable<Info> {
		public String rn; // 序号
		public String kkjhapbid; // 开课教学计划安排编码
		public String courseCode; // 课程代码
		public String name; // 课程名称
		public String isListen; // 是否需要听课
		public String testForm; // 考试形式
		public String checkForm; // 成绩录入形式
		public String testTime; // 考试时间
		public String operate; // 操作
		public String isAgain; // 是否重修
		public String testCode; // 试卷编码
		public String xsxkjlbid; //学生选课记录编号
		
		/**
		 * Returns 0 when either rn does not parse as an int, and also when the argument is null,
		 * so such rows count as equal to every other row.
		 */
		@Override
		public int compareTo(Info another) {
			int result = 0;
			if (another instanceof Info) {
				Info other = (Info)another;
				if (isInteger(this.rn) && isInteger(other.rn)) {
					int convToInt = Integer.valueOf(this.rn);
					int convToOtherInt = Integer.valueOf(other.rn);
					result = convToInt > convToOtherInt ? 1 : convToInt < convToOtherInt ? -1 : 0;
				}
			}
			return result;
		}

		/**
		 * Integer.parseInt throws NumberFormatException for null as well as for non-digit text, so
		 * both cases return false.
		 */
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
	
	/**
	 * The index must be from 0 to size minus 1, otherwise List.get throws.
	 */
	public Info getSelectedCourseInfoByIndex(int index) {
		return info.get(index);
	}
	
	public int getSelectedCourseNums() {
		return info.size();
	}
	
	public List<Info> getSelInfos(){
		
		return info;
	}
	
	public String getXXJLIDByIndex(int index) {
		return info != null ? info.get(index).xsxkjlbid : null;
	}
	
	public String getKKJHIDByIndex(int index) {
		return info != null ? info.get(index).kkjhapbid : null;
	}
	
	public void sortResultinfo() {
		Collections.sort(info);
	}
}
