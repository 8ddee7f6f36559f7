/*
 * Carries one success flag for an operation, false until setOperateSuccess stores true.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

public class OperateSuccessResult extends ResultInfo {

	private boolean isOperateSuccess;

	public void setOperateSuccess(boolean isOperateSuccess) {
		this.isOperateSuccess = isOperateSuccess;
	}

	public boolean isOperateSuccess() {
		return this.isOperateSuccess;
	}
}
