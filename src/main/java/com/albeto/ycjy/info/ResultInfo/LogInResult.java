/*
 * Adds a logged-in flag, false by default, to the base success flag of a login reply.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * success：服务端有应答；logined：账号和密码被接受并已取得姓名与角色。
 */
public class LogInResult extends ResultInfo {

	private boolean isLogined = false;

	public void setLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}

	public boolean isLogined() {
		return this.isLogined;
	}
}
