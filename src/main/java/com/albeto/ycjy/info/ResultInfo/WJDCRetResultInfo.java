/*
 * Holds a filled-in survey's answers, one entry per question, and tells from the first entry
 * whether it is a course survey.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 调查问卷的答案，每题一条；课程调查的答案带课程代码 kcdmbID。
 */
public class WJDCRetResultInfo extends ResultInfo {
	public static class WJDCRetResult {
		public String dctmbID; // 题目id
		public String dctmdaXX; // 答案
		public String dcxxbID; // 问卷id
		public String kcdmbID; // 课程代码，仅课程调查
	}

	/**
	 * The index getters all read this list; an index outside 0 to getRetResultNums() - 1 throws.
	 */
	private List<WJDCRetResult> retResult = new ArrayList<WJDCRetResult>();

	public void setRetResult(List<WJDCRetResult> retResult) {
		this.retResult = retResult;
	}

	public int getRetResultNums() {
		return retResult.size();
	}

	public String getDctmbID(int index) {
		return retResult.get(index).dctmbID;
	}

	public String getDctmdaXX(int index) {
		return retResult.get(index).dctmdaXX;
	}

	public String getDcxxbID(int index) {
		return retResult.get(index).dcxxbID;
	}

	public String getKcdmbID(int index) {
		return retResult.get(index).kcdmbID;
	}

	/**
	 * 答案带有课程代码时为课程调查。
	 */
	public boolean isKCDC() {
		// Only the first answer is checked: an empty list gives false, and a kcdmbID of "" still
		// counts as a course survey.
		return retResult.size() > 0 && retResult.get(0).kcdmbID != null;
	}
}
