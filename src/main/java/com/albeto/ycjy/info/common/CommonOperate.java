/*
 * Static helpers that parse delimited server strings and JSON status objects, and that derive file
 * names and MIME types from URLs. The message parsers split on fixed markers, the JSON checks
 * catch JSONException and report false, and getMIMEType matches the extension against
 * InfoCommon.MIME_MapTable.
 */
package com.albeto.ycjy.info.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonOperate {

	/**
	 * 解析传来的信息
	 * 
	 * @param message
	 * @return
	 */
	public static List<List<String>> analyzeMessage(String message) {
		// Rows are separated by "#;$" and fields by "#,$"; e.g. "a#,$b#;$c" gives [[a, b], [c]],
		// and an empty message gives [[""]] because split returns one empty string.
		List<List<String>> items = new ArrayList<List<String>>();
		String[] course = message.split("#;\\$");
		for (String s : course) {
			String[] courses = s.split("#,\\$");
			List<String> item = new ArrayList<String>();
			for (String i : courses)
				item.add(i);
			items.add(item);
		}
		return items;
	}

	public static List<String> analyzeMessageToList(String message) {
		List<String> l = new ArrayList<String>();
		String[] temp = message.split("#,\\$");
		for (int i = 0; i < temp.length; i++)
			l.add(temp[i]);
		return l;
	}

	/**
	 * 判断返回的信息是否为空
	 * 
	 * @param msg
	 * @return
	 */
	public static boolean isEmpertyMsg(String msg) {
		// Only the exact text "anyType{}" counts as empty; a null msg throws NullPointerException.
		boolean isempertyMsg = false;
		if (msg.equals("anyType{}")) {
			isempertyMsg = true;
		}
		return isempertyMsg;
	}

	public static boolean isNetAccessOK(JSONObject netRet) {
		boolean isOK = false;
		if (null != netRet) {
			try {
				// A missing "result" key or "head.code" value throws JSONException, which is
				// caught so the method returns false.
				if (netRet.getBoolean("result")) {
					if (netRet.getJSONObject("head").getString("code")
							.equals("100"))
						isOK = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isOK;
	}

	/**
	 * 检查是否是我们服务器返回true
	 * 
	 * */
	public static boolean isNetAccessOKServiceOne(JSONObject netRet) {
		boolean isOK = false;
		if (null != netRet) {
			try {
				if (netRet.getBoolean("result"))
					isOK = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isOK;
	}

	/**
	 * 获得从网址截取的文件名
	 * 
	 * @param url
	 * @return
	 */
	public static String getFileName(String url) {
		String fileName = url.substring(url.lastIndexOf('/') + 1);
		return fileName;
	}

	/**
	 * 由网址格式获得文件对应的MIME类型
	 * 
	 * @param url
	 * @return
	 */
	public static String getMIMEType(String url) {
		// The extension keeps its dot, e.g. "files/a.pdf" gives ".pdf"; if several table rows
		// match, the last one wins, and no match leaves an empty string.
		String type = url.substring(url.lastIndexOf("."), url.length());
		String MIMEType = "";
		for (String[] MIME : InfoCommon.MIME_MapTable) {
			if (type.equals(MIME[0])) {
				MIMEType = MIME[1];
			}
		}
		return MIMEType;
	}

	/**
	 * 解析作业信息
	 * 
	 * @param content
	 * @return
	 */
	public static LinkedHashMap<String, String> analyzeHomework(String content) {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		// Entries are separated by "#+#" and key and value by "|:|". Example: "a|:|1#+#b|:|2"
		// gives {a=1, b=2} in input order; "a|:|" gives {a=} and empty content an empty map.
		if (content.length() == 0) {
			return map;
		}
		String[] course = content.split("\\#\\+\\#");
		for (String s : course) {
			String[] courses = s.split("\\|\\:\\|", -1);
			map.put(courses[0], courses[1]);
		}
		return map;
	}

	/*
	 * 截取网址中最后一个/后面的的文字
	 */
	public static String getNetUrlLastWord(String url) {
		// With no "/", lastIndexOf returns -1, so the whole url is returned.
		int start = url.lastIndexOf("/");
		String ret = url.substring(start + 1);
		return ret;
	}

	/*
	 * 判断一个字符串是否全为英文字母
	 */
	public static boolean isABC(String s) {
		Pattern p1 = Pattern.compile("[a-z]*"); // 利用正则表达式
		Pattern p2 = Pattern.compile("[A-Z]*");
		Matcher m1 = p1.matcher(s); // 编译并与输入的字符相匹配
		Matcher m2 = p2.matcher(s);
		// Each pattern must match the whole string, so "abc" and "ABC" pass, "aB" fails, and an
		// empty string passes.
		return m1.matches() || m2.matches();
	}
}
