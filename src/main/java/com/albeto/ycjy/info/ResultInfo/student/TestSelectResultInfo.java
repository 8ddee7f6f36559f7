/*
 * Collects exam-selection rows in the order they are appended.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import java.util.ArrayList;
import java.util.List;

/**
 * Inside this file the nested class named ResultInfo hides the parent type of the same name, so
 * the superclass has to be written with its full package path.
 */
public class TestSelectResultInfo extends com.albeto.ycjy.info.ResultInfo.ResultInfo {
	public static class ResultInfo {
		public String courseCode;
		public String courseName;
		public String examTime;
		public String examFormat;
		public String isListening;
		public String examCode;
	}
	
	private List<ResultInfo> info = new ArrayList<ResultInfo>();
	
	/**
	 * Each call appends one row, so getResultNum counts the calls made.
	 */
	public void setTestSelectInfo(ResultInfo resultInfo) {
		if (info != null) {
			info.add(resultInfo);
		}
	}
	
	public List<ResultInfo> getTestSelectInfo() {
		return info;
	}
	
	public int getResultNum() {
		return info.size();
	}
	
}
