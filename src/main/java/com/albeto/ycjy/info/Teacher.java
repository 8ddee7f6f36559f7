/*
 * Runs teacher-side queries against the server. Each method puts its arguments into a JSON
 * parameter object and sends it through a NetAdapter with a CommandInfo command. When
 * CommonOperate.isNetAccessOK (or isNetAccessOKServiceOne) accepts the reply, the method copies
 * fields from the reply's "body" array (or its "content" string) into a typed result and calls
 * setSuccess(true). A JSONException is printed and swallowed, so the caller gets a result without
 * setSuccess(true) and with whatever items were copied before the failure. The InfoMemoryManager
 * singleton caches results under string tags, and each of the cached lookups saves a result only
 * after success, so a failed fetch is tried again on the next call.
 */
package com.albeto.ycjy.info;

import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.NetPageContentResult;
import com.albeto.ycjy.info.ResultInfo.WDTZContentResult;
import com.albeto.ycjy.info.ResultInfo.WdtzResult;
import com.albeto.ycjy.info.ResultInfo.teacher.StudentPhotoResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherCourseResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherJBXXListResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherKSGLListResult;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.info.memory.InfoMemoryManager;
import com.albeto.ycjy.net.NetOperator;
import com.albeto.ycjy.net.getnetinfo.CommandInfo;
import com.albeto.ycjy.net.getnetinfo.NetAccess;
import com.albeto.ycjy.net.getnetinfo.NetAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Teacher extends User{
	
	/**
	 * Reads each body element's "name" and "courseCode" from the CONFIG_COURSE reply. Items are
	 * attached after the try block, so even a failed parse returns the partial list. For example,
	 * if elements 0 and 1 parse but element 2 lacks "courseCode", the result holds two items and
	 * success is never set.
	 */
	public TeacherCourseResult getCourseResult(){
		TeacherCourseResult result = new TeacherCourseResult();
		List<TeacherCourseResult.TeacherCourseItem> list = new ArrayList<TeacherCourseResult.TeacherCourseItem>();
		
		//网络访问
		NetAccess n = new NetAdapter();
		// The empty object goes out as the request parameters, and then the variable is replaced
		// by the server's reply.
		JSONObject para = new JSONObject();
		para = n.getNetInfo(CommandInfo.CONFIG_COURSE, para);
		
		try {
			//解析JSON中的内容
			if(CommonOperate.isNetAccessOK(para)){
				JSONArray array = para.getJSONArray("body");
				int length = array.length();
				for(int i = 0; i < length; i++){
					JSONObject temp = array.getJSONObject(i);
					TeacherCourseResult.TeacherCourseItem item = 
								new TeacherCourseResult.TeacherCourseItem();
					item.courseName = temp.getString("name");
					item.courseCode = temp.getString("courseCode");
					list.add(item);
				}
				
				//如果解析过程中没有抛出异常，则设置成功的标志
				result.setSuccess(true);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		result.setItems(list);
		
		return result;
	}
	
	/**
	 * Same parsing as getCourseResult, plus each element's "isNow" string, but the list is
	 * attached only on success. On an access failure or a JSONException, no items are set by this
	 * method.
	 */
	public TeacherCourseResult getAllCourseResult(){
		TeacherCourseResult result = new TeacherCourseResult();
		List<TeacherCourseResult.TeacherCourseItem> list = new ArrayList<TeacherCourseResult.TeacherCourseItem>();
				
		//网络访问
		NetAccess n = new NetAdapter();
		JSONObject para = new JSONObject();
		para = n.getNetInfo(CommandInfo.COMMON_COURSEALL, para);
		
		try {
			//解析JSON中的内容
			if(CommonOperate.isNetAccessOK(para)){
				JSONArray array = para.getJSONArray("body");
				int length = array.length();
				for(int i = 0; i < length; i++){
					JSONObject temp = array.getJSONObject(i);
					TeacherCourseResult.TeacherCourseItem item = 
								new TeacherCourseResult.TeacherCourseItem();
					item.courseName = temp.getString("name");
					item.courseCode = temp.getString("courseCode");
					item.isNow = temp.getString("isNow");
					list.add(item);
				}
				
				//如果解析过程中没有抛出异常，则设置成功的标志
				result.setSuccess(true);							
				result.setItems(list);
				return result;
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
		
	/**
	 * Sends the caller's array itself as the request body and returns true only when isNetAccessOK
	 * accepts the reply.
	 */
	public Boolean updateCourse(JSONArray array){
		//网络访问
		NetAccess n = new NetAdapter();
		JSONObject temp = new JSONObject();
		
		//进行网络访问并返回操作结果
		temp = n.getNetInfo(CommandInfo.CONFIG_UPDATE,array);
				
		if(CommonOperate.isNetAccessOK(temp))
			return true;
		else 
			return false;
	}
	
	//获取班固通知列表
	public WdtzResult getBgtz(){
		WdtzResult result = new WdtzResult();
		ArrayList<WdtzResult.WdtzItem> items = new ArrayList<WdtzResult.WdtzItem>();
		
		//网络访问
		NetAccess n = new NetAdapter();
		JSONObject para = new JSONObject();
		try {
			//开始行，结束行
			para.put("startFloor", "1");
			para.put("endFloor", "100");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}	
		para = n.getNetInfo(CommandInfo.NOTICE_OFFICE, para);
		
		try {
			//解析JSON中的内容
			if(CommonOperate.isNetAccessOK(para)){
				JSONArray array = para.getJSONArray("body");
				
				int length = array.length();
				for(int i = 0; i < length; i++){
					JSONObject temp = array.getJSONObject(i);
					WdtzResult.WdtzItem item = new WdtzResult.WdtzItem();
					// The notice's "title" is stored in the item's content field and its "code" in
					// id. getBgtzContent sends its code argument under the same "code" key.
					item.content = temp.getString("title");
					item.time = temp.getString("time");
					item.id = temp.getString("code");
					items.add(item);
				}
				result.setSuccess(true);		
				result.setItems(items);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//获取班固通知的具体内容
	public WDTZContentResult getBgtzContent(String code){
		WDTZContentResult result = new WDTZContentResult();
		
		//网络访问
		NetAccess n = new NetAdapter();
		JSONObject para = new JSONObject();
		try{
			para.put("code", code);
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		para = n.getNetInfo(CommandInfo.NOTICE_DETAIL, para);
		
		try {
			//解析JSON中的内容
			if(CommonOperate.isNetAccessOK(para)){
				JSONArray array = para.getJSONArray("body");
				if(array.length() != 0){
					JSONObject temp = array.getJSONObject(0);
					if(temp.has("content"))
						result.setResult(temp.getString("content"));
					else 
						result.setResult("");
				} else{
					result.setResult("");
				}
				result.setSuccess(true);			
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * On a cache hit the saved object is returned as is, cast to ItemsResult, so the "zspcinfo"
	 * tag must only ever hold an ItemsResult. On a miss the result starts with a head entry that
	 * has an empty id and a fixed label; then one entry per body element is added, using its
	 * "code" as id and its "name" as name.
	 */
	public ItemsResult getZSPCInfo(){
		String tag = "zspcinfo";
		ItemsResult result = null;
		if(InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			// A console trace marking a cache hit; it has no effect on the result.
			System.out.println("zspc saved info");
			result = (ItemsResult)InfoMemoryManager.getInstance().getSavedeResultInfoByTag(tag);
		}else{
			ItemsResult.SelecltInfo head = new ItemsResult.SelecltInfo();
			head.id = "";
			head.name = "招生批次";
			result = new ItemsResult(head);
			NetAdapter net = new NetAdapter();
			try {
				JSONObject netRet = net.getNetInfo(CommandInfo.CONDITION_ADMISSIONBATCH, new JSONObject());
				if(CommonOperate.isNetAccessOK(netRet)){
					JSONArray array = netRet.getJSONArray("body");
					for(int i = 0,length = array.length();i < length;i++){
						JSONObject object = array.getJSONObject(i);
						ItemsResult.SelecltInfo info = new ItemsResult.SelecltInfo();
						info.id = object.getString("code");
						info.name = object.getString("name");
						result.setItem(info);
					}
					result.setSuccess(true);
					// Saving only here means a result from a failed fetch, holding just the head
					// and any entries added before an exception, is returned but never cached.
					InfoMemoryManager.getInstance().saveResultInfo(tag, result);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Unlike the other cached lookups, this one checks the reply with isNetAccessOKServiceOne,
	 * reads one "content" string instead of a body array, and has no head entry. The result is
	 * cached and marked successful only when isEmpertyMsg rejects the content, so an empty reply
	 * leaves the cache empty and the next call queries again.
	 */
	public ItemsResult getKSPCInfo(){
		String tag = "kspcinfo";
		ItemsResult result = null;
		if(InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			result = (ItemsResult)InfoMemoryManager.getInstance().getSavedeResultInfoByTag(tag);
		}else{
			result = new ItemsResult();
			NetAdapter net = new NetAdapter();
			try {
				JSONObject netRet = net.getNetInfo(CommandInfo.XSKSPC, new JSONObject());
				if(CommonOperate.isNetAccessOKServiceOne(netRet)){
					String content = netRet.getString("content");
					if(!CommonOperate.isEmpertyMsg(content)){
						result.setItems(content);
						result.setSuccess(true);
						InfoMemoryManager.getInstance().saveResultInfo(tag, result);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * The four arguments are sent as-is under "examCode", "courseName", "startFloor" and
	 * "endFloor"; tartFloor is the value sent as "startFloor". Each element must carry all eleven
	 * keys read below. The first missing key throws, which stops the loop: items already added
	 * stay in the result, and success is not set.
	 */
	public TeacherKSGLListResult getKSGLInfo(String examCode,String courseName,String tartFloor,String endFloor){
		TeacherKSGLListResult result = new TeacherKSGLListResult();
		
		//网络访问
		NetAccess n = new NetAdapter();
		JSONObject para = new JSONObject();
		try {
			para.put("examCode", examCode);
			para.put("courseName", courseName);
			para.put("startFloor", tartFloor);
			para.put("endFloor", endFloor);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		JSONObject temp = new JSONObject();
		temp = n.getNetInfo(CommandInfo.QUERY_EXAMPLAN, para);
		
		try {
			//解析JSON中的内容
			if(CommonOperate.isNetAccessOK(temp)){
				JSONArray array = temp.getJSONArray("body");
				
				int length = array.length();
				for(int i = 0; i < length; i++){
					JSONObject object = array.getJSONObject(i);
					TeacherKSGLListResult.TeacherKSGLListItem item = 
							new TeacherKSGLListResult.TeacherKSGLListItem();
					item.examBatch = object.getString("examBatch");
					item.examPaperCode = object.getString("examPaperCode");
					item.courseCode = object.getString("courseCode");
					item.courseName = object.getString("courseName");
					item.batch = object.getString("batch");
					item.startTime = object.getString("startTime");
					item.endTime = object.getString("endTime");
					item.points = object.getString("points");
					item.examType = object.getString("examType");
					item.hasListening = object.getString("hasListening");
					item.examMode = object.getString("examMode");
					
					result.setTeacherKSGLListItem(item);
				}
				result.setSuccess(true);			
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same flow as getZSPCInfo, using the "zxncInfo" tag, a different fixed head label and the
	 * CONDITION_ENROLBATCH command. The separate tag keeps its cache entry apart from the other
	 * lookups.
	 */
	public ItemsResult getZXNCInfo(){
		String tag = "zxncInfo";
		ItemsResult result = null;
		if(InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			result = (ItemsResult)InfoMemoryManager.getInstance().getSavedeResultInfoByTag(tag);
		}else{
			ItemsResult.SelecltInfo head = new ItemsResult.SelecltInfo();
			head.id = "";
			head.name = "在学年次";
			result = new ItemsResult(head);
			NetAdapter net = new NetAdapter();
			try {
				JSONObject netRet = net.getNetInfo(CommandInfo.CONDITION_ENROLBATCH, new JSONObject());
				if(CommonOperate.isNetAccessOK(netRet)){
					JSONArray array = netRet.getJSONArray("body");
					for(int i = 0,length = array.length();i < length;i++){
						JSONObject object = array.getJSONObject(i);
						ItemsResult.SelecltInfo info = new ItemsResult.SelecltInfo();
						info.id = object.getString("code");
						info.name = object.getString("name");
						result.setItem(info);
					}
					result.setSuccess(true);
					InfoMemoryManager.getInstance().saveResultInfo(tag, result);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * The arguments are not sent in the order they are declared. center goes out as "centerName",
	 * id as "IDNbr", and endFoloor as "endFloor". Each reply element must carry all sixteen keys
	 * read in the loop, or the loop stops at the first missing one and success stays unset.
	 */
	public TeacherJBXXListResult getJBXXInfo(String enrolCode,
											String specialtyName,
											String center,
											String name,
											String stuNbr,
											String id,
											String startFloor,
											String endFoloor){
		TeacherJBXXListResult result = new TeacherJBXXListResult();
		
		//网络访问
		NetAccess n = new NetAdapter();
		JSONObject para = new JSONObject();
		try {
			para.put("enrolCode", enrolCode);
			para.put("centerName", center);
			para.put("specialtyName", specialtyName);
			para.put("name", name);
			para.put("stuNbr", stuNbr);
			// This id is a filter sent as "IDNbr". It is unrelated to the getId() value that
			// getTeacherViewOfBaseInfo sends as "in0".
			para.put("IDNbr", id);
			para.put("startFloor", startFloor);
			para.put("endFloor", endFoloor);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		JSONObject temp = new JSONObject();
		temp = n.getNetInfo(CommandInfo.QUERY_STUDENT, para);
		
		try {
			//解析JSON中的内容
			if(CommonOperate.isNetAccessOK(temp)){
				JSONArray array = temp.getJSONArray("body");
				
				int length = array.length();
				for(int i = 0; i < length; i++){
					JSONObject object = array.getJSONObject(i);
					TeacherJBXXListResult.TeacherJBXXListItem item = 
							new TeacherJBXXListResult.TeacherJBXXListItem();
					item.learningCenter = object.getString("learningCenter");
					item.enrolBatch = object.getString("enrolBatch");
					item.specialty = object.getString("specialty");
					item.teachBatch = object.getString("teachBatch");
					item.stuNbr = object.getString("stuNbr");
					item.name = object.getString("name");
					item.sex = object.getString("sex");
					item.mobilePhone = object.getString("mobilePhone");
					item.homePhone = object.getString("homePhone");
					item.workPhone = object.getString("workPhone");
					item.IDNbr = object.getString("IDNbr");
					item.recordBatch = object.getString("recordBatch");
					item.studStatus = object.getString("studStatus");
					item.studProp = object.getString("studProp");
					item.isDelay = object.getString("isDelay");
					item.applyAge = object.getString("applyAge");
					
					result.setTeacherJBXXListItem(item);
				}
				result.setSuccess(true);			
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * Sends this user's getId() as "in0". For each body element it stores the "url" and fetches
	 * that page's HTML through NetOperator.getHTMLByURL. Every pass overwrites the url and
	 * content, so with two elements the result holds only the second one's. An empty body leaves
	 * success unset.
	 */
	public NetPageContentResult getTeacherViewOfBaseInfo(){
		NetPageContentResult result = new NetPageContentResult();
		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		try {
			param.put("in0", getId());
			JSONObject netRet = net.getNetInfo(CommandInfo.QUERY_COURSETEACHER, param);
			if(CommonOperate.isNetAccessOK(netRet)){
				JSONArray array = netRet.getJSONArray("body");
				for(int i = 0,length = array.length();i < length;i++){
					JSONObject temp = array.getJSONObject(i);
					String url = temp.getString("url");
					result.setUrl(url);
					String content = NetOperator.getHTMLByURL(url);
					result.setContent(content);
					result.setSuccess(true);
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * Takes the photo URL from the first body element's "url". An empty body, a null first element
	 * or a missing key each give an empty URL that is still marked successful.
	 */
	public StudentPhotoResult getStudentPhotoByStudentNum(String stuNum){
		StudentPhotoResult result = new StudentPhotoResult();
		
		//网络访问
		NetAccess n = new NetAdapter();
		JSONObject para = new JSONObject();
		try {
			para.put("stuNbr", stuNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		JSONObject temp = new JSONObject();
		temp = n.getNetInfo(CommandInfo.PIC_DOWNLOAD, para);
		
		try {
			//解析JSON中的内容
			if(CommonOperate.isNetAccessOK(temp)){
				JSONArray array = temp.getJSONArray("body");
				
				if(array.length() > 0){
					JSONObject object = array.getJSONObject(0);
					if(object != null && object.has("url"))
						result.setPhotoUrl(object.getString("url"));
					else
						result.setPhotoUrl("");
				}
				else
					result.setPhotoUrl("");
				result.setSuccess(true);			
				return result;
			}
		} catch (NullPointerException ee){
			ee.printStackTrace();
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
