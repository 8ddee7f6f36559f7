/*
 * Provides two queries for a study-center teacher: admission figures filtered by year, center,
 * education level and specialty over a start/end range, and the list of education levels. Both
 * build parameters, call NetAdapter.getNetInfo, check the reply with CommonOperate.isNetAccessOK
 * and copy the "body" array into a result object. The education-level list is kept in the
 * InfoMemoryManager singleton under a fixed tag, so it is fetched from the server only until one
 * fetch succeeds.
 */
package com.albeto.ycjy.info;

import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.teacher.studycentermanager.XXZXZSInfoResult;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.info.memory.InfoMemoryManager;
import com.albeto.ycjy.net.getnetinfo.CommandInfo;
import com.albeto.ycjy.net.getnetinfo.NetAccess;
import com.albeto.ycjy.net.getnetinfo.NetAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyCenterManager extends Teacher {
	/**
	 * Requests QUERY_ADMISSIONC; yearCode is sent as admissionCode and centercode as centerName.
	 */
	public XXZXZSInfoResult getZSQB(String yearCode, String centercode,
			String edulevel, String specialName, String start, String end) {
		XXZXZSInfoResult ret = new XXZXZSInfoResult();
		NetAccess net = new NetAdapter();
		JSONObject content = new JSONObject();
		try {
			content.put("admissionCode", yearCode);
			content.put("centerName", centercode);
			content.put("eduLevelCode", edulevel);
			content.put("specialtyName", specialName);
			content.put("startFloor", start);
			content.put("endFloor", end);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject tempret = new JSONObject();
		tempret = net.getNetInfo(CommandInfo.QUERY_ADMISSIONC, content);
		try {
			// An empty body still yields success. A missing key in any element throws
			// JSONException, which leaves the earlier items in ret and success false.
			if (CommonOperate.isNetAccessOK(tempret)) {
				JSONArray array = tempret.getJSONArray("body");
				for (int j = 0; j < array.length(); j++) {
					JSONObject jsonItem = array.getJSONObject(j);
					XXZXZSInfoResult.XXZXZSInfoItem item = new XXZXZSInfoResult.XXZXZSInfoItem();
					item.item = jsonItem.getString("item");
					item.admissionBatch = jsonItem.getString("admissionBatch");
					item.learningCenter = jsonItem.getString("learningCenter");
					item.eduLevel = jsonItem.getString("eduLevel");
					item.specialty = jsonItem.getString("specialty");
					item.applyNbr = jsonItem.getString("applyNbr");
					item.rmtEduNbr = jsonItem.getString("rmtEduNbr");
					item.rmtStudNbr = jsonItem.getString("rmtStudNbr");
					item.rmtTranNbr = jsonItem.getString("rmtTranNbr");
					ret.setXXZSInfoItem(item);
				}
				ret.setSuccess(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public ItemsResult getEduLevel() {
		String tag = "pyccInfo";
		ItemsResult ret;
		// A stored entry is returned without sending any request. The cast throws
		// ClassCastException if something other than an ItemsResult is stored under this tag.
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			ret = (ItemsResult) InfoMemoryManager.getInstance()
					.getSavedeResultInfoByTag(tag);
		} else {
			ItemsResult.SelecltInfo itemhead = new ItemsResult.SelecltInfo();
			itemhead.id = "";
			itemhead.name = "培养层次";
			// The result is constructed around a head entry with an empty id and the label name,
			// before any codes from the server are added.
			ret = new ItemsResult(itemhead);
			NetAdapter net = new NetAdapter();
			JSONObject tempret = new JSONObject();
			try {
				// CONDITION_EDULEVEL takes no parameters.
				tempret = net.getNetInfo(CommandInfo.CONDITION_EDULEVEL, new JSONObject());
				if (CommonOperate.isNetAccessOK(tempret)) {
					JSONArray array = tempret.getJSONArray("body");
					for (int j = 0; j < array.length(); j++) {
						JSONObject jsonItem = array.getJSONObject(j);
						ItemsResult.SelecltInfo item = new ItemsResult.SelecltInfo();
						item.id = jsonItem.getString("code");
						item.name = jsonItem.getString("name");
						ret.setItem(item);
					}
					ret.setSuccess(true);
					// Only a complete, successful result is saved. After a failed check or a
					// JSONException nothing is stored, so the next call asks the server again.
					InfoMemoryManager.getInstance().saveResultInfo(tag, ret);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
}
