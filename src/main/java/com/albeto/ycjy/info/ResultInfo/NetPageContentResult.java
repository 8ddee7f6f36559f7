/*
 * Holds a fetched page's HTML and its address; only the content has a getter, while the url is
 * only stored.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 从服务端地址取得的网页内容（HTML）及其地址。
 */
public class NetPageContentResult extends ResultInfo {

	private String url;
	private String content;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
