/*
 * Wraps news title records and reads each record's id, title and date parts by fixed position.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻标题列表，每条记录为 [新闻id, 标题, 日期 "yyyy-MM-dd"]。
 */
public class NewsTitleInfoResult extends ResultInfo {

	private List<List<String>> newsContent = new ArrayList<List<String>>();

	public void setNewsContent(List<List<String>> newsContent) {
		this.newsContent = newsContent;
	}

	public int getNewsNumbers() {
		return newsContent.size();
	}

	public int getNewsID(int index) {
		// Position 0 must hold numeric text, or parseInt throws NumberFormatException.
		return Integer.parseInt(newsContent.get(index).get(0));
	}

	public String getNewsTile(int index) {
		return newsContent.get(index).get(1);
	}

	/** 日期的年月部分，如 "2014-05" */
	public String getNewsTimeOfYear(int index) {
		return newsContent.get(index).get(2).substring(0, 7);
	}

	/** 日期的日部分，如 "12" */
	public String getNewsTimeOfDay(int index) {
		// Characters 8–9 of "2014-05-12" give "12"; a date shorter than ten characters throws
		// StringIndexOutOfBoundsException.
		return newsContent.get(index).get(2).substring(8, 10);
	}
}
