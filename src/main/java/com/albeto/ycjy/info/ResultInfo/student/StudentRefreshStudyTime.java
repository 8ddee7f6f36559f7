/*
 * Carries one flag telling whether a study-time refresh succeeded, false until setRefreshOk sets
 * it.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

public class StudentRefreshStudyTime extends ResultInfo {
	private boolean isRefreshOk = false;

	public boolean isRefreshOk() {
		return isRefreshOk;
	}

	public void setRefreshOk(boolean isRefreshOk) {
		this.isRefreshOk = isRefreshOk;
	}
}
