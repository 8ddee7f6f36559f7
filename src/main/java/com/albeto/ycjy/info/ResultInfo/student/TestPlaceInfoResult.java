/*
 * Collects exam-seat rows, appended one at a time, each holding course name, place code and name,
 * seat number, time, batch and format as strings.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class TestPlaceInfoResult extends ResultInfo {
	public static class TestPlaceInfo {
		public String courseName; // 课程名称
		public String placeCode; // 试场代码
		public String placeName; // 试场名称
		public String seatNbr; // 座位号
		public String examTime; // 考试时间
		public String batchName; // 考试批次
		public String examFormat; // 测评形式
	}
	
	private List<TestPlaceInfo> info = new ArrayList<TestPlaceInfo>();
	
	/**
	 * Appends and never replaces, so n calls give a getResultNum of n; duplicate rows and null
	 * rows are kept too.
	 */
	public void setTestPlaceInfo(TestPlaceInfo resultInfo) {
		if (info != null) {
			info.add(resultInfo);
		}
	}
	
	public List<TestPlaceInfo> getTestPlaceInfo(){
		return info;
	}
	
	public int getResultNum() {
		return info.size();
	}
}
