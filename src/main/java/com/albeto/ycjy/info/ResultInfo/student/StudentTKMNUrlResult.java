/*
 * Carries two URL strings, loginUrl and mnUrl, that are set and read on their own; each is null
 * until its setter runs.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

public class StudentTKMNUrlResult extends ResultInfo {
	private String loginUrl;

	private String mnUrl;

	public String getLoginUrl() {
		return loginUrl;
	}

	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}

	public String getMnUrl() {
		return mnUrl;
	}

	public void setMnUrl(String mnUrl) {
		this.mnUrl = mnUrl;
	}

}
