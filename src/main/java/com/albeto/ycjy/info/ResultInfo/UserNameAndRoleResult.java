/*
 * Parses a name-and-role reply into two strings that default to empty.
 */
package com.albeto.ycjy.info.ResultInfo;

import com.albeto.ycjy.info.common.CommonOperate;

import java.util.List;

/**
 * chkUserdljs 的应答："姓名#,$角色代码"，如 "张三#,$5"。少于两个字段（含 "anyType{}"）时姓名和角色
 * 都为空串。
 */
public class UserNameAndRoleResult extends ResultInfo {

	private String name = "";
	private String role = "";

	public void setUserNameAndRole(String content) {
		List<String> fields = CommonOperate.analyzeMessageToList(content);
		// Fields after the second are ignored; a short reply leaves both values as they were,
		// which is empty on a new object.
		if (fields.size() >= 2) {
			name = fields.get(0);
			role = fields.get(1);
		}
	}

	public String getName() {
		return name;
	}

	public String getRole() {
		return role;
	}
}
