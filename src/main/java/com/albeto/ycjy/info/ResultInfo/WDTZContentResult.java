/*
 * Holds one notice's text, starting as an empty string rather than null.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 通知的正文；没有内容时为空串。
 */
public class WDTZContentResult extends ResultInfo {

	private String result = "";

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}
}
