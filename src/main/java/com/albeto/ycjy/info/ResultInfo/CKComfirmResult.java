/*
 * Records whether the regular/make-up exam choice is offered; only the exact reply "1" sets it, so
 * " 1" stays false.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * getSfckConfirm 的应答："1" 表示可选正考/补考，其他内容表示不可选。
 */
public class CKComfirmResult extends ResultInfo {

	private boolean isCK = false;

	public void setisCK(String content) {
		this.isCK = content.equals("1");
	}

	public boolean isCK() {
		return isCK;
	}
}
