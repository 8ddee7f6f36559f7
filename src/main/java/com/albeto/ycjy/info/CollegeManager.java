/*
 * Runs three teacher-side queries: admission statistics, learning-center details and a contact
 * list. Each method puts its arguments into a JSON object, sends it with a command through a new
 * NetAdapter, and checks the reply with CommonOperate.isNetAccessOK. It then copies each element
 * of the reply's "body" array into an item added to a fresh result object, and marks that result
 * successful. No state is shared between calls, and a failed check simply returns the result
 * unsuccessful.
 */
package com.albeto.ycjy.info;

import com.albeto.ycjy.info.ResultInfo.teacher.collegemanager.TXLListResult;
import com.albeto.ycjy.info.ResultInfo.teacher.collegemanager.XXZXXXListResult;
import com.albeto.ycjy.info.ResultInfo.teacher.collegemanager.ZSQKListResult;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.net.getnetinfo.CommandInfo;
import com.albeto.ycjy.net.getnetinfo.NetAccess;
import com.albeto.ycjy.net.getnetinfo.NetAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollegeManager extends Teacher {
	/**
	 * Requests QUERY_ADMISSIONS; start and end go to the server as startFloor and endFloor.
	 */
	public ZSQKListResult getZSQKInfo(String admissionCode, String centerName, String start,
			String end) {
		// A JSONException while building content is only printed, and the request is still sent
		// with whatever keys were already set.
		ZSQKListResult ret = new ZSQKListResult();
		NetAccess net = new NetAdapter();
		JSONObject content=new JSONObject();
		try {
			content.put("admissionCode", admissionCode);
			content.put("centerName", centerName);
			content.put("startFloor", start);
			content.put("endFloor", end);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject tempret = new JSONObject();
		tempret = net.getNetInfo(CommandInfo.QUERY_ADMISSIONS, content);
		try {
			// Items are added to ret one at a time, and getString throws JSONException when a key
			// is absent. So a missing field in a later element leaves the earlier items in ret
			// while success stays false.
			if (CommonOperate.isNetAccessOK(tempret)) {
				JSONArray array = tempret.getJSONArray("body");
				for (int j = 0; j < array.length(); j++) {
					JSONObject jsonItem = array.getJSONObject(j);
					ZSQKListResult.TeacherZSQKListItem item = new ZSQKListResult.TeacherZSQKListItem();
					item.admissionBatch=jsonItem.getString("admissionBatch");
					item.learningCenter=jsonItem.getString("learningCenter");
					item.applyNbr=jsonItem.getString("applyNbr");
					item.eduApplyNbr=jsonItem.getString("eduApplyNbr");
					item.studApplyNbr=jsonItem.getString("studApplyNbr");
					item.offerNbr=jsonItem.getString("offerNbr");
					item.eduOfferNbr=jsonItem.getString("eduOfferNbr");
					item.studOfferNbr=jsonItem.getString("studOfferNbr");
					item.regNbr=jsonItem.getString("regNbr");
					item.eduRegNbr=jsonItem.getString("eduRegNbr");
					item.studRegNbr=jsonItem.getString("studRegNbr");
					item.payNbr=jsonItem.getString("payNbr");
					item.eduPayNbr=jsonItem.getString("eduPayNbr");
					item.studPayNbr=jsonItem.getString("studPayNbr");
					item.admitNbr=jsonItem.getString("admitNbr");
					item.eduAdmitNbr=jsonItem.getString("eduAdmitNbr");
					item.stuAdmitNbr=jsonItem.getString("stuAdmitNbr");
					ret.setTeacherZSQKListItem(item);
				}
				ret.setSuccess(true);
			}
		} catch (JSONException e) {
			// Only JSONException is caught here, so a NullPointerException raised while reading
			// the reply reaches the caller, unlike in the two methods below.
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Sends only the center name, under the key "name", and returns every learning center in the
	 * reply with its code, location, postal details and contact.
	 */
	public XXZXXXListResult getXXZXXXInfo(String centerName) {
		XXZXXXListResult ret = new XXZXXXListResult();
		NetAccess net = new NetAdapter();
		JSONObject content=new JSONObject();
		try {
			content.put("name", centerName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject tempret = new JSONObject();
		// QUERY_LEARNINGCENTER filters learning centers by name.
		tempret = net.getNetInfo(CommandInfo.QUERY_LEARNINGCENTER, content);
		try {
			if (CommonOperate.isNetAccessOK(tempret)) {
				JSONArray array = tempret.getJSONArray("body");
				for (int j = 0; j < array.length(); j++) {
					JSONObject jsonItem = array.getJSONObject(j);
					XXZXXXListResult.TeacherXXZXXXListItem item = new XXZXXXListResult.TeacherXXZXXXListItem();
					item.learningCenter=jsonItem.getString("learningCenter");
					item.code=jsonItem.getString("code");
					item.province=jsonItem.getString("province");
					item.city=jsonItem.getString("city");
					item.unitName=jsonItem.getString("unitName");
					item.address=jsonItem.getString("address");
					item.postcode=jsonItem.getString("postcode");
					item.name=jsonItem.getString("name");
					item.phone=jsonItem.getString("phone");
					ret.setTeacherXXZXXXListItem(item);
				}
				ret.setSuccess(true);
			}
		} catch (NullPointerException e) {
			// A NullPointerException while checking or reading the reply is printed and, like a
			// JSONException, returns ret without success and with any items already added.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Each returned contact carries the center, code, name, sex, work and mobile phones and email.
	 */
	public TXLListResult getTXLInfo(String centerName, String code, String name) {
		TXLListResult ret = new TXLListResult();
		NetAccess net = new NetAdapter();
		JSONObject content=new JSONObject();
		try {
			content.put("centerName", centerName);
			content.put("code", code);
			content.put("name", name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject tempret = new JSONObject();
		// QUERY_CENTERADDR looks up contacts by center, code and name; any of them is passed as
		// given, null included.
		tempret = net.getNetInfo(CommandInfo.QUERY_CENTERADDR, content);
		try {
			if (CommonOperate.isNetAccessOK(tempret)) {
				JSONArray array = tempret.getJSONArray("body");
				for (int j = 0; j < array.length(); j++) {
					JSONObject jsonItem = array.getJSONObject(j);
					TXLListResult.TeacherTXLListItem item=new TXLListResult.TeacherTXLListItem();
					item.learningCenter=jsonItem.getString("learningCenter");
					item.code=jsonItem.getString("code");
					item.name=jsonItem.getString("name");
					item.sex=jsonItem.getString("sex");
					item.workPhone=jsonItem.getString("workPhone");
					item.mobilePhone=jsonItem.getString("mobilePhone");
					item.email=jsonItem.getString("email");
					ret.setTeacherTXLListItem(item);
				}
				// Success is set only after the whole array is copied, so an empty body still
				// counts as a success with no items.
				ret.setSuccess(true);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
