/*
 * Holds one news item's id and HTML body; only the body can be read back.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 一条新闻的正文（HTML）。
 */
public class NewsContentResult extends ResultInfo {

	private int newsid;
	private String content;

	public void setNewsid(int newsid) {
		this.newsid = newsid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
