/*
 * Records course menu names with their order values and answers whether a given name is present.
 */
package com.albeto.ycjy.info.ResultInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 课程菜单：菜单名称及其顺序，界面按名称决定显示哪些入口。
 */
public class CourseCommonMenuResult extends ResultInfo {

	/**
	 * LinkedHashMap keeps insertion order; a repeated name keeps its first position but takes the
	 * later order value.
	 */
	private Map<String, String> menu = new LinkedHashMap<String, String>();

	public void setMenu(String name, String order) {
		menu.put(name, order);
	}

	public boolean isContainsName(String name) {
		return menu.containsKey(name);
	}
}
