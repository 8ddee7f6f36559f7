/*
 * Wraps a list of campus culture title records and reads each field out of a record by its fixed
 * position.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园文化标题列表，每条记录为 [id, 标题, 日期 "yyyy-MM-dd"]。
 */
public class CampusCultureTitleResult extends ResultInfo {

	private List<List<String>> titles = new ArrayList<List<String>>();

	public void setCampusCultureTitleResult(List<List<String>> titles) {
		this.titles = titles;
	}

	public int getTotalNums() {
		return titles.size();
	}

	public int getID(int index) {
		// Position 0 must hold numeric text, or parseInt throws NumberFormatException.
		return Integer.parseInt(titles.get(index).get(0));
	}

	public String getTitle(int index) {
		return titles.get(index).get(1);
	}

	/** 日期的年月部分，如 "2014-05" */
	public String getYearAndMonth(int index) {
		return titles.get(index).get(2).substring(0, 7);
	}

	/** 日期的日部分，如 "12" */
	public String getDay(int index) {
		// Characters 8–9 of "2014-05-12" give "12"; a date shorter than ten characters throws
		// StringIndexOutOfBoundsException.
		return titles.get(index).get(2).substring(8, 10);
	}
}
