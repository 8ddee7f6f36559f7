/*
 * Base result type whose single flag records whether the server answered normally.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 所有结果的基类：success 表示服务端是否正常应答，未设置前为 false。
 */
public class ResultInfo {

	private boolean isSuccess = false;

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public boolean isSuccess() {
		return this.isSuccess;
	}
}
