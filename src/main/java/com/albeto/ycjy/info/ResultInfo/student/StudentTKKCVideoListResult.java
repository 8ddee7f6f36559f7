/*
 * Holds a list of video entries, each with a name plus a play URL and a download URL as strings.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class StudentTKKCVideoListResult extends ResultInfo {
	public static class StudentTKKCVideoItem {
		public String name;
		public String playUrl;
		public String downloadUrl;
	}

	private List<StudentTKKCVideoItem> items = new ArrayList<StudentTKKCVideoItem>();

	public List<StudentTKKCVideoItem> getItems() {
		return items;
	}

	/**
	 * Keeps the passed list itself, so later changes to that list show through getItems.
	 */
	public void setItems(List<StudentTKKCVideoItem> items) {
		this.items = items;
	}

}
