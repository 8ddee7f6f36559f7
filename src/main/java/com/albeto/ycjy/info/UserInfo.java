/*
 * Plain holder for the logged-in user's id, name, role code and password.
 */
package com.albeto.ycjy.info;

/**
 * 登录用户的学号/工号、姓名、角色代码与密码；未登录时均为空串。
 */
public class UserInfo {
	/**
	 * With these empty defaults, AlbetoApplication's getters return "" before login, and its role
	 * check then picks the teacher label.
	 */
	private String id = "";
	private String name = "";
	private String role = "";
	private String pw = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getPw() {
		return pw;
	}

	public void setPw(String pw) {
		this.pw = pw;
	}
}
