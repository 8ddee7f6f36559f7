/*
 * Carries one campus culture article's id and HTML body; only the body has a getter, while the id
 * is only stored.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 一篇校园文化的正文（HTML）。
 */
public class CampusCultureContentResult extends ResultInfo {

	private int id;
	private String content;

	public void setId(int id) {
		this.id = id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
