/*
 * Contract for running a numbered command with either a JSONObject or a JSONArray of arguments and
 * getting the outcome back as a JSONObject.
 */
package com.albeto.ycjy.net.getnetinfo;

import org.json.JSONArray;
import org.json.JSONObject;

public interface NetAccess {
	 public JSONObject getNetInfo(int command, JSONArray argu); // 第一个参数是功能关键字，第二个是传递进来的参数（！本功能所需提供的参数！，不是最终传送至服务端的参数），返回JSONObject，里面包括此方法所需返回的信息。
	 public JSONObject getNetInfo(int command, JSONObject argu); // 第一个参数是功能关键字，第二个是传递进来的参数（！本功能所需提供的参数！，不是最终传送至服务端的参数），返回JSONObject，里面包括此方法所需返回的信息。
	 
}
