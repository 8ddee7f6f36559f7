/*
 * Wraps video records, reading the title from position 0 and the play address from position 1 of
 * each.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表，每条记录为 [标题, 播放地址]。
 */
public class VideoTitleInfoResult extends ResultInfo {

	/**
	 * Each inner list needs at least two entries, or getVedioUrl throws IndexOutOfBoundsException.
	 */
	private List<List<String>> result = new ArrayList<List<String>>();

	public void setResult(List<List<String>> result) {
		this.result = result;
	}

	public int getVedioNums() {
		return result.size();
	}

	public String getVedioTitle(int index) {
		return result.get(index).get(0);
	}

	public String getVedioUrl(int index) {
		return result.get(index).get(1);
	}
}
