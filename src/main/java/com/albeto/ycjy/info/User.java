/*
 * Gives the app's screens one place to call the learning platform's remote commands. Each network
 * method builds a JSONObject or JSONArray of request fields, sends it through a NetAdapter under a
 * CommandInfo code, and maps the reply into a ResultInfo subclass, a string, a boolean or the raw
 * JSON. Shared state lives outside the class in two singletons: AlbetoApplication holds the
 * signed-in user and the current course code that most course requests read, and InfoMemoryManager
 * caches a few results by tag. login stores the user that later calls send by ID, and logout
 * blanks that user and clears the cache. JSON errors are caught and printed, so failures show up
 * as an unset success flag, null or false.
 */
package com.albeto.ycjy.info;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CKComfirmResult;
import com.albeto.ycjy.info.ResultInfo.CampusCultureContentResult;
import com.albeto.ycjy.info.ResultInfo.CampusCultureTitleResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJContentResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJContentResult.CourseCommonDCWJContentItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDCWJResult.CourseCommonDCWJItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJContentResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJContentResult.CourseCommonDYJJContentItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonDYJJResult.CourseCommonDYJJItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTContentResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTContentResult.CourseCommonKCLTContentItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTDetailResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTDetailResult.CourseCommonKCLTDetailItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCLTResult.CourseCommonKCLTItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCZYResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonKCZYResult.CourseCommonKCZYItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonMenuResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonSPKJResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonSPKJResult.CourseCommonSPKJItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZXDYResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZXDYResult.CourseCommonZXDYItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZXJGResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZXJGResult.CourseCommonZXJGItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYResult.CourseCommonZYItem;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYYBCResult;
import com.albeto.ycjy.info.ResultInfo.CourseCommonZYYBCResult.CourseCommonZYYBCItem;
import com.albeto.ycjy.info.ResultInfo.EnrollmentResult;
import com.albeto.ycjy.info.ResultInfo.LogInResult;
import com.albeto.ycjy.info.ResultInfo.NewsContentResult;
import com.albeto.ycjy.info.ResultInfo.NewsTitleInfoResult;
import com.albeto.ycjy.info.ResultInfo.SchoolCalenderResult;
import com.albeto.ycjy.info.ResultInfo.UserNameAndRoleResult;
import com.albeto.ycjy.info.ResultInfo.VersionResult;
import com.albeto.ycjy.info.ResultInfo.VideoTitleInfoResult;
import com.albeto.ycjy.info.ResultInfo.WDTZContentResult;
import com.albeto.ycjy.info.ResultInfo.WJDCRetResultInfo;
import com.albeto.ycjy.info.ResultInfo.WdtzResult;
import com.albeto.ycjy.info.ResultInfo.WdtzResult.WdtzItem;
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

/**
 * Holds no fields; every call reads or writes state through the AlbetoApplication and
 * InfoMemoryManager singletons, so separate User instances share the same user and cache.
 */
public class User {
	
	/**
	 * Builds a new UserInfo from the four values and hands it to the application singleton, where
	 * getId, getRole and getName below read them back.
	 */
	private void saveUserInfo(String id, String name, String role, String passWord) {
		UserInfo myUserInfo = new UserInfo();
		myUserInfo.setId(id);
		myUserInfo.setName(name);
		myUserInfo.setRole(role);
		myUserInfo.setPw(passWord);
		AlbetoApplication.getInstance().setUserInfo(myUserInfo);
	}
	
	/**
	 * Returns the ID stored by login through saveUserInfo; after logout it comes from the blank
	 * UserInfo set there, and getWDTZInfo and both notice methods send this value.
	 */
	public String getId() {
		return AlbetoApplication.getInstance().getUserInfoOfID();
	}
	
	public String getRole() {
		return AlbetoApplication.getInstance().getUserInfoOfRole();
	}
	
	public String getName() {
		return AlbetoApplication.getInstance().getUserInfoOfName();
	}

	/**
	 * Makes two calls in a row: USER_LOGIN checks the credentials, then CHK_USER_ROLE, sent the
	 * same id and password, returns one string that UserNameAndRoleResult splits into name and
	 * role. success only reports that USER_LOGIN was reached and answered; logined reports whether
	 * the user got in with a role. A JSONException leaves ret with whatever flags were set before
	 * it was thrown.
	 */
	public LogInResult login(String id, String pwd) {
		
		LogInResult ret = new LogInResult();

		// isUserIDOK accepts every id, so this branch is taken for any input, including null or
		// empty.
		if (isUserIDOK(id)) {

			NetAdapter net = new NetAdapter();
			JSONObject param = new JSONObject();
			try {
				param.put("userName", id);
				param.put("password", pwd);
				
				JSONObject obj = net.getNetInfo(CommandInfo.USER_LOGIN, param);
				if (CommonOperate.isNetAccessOKServiceOne(obj)) {
					// Set before the credential check, so a rejected password still returns
					// success true with logined false.
					ret.setSuccess(true);
					// USER_LOGIN answers "1" for accepted credentials; any other content leaves
					// logined false without storing anything.
					if (obj.getString("content").equals("1")) {
						// A separate parameter object carries the same credentials to the role
						// lookup.
						JSONObject param1 = new JSONObject();
						param1.put("userName", id);
						param1.put("password", pwd);
						obj = net.getNetInfo(CommandInfo.CHK_USER_ROLE, param1);
						
						if (CommonOperate.isNetAccessOKServiceOne(obj)) {
							// The whole content string is handed to UserNameAndRoleResult, and its
							// parsed name and role are stored along with the id and password.
							UserNameAndRoleResult temp = new UserNameAndRoleResult();
							temp.setUserNameAndRole(obj.getString("content"));
							saveUserInfo(id, temp.getName(), temp.getRole(), pwd);
							ret.setLogined(true);
						}
						else {
							// The password was accepted but the role lookup failed: the id and
							// password are still stored, with empty name and role, while logined
							// stays false, so a stored id alone does not show that login
							// succeeded.
							saveUserInfo(id, "", "", pwd);
							ret.setLogined(false);
						}
						
					}
					else {
						ret.setLogined(false);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	/**
	 * Returns true for every id; it is the only local check login makes before any network call.
	 */
	private boolean isUserIDOK(String id) {
		return true;
	}
	
	/**
	 * Cached under the fixed tag "newstitle": the first successful fetch is stored in
	 * InfoMemoryManager and later calls return that object until logout clears the cache. A failed
	 * or empty fetch is not stored, so the next call asks the server again.
	 */
	public NewsTitleInfoResult getNewsTitle() {
		final String tag = "newstitle";
		NewsTitleInfoResult ret;
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			ret = (NewsTitleInfoResult)InfoMemoryManager.getInstance().getSavedeResultInfoByTag(tag);
		} else {
			ret = new NewsTitleInfoResult();
			NetAdapter net = new NetAdapter();
			JSONObject param = new JSONObject();
			try {
				// GET_WEB_NEWS is sent the fixed arguments 0 and 20 as in0 and in1; no caller
				// input reaches this request.
				param.put("in0", 0);
				param.put("in1", 20);
				JSONObject netRet = net.getNetInfo(CommandInfo.GET_WEB_NEWS, param);
				
				if(CommonOperate.isNetAccessOKServiceOne(netRet)){		
					String content = netRet.getString("content");
					// Only content that isEmpertyMsg does not flag is parsed by analyzeMessage
					// into rows of string columns and marked successful.
					if(!CommonOperate.isEmpertyMsg(content)) {
						List<List<String>> msg =  CommonOperate.analyzeMessage(content);
						ret.setNewsContent(msg);
						ret.setSuccess(true);
						
						// The cached object is the same instance returned here, so a caller that
						// changes it changes what later calls receive.
						InfoMemoryManager.getInstance().saveResultInfo(tag, ret);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	/**
	 * Not cached: each call fetches GET_NEWS_BODY for newsId and keeps the raw content string
	 * together with the id.
	 */
	public NewsContentResult getNewsContentByIndex(int newsId) {

		NewsContentResult ret = new NewsContentResult();

		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		try {
			param.put("in0", newsId);
			JSONObject netRet = net.getNetInfo(CommandInfo.GET_NEWS_BODY, param);
			
			if(CommonOperate.isNetAccessOKServiceOne(netRet)){		
				String content=netRet.get("content").toString();
				if(!CommonOperate.isEmpertyMsg(content)) {
					ret.setContent(netRet.get("content").toString());
					ret.setNewsid(newsId);
					ret.setSuccess(true);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;

	}
	
	/**
	 * Shared fetch for both video lists: vediotype goes to GET_SPKC_TY as in0 and the parsed rows
	 * are returned uncached; the two public wrappers below add the caching.
	 */
	private VideoTitleInfoResult getVideoListTitle(int vediotype) {
		
		VideoTitleInfoResult ret = new VideoTitleInfoResult();
		
		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		try {
			param.put("in0", vediotype);
			JSONObject netRet = net.getNetInfo(CommandInfo.GET_SPKC_TY, param);
			
			if(CommonOperate.isNetAccessOKServiceOne(netRet)){		
				String content = netRet.getString("content");
				if(!CommonOperate.isEmpertyMsg(content)) {
					List<List<String>> msg =  CommonOperate.analyzeMessage(content);
					ret.setResult(msg);
					ret.setSuccess(true);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Asks for type 2 and caches under "spzbvideo" only when the fetch succeeded; a failed result
	 * is still returned but not kept.
	 */
	public VideoTitleInfoResult getSPZBVideoTitle() {
		final String tag = "spzbvideo";
		VideoTitleInfoResult ret;
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			ret = (VideoTitleInfoResult)InfoMemoryManager.getInstance().getSavedeResultInfoByTag(tag);
		} else {
			ret = getVideoListTitle(2);
			if (ret.isSuccess()) {
				InfoMemoryManager.getInstance().saveResultInfo(tag, ret);
			}
		}
		return ret;
	}
	
	/**
	 * Same as getSPZBVideoTitle with type 1 and its own tag "kctyvideo", so the two lists never
	 * overwrite each other in the cache.
	 */
	public VideoTitleInfoResult getKCTYVideoTitle() {
		final String tag = "kctyvideo";
		VideoTitleInfoResult ret;
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			ret = (VideoTitleInfoResult)InfoMemoryManager.getInstance().getSavedeResultInfoByTag(tag);
		} else {
			ret = getVideoListTitle(1);
			if (ret.isSuccess()) {
				InfoMemoryManager.getInstance().saveResultInfo(tag, ret);
			}
		}
		return ret;
	}
	
	/**
	 * The content of the YCZS_VIEW reply is taken as the document URL with no service check first;
	 * success is the boolean returned by downLoadAndDoc2Html on the result object.
	 */
	public EnrollmentResult getZSJZDoc() {
		
		EnrollmentResult ret = new EnrollmentResult();
		
		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		JSONObject netInfo = net.getNetInfo(CommandInfo.YCZS_VIEW, param);
		try {
				// A missing content key throws JSONException, which the empty catch below
				// swallows, leaving success false and no URL set.
				ret.setNetURL(netInfo.getString("content"));
				ret.setSuccess(ret.downLoadAndDoc2Html());
		} catch (JSONException e) {
		}
		
		return ret;
		
	}
	
	/**
	 * Not cached; HDZX_LIST is called with no parameters and the parsed rows go straight into the
	 * result.
	 */
	public CampusCultureTitleResult getCampusCultureTitle() {
		
		CampusCultureTitleResult ret = new CampusCultureTitleResult();
		
		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		JSONObject netRet = net.getNetInfo(CommandInfo.HDZX_LIST, param);
		
		
		try {
			if(CommonOperate.isNetAccessOKServiceOne(netRet)){		
				String content = netRet.getString("content");
				if(!CommonOperate.isEmpertyMsg(content)) {
					List<List<String>> temp = CommonOperate.analyzeMessage(content);
					ret.setCampusCultureTitleResult(temp);
					ret.setSuccess(true);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Fetches one HDZX_CONTENT entry by id; the id is stored with the content only when non-empty
	 * content came back.
	 */
	public CampusCultureContentResult getCampusCultureContentByIndex(int id) {
		
		CampusCultureContentResult ret = new CampusCultureContentResult();
		
		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		try {
			param.put("in0", id);
			JSONObject netParam = new JSONObject();
			JSONObject netRet = net.getNetInfo(CommandInfo.HDZX_CONTENT, param);
			
			if(CommonOperate.isNetAccessOKServiceOne(netRet)){		
				String content = netRet.getString("content");
				if(!CommonOperate.isEmpertyMsg(content)) {
					ret.setContent(content);
					ret.setId(id);
					ret.setSuccess(true);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Clears the logged-in flag, replaces the user with an empty UserInfo and drops every cached
	 * result, so news, video lists and course menus cached under the old user are fetched again
	 * after the next login.
	 */
	public void logout() {
		AlbetoApplication.getInstance().setLogined(false);
		AlbetoApplication.getInstance().setUserInfo(new UserInfo());
		InfoMemoryManager.getInstance().cleanSavedInfo();
	}
	/**
	 * Two requests must both succeed: GET_YLCKADR yields an address whose page is downloaded by
	 * NetOperator.getHTMLByURL, then GET_YLCKDATA yields the data text. Both strings go to
	 * setCalAdrAndCalData together; if either step fails or comes back empty, success stays false.
	 */
	public SchoolCalenderResult getSchCalender(){
		
		NetAdapter net = new NetAdapter();
		SchoolCalenderResult ret = new SchoolCalenderResult();
		JSONObject param = new JSONObject();
		JSONObject netRet = net.getNetInfo(CommandInfo.GET_YLCKADR,param);
		if(CommonOperate.isNetAccessOKServiceOne(netRet)){		
				try {
					String content = netRet.getString("content");
					if(!CommonOperate.isEmpertyMsg(content)) {
						String calNetPart1=NetOperator.getHTMLByURL(content);
						// The second request reuses param, which is still empty because nothing
						// was put in it.
						netRet = net.getNetInfo(CommandInfo.GET_YLCKDATA, param);
						if(CommonOperate.isNetAccessOKServiceOne(netRet)){		
							content = netRet.getString("content");
							if(!CommonOperate.isEmpertyMsg(content)) {
								String calNetPart2=content;
								ret.setCalAdrAndCalData(calNetPart1, calNetPart2);
								ret.setSuccess(true);
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		return ret;
	}
	/**
	 * Lists video lectures for the current course code. analyzeMessage splits the reply content
	 * into rows whose column 0 is the lecture code, column 1 a composite label and column 2 a
	 * download flag.
	 */
	public CourseCommonSPKJResult getCourseCommonSPKJInfo() {
		CourseCommonSPKJResult result = new CourseCommonSPKJResult();
		List<CourseCommonSPKJItem> lists = new ArrayList<CourseCommonSPKJResult.CourseCommonSPKJItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getCourseCode());
			// in1 is the negation of isShifouzhengkao, true when that flag is false;
			// getCourseCommonZXJGInfo sends the flag itself instead.
			requestJson.put("in1", AlbetoApplication.getInstance().isShifouzhengkao() ? false : true);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_SPKJ_LIST, requestJson);
		try {
			// Reads the result flag directly instead of calling isNetAccessOKServiceOne; when it
			// is false, success stays false and no list is set.
			boolean response = responseJson.getBoolean("result");
			if (response) {
				String content = responseJson.getString("content");
				// The reply "anyType{}" stands for no rows and is reported as success with a null
				// list rather than an empty one, so callers must check for null.
				if(!content.equals("anyType{}")) {
					List<List<String>> temp = new ArrayList<List<String>>();
					temp = CommonOperate.analyzeMessage(content);
					int length = temp.size();
					for (int i = 0; i < length; i++) {	
						CourseCommonSPKJItem item = new CourseCommonSPKJItem();
						item.spCode = temp.get(i).get(0);
						String content2 = temp.get(i).get(1);
						// The topic is the text after the first comma of column 1, or empty when
						// there is no comma.
						String[] temp2 = content2.split(",");
						if (temp2.length > 1)
							item.topic = temp2[1];
						else
							item.topic = "";
						// the name is the part between the first and the last underscore
						content2 = content2.substring(content2.indexOf("_") + 1, content2.lastIndexOf("_"));
						// Example: column 1 "01_Intro_x,Topic" gives indexOf 2 and lastIndexOf 8,
						// so the name is "Intro" and the topic "Topic". The last underscore is
						// searched across the whole column, topic included, and the column needs
						// at least two underscores for the substring bounds to be in order.
						item.name = content2;
						// Column 2 equal to "0" disables download; any other value, including an
						// empty one, enables it.
						if (temp.get(i).get(2).equals("0"))
							item.isDownloadEnble = false;
						else
							item.isDownloadEnble = true;
						lists.add(item);				
					}
					result.setSuccess(true);	
					result.setLists(lists);
				}
				else {
					result.setSuccess(true);	
					result.setLists(null);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Returns the playback address from GET_SPKJ_ADR for one lecture code of the current course,
	 * or null when the result flag is false or the reply can't be read.
	 */
	public String getCourseCommonPlayAdr(String spokecode) {
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("in1", spokecode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_SPKJ_ADR, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response)
				return responseJson.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns the download address from GET_SPKJ_DL, or null on failure.
	 */
	public String getCourseCommonSPKJDownloadAdr(String spokecode) {
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("in1", spokecode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_SPKJ_DL, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response)
				return responseJson.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same row parsing as the video list, for GET_KJJG_LIST: column 0 is the code, column 1 gives
	 * the name between its first and last underscore, column 3 the state, and column 2 is not
	 * read. Besides "anyType{}", the content "error" also yields success with a null list.
	 */
	public CourseCommonZXJGResult getCourseCommonZXJGInfo() {
		CourseCommonZXJGResult result = new CourseCommonZXJGResult();
		List<CourseCommonZXJGItem> lists = new ArrayList<CourseCommonZXJGResult.CourseCommonZXJGItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getCourseCode());
			// Sends isShifouzhengkao as is, unlike getCourseCommonSPKJInfo, which sends its
			// negation.
			requestJson.put("in1", AlbetoApplication.getInstance().isShifouzhengkao());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_KJJG_LIST, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				String content = responseJson.getString("content");
				if(!content.equals("anyType{}") && !content.equals("error")) {
					List<List<String>> temp = new ArrayList<List<String>>();
					temp = CommonOperate.analyzeMessage(content);
					int length = temp.size();
					for (int i = 0; i < length; i++) {	
						CourseCommonZXJGItem item = new CourseCommonZXJGItem();
						item.JgCode = temp.get(i).get(0);
						String content2 = temp.get(i).get(1);
						content2 = content2.substring(content2.indexOf("_") + 1, content2.lastIndexOf("_"));
						item.JgName = content2;
						item.JgState = temp.get(i).get(3);
						lists.add(item);				
					}
					result.setSuccess(true);	
					result.setLists(lists);
				}
				else {
					result.setSuccess(true);	
					result.setLists(null);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Returns the download address from GET_KJJG_CONTENT, or null on failure.
	 */
	public String getCourseCommonZXJGDownloadAdr(String jgcode) {
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("in1", jgcode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_KJJG_CONTENT, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response)
				return responseJson.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Lists the current course's work items from WORK_QUERY. Unlike the list methods above, the
	 * reply carries a JSON array under body, and each element must hold all eleven keys read
	 * below. One missing key throws, so the result stays unsuccessful with no partial list.
	 */
	public CourseCommonKCZYResult getCourseCommonKCZYInfo() {
		CourseCommonKCZYResult result = new CourseCommonKCZYResult();
		List<CourseCommonKCZYItem> lists = new ArrayList<CourseCommonKCZYResult.CourseCommonKCZYItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			final String typeShuaxiu = "2";
			final String typeZhuiyue = "1";
			// examType is the string "2" when isShifouzhengkao is true and "1" otherwise.
			String type = AlbetoApplication.getInstance().isShifouzhengkao() ? typeShuaxiu : typeZhuiyue;
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("examType", type);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.WORK_QUERY, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {	
					CourseCommonKCZYItem item = new CourseCommonKCZYItem();
					JSONObject temp = body.getJSONObject(i);
					item.workName = temp.getString("workName");
					item.workCode= temp.getString("workCode");
					item.status = temp.getString("status");
					// The server key ismustdo is stored in the field sfbz.
					item.sfbz = temp.getString("ismustdo");
					item.repeatSubmit = temp.getString("repeatSubmit");
					item.readStatus = temp.getString("readStatus");
					item.score = temp.getString("score");
					item.isDue = temp.getString("isDue");
					// 逾期判断
					item.type = temp.getString("type");
					// 作业/自测
					item.endTime = temp.getString("endTime");
					// 截止时间
					item.url = temp.getString("url");
					lists.add(item);				
				}
				result.setSuccess(true);
				result.setItems(lists);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Lists topics from ANSWER_LIST for the current course; each body element gives a name and a
	 * code.
	 */
	public CourseCommonDYJJResult getCourseCommonDYJJInfo() {
		CourseCommonDYJJResult result = new CourseCommonDYJJResult();
		List<CourseCommonDYJJItem> items = new ArrayList<CourseCommonDYJJItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.ANSWER_LIST, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {	
					CourseCommonDYJJItem item = new CourseCommonDYJJItem();
					JSONObject temp = body.getJSONObject(i);
					item.name = temp.getString("name");
					item.code= temp.getString("code");
					items.add(item);				
				}
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Fetches posts for one topic code; startFloor and endFloor are passed through unchanged as
	 * strings, so the caller alone sets the range requested.
	 */
	public CourseCommonDYJJContentResult getCourseCommonDYJJContentInfo(String topicCode, String startFloor, String endFloor) {
		CourseCommonDYJJContentResult result = new CourseCommonDYJJContentResult();
		List<CourseCommonDYJJContentItem> items = new ArrayList<CourseCommonDYJJContentResult.CourseCommonDYJJContentItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("code", topicCode);
			requestJson.put("startFloor", startFloor);
			requestJson.put("endFloor", endFloor);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.ANSWER_DETAIL, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {
					CourseCommonDYJJContentItem item = new CourseCommonDYJJContentItem();
					JSONObject temp = body.getJSONObject(i);
					item.name = temp.getString("name");
					item.content = temp.getString("content");
					item.time = temp.getString("time");
					item.role  = temp.getString("role");
					items.add(item);							
				}
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Returns the GET_KCDX content for the current course, "noData" when the content is
	 * "anyType{}", or null when the result flag is false. Because the catch takes any Exception,
	 * runtime errors while reading the reply also end in null.
	 */
	public String getKCDXHtml() {
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getCourseCode());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_KCDX, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {			
				String content = responseJson.getString("content");
				if(content.equals("anyType{}"))
					content = "noData";
				return content;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return null;
	}
	
	/**
	 * Lists forum sections for the current course from FORUM_SECTION; counts such as themeAmount
	 * and postsAmount are kept as strings. Any Exception while reading leaves success false.
	 */
	public CourseCommonKCLTResult getCourseCommonKCLTInfo() {
		CourseCommonKCLTResult result = new CourseCommonKCLTResult();
		List<CourseCommonKCLTItem> lists = new ArrayList<CourseCommonKCLTResult.CourseCommonKCLTItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.FORUM_SECTION, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {	
					CourseCommonKCLTItem item = new CourseCommonKCLTItem();
					JSONObject temp = body.getJSONObject(i);
					item.sectionCode = temp.getString("sectionCode");
					item.sectionName= temp.getString("sectionName");
					item.moderators = temp.getString("moderators");
					item.themeAmount = temp.getString("themeAmount");
					item.postsAmount = temp.getString("postsAmount");
					item.lastPost = temp.getString("lastPost");
					item.lastPostTime = temp.getString("lastPostTime");
					lists.add(item);				
				}
				result.setSuccess(true);
				result.setLists(lists);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Lists topics of one forum section in the caller's floor range; each body element must supply
	 * the ten keys read below, the same ones getCourseCommonKCLTSearchInfo reads.
	 */
	public CourseCommonKCLTContentResult getCourseCommonKCLTContentInfo(String sectionCode, String startFloor, String endFloor) {
		CourseCommonKCLTContentResult result = new CourseCommonKCLTContentResult();
		List<CourseCommonKCLTContentItem> items = new ArrayList<CourseCommonKCLTContentItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("sectionCode", sectionCode);
			requestJson.put("startFloor", startFloor);
			requestJson.put("endFloor", endFloor);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.FORUM_TOPIC, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {	
					CourseCommonKCLTContentItem item = new CourseCommonKCLTContentItem();
					JSONObject temp = body.getJSONObject(i);
					item.author =  temp.getString("author");
					item.isDistillate = temp.getString("isDistillate");
					item.isTop = temp.getString("isTop");
					item.read = temp.getString("read");
					item.reply = temp.getString("reply");
					item.lastPost = temp.getString("lastPost");
					item.lastPostTime = temp.getString("lastPostTime");
					item.topicCode = temp.getString("topicCode");
					item.topicName = temp.getString("topicName");
					item.topicTime = temp.getString("topicTime");
					items.add(item);							
				}
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same request as getCourseCommonKCLTContentInfo plus the search text under content, sent to
	 * FORUM_SEARCH, and each hit is read into the same item type.
	 */
	public CourseCommonKCLTContentResult getCourseCommonKCLTSearchInfo(String sectionCode, String content, String startFloor, String endFloor) {
		CourseCommonKCLTContentResult result = new CourseCommonKCLTContentResult();
		List<CourseCommonKCLTContentItem> items = new ArrayList<CourseCommonKCLTContentItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("sectionCode", sectionCode);
			requestJson.put("startFloor", startFloor);
			requestJson.put("endFloor", endFloor);
			requestJson.put("content", content);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.FORUM_SEARCH, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {	
					CourseCommonKCLTContentItem item = new CourseCommonKCLTContentItem();
					JSONObject temp = body.getJSONObject(i);
					item.author =  temp.getString("author");
					item.isDistillate = temp.getString("isDistillate");
					item.isTop = temp.getString("isTop");
					item.read = temp.getString("read");
					item.reply = temp.getString("reply");
					item.lastPost = temp.getString("lastPost");
					item.lastPostTime = temp.getString("lastPostTime");
					item.topicCode = temp.getString("topicCode");
					item.topicName = temp.getString("topicName");
					item.topicTime = temp.getString("topicTime");
					items.add(item);							
				}
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Lists posts inside one topic, addressed by section and topic code with the caller's floor
	 * range, from FORUM_DETAIL.
	 */
	public CourseCommonKCLTDetailResult getCourseCommonKCLTDetailInfo(String sectionCode, String topicCode, String startFloor, String endFloor) {
		CourseCommonKCLTDetailResult result = new CourseCommonKCLTDetailResult();
		List<CourseCommonKCLTDetailItem> items = new ArrayList<CourseCommonKCLTDetailResult.CourseCommonKCLTDetailItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("sectionCode", sectionCode);
			requestJson.put("startFloor", startFloor);
			requestJson.put("endFloor", endFloor);
			requestJson.put("topicCode", topicCode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.FORUM_DETAIL, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {	
					CourseCommonKCLTDetailItem item = new CourseCommonKCLTDetailItem();
					JSONObject temp = body.getJSONObject(i);
					item.name = temp.getString("name");
					item.content = temp.getString("content");
					item.time = temp.getString("time");
					item.title = temp.getString("title");
					item.role = temp.getString("role");
					items.add(item);							
				}
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Lists messages for the signed-in user: in0 is the stored user ID and in1 the caller's type.
	 * Rows from analyzeMessage give id, content and time in columns 0, 1 and 2.
	 */
	public WdtzResult getWDTZInfo(int type) {
		WdtzResult result = new WdtzResult();
		ArrayList<WdtzItem> items = new ArrayList<WdtzResult.WdtzItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getUserInfoOfID());
			requestJson.put("in1", type);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_WDTZ_LIST, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				String content = responseJson.getString("content");
				if(!content.equals("anyType{}")) {
					List<List<String>> temp = new ArrayList<List<String>>();
					temp = CommonOperate.analyzeMessage(content);
					int length = temp.size();
					for (int i = 0; i < length; i++) {
						WdtzItem item = new WdtzItem();
						item.id = temp.get(i).get(0);
						item.content = temp.get(i).get(1);
						item.time = temp.get(i).get(2);
						items.add(item);
					}
					result.setSuccess(true);
					result.setItems(items);
				}
				else {
					// Here "anyType{}" gives success with a new empty list, so these callers need
					// no null check, unlike those of getCourseCommonSPKJInfo.
					result.setSuccess(true);
					result.setItems(new ArrayList<WdtzItem>());	
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Lists course notices for the current course in the same WdtzItem shape as getWDTZInfo, but
	 * the time comes from column 3, so every row needs at least four columns.
	 */
	public WdtzResult getKCTZ() {
		WdtzResult result = new WdtzResult();
		ArrayList<WdtzItem> items = new ArrayList<WdtzResult.WdtzItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", AlbetoApplication.getInstance().getCourseCode());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_KCTZ, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				String content = responseJson.getString("content");
				if(!content.equals("anyType{}")) {
					List<List<String>> temp = new ArrayList<List<String>>();
					temp = CommonOperate.analyzeMessage(content);
					int length = temp.size();
					for (int i = 0; i < length; i++) {
						WdtzItem item = new WdtzItem();
						item.id = temp.get(i).get(0);
						item.content = temp.get(i).get(1);
						item.time = temp.get(i).get(3);
						items.add(item);
					}
					result.setSuccess(true);
					result.setItems(items);
				}
				else {
					result.setSuccess(true);
					result.setItems(new ArrayList<WdtzItem>());	
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Fetches the body of one message by id from GET_WDTZ_NR; "anyType{}" becomes the empty
	 * string, and success is set whenever the result flag is true.
	 */
	public WDTZContentResult getWDTZContent(String id) {
		WDTZContentResult result = new WDTZContentResult();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("in0", id);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.GET_WDTZ_NR, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {				
				String content = responseJson.getString("content");
				if(content.equals("anyType{}"))
					result.setResult("");
				else
					result.setResult(content);
				result.setSuccess(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * Posts a new topic to a section of the current course. It returns true only when the result
	 * flag is true and head.code is "100"; any other code, a false flag or a JSON error gives
	 * false.
	 */
	public boolean publicNewPost(String sectionCode, String topicName, String content) {
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("sectionCode", sectionCode);
			requestJson.put("topicName", topicName);
			requestJson.put("content", content);
			// zdlx is fixed to "1", as in replyTopic, speakZXDY and noticeUserAceess.
			requestJson.put("zdlx", "1");			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.FORUM_ADD, requestJson);
		
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				 
				if(responseJson.getJSONObject("head").getString("code").equals("100"))
					return true; 
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Fetches the questions of one work item from WORK_QUESTION; each body element supplies
	 * quesCode, quesType, name and content.
	 */
	public CourseCommonZYResult getZYResult(String workCode) {
		CourseCommonZYResult result = new CourseCommonZYResult();
		ArrayList<CourseCommonZYItem> items = new ArrayList<CourseCommonZYResult.CourseCommonZYItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("workCode", workCode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.WORK_QUESTION, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {
					CourseCommonZYItem item = new CourseCommonZYItem();
					JSONObject temp = body.getJSONObject(i);
					item.QCode = temp.getString("quesCode");
					item.QType = temp.getString("quesType");
					item.QName = temp.getString("name");
					item.QContent = temp.getString("content");
					items.add(item);
				}
				
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}
	/**
	 * Fetches the stored answers of one work item from WORK_ANSWER, keyed by question code and
	 * type.
	 */
	public CourseCommonZYYBCResult getYBCZYResult(String workCode) {
		CourseCommonZYYBCResult result = new CourseCommonZYYBCResult();
		ArrayList<CourseCommonZYYBCItem> items = new ArrayList<CourseCommonZYYBCResult.CourseCommonZYYBCItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("workCode", workCode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.WORK_ANSWER, requestJson);
		try {
			boolean response = responseJson.getBoolean("result");
			if (response) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {
					CourseCommonZYYBCItem item = new CourseCommonZYYBCItem();
					JSONObject temp = body.getJSONObject(i);
					item.QCode = temp.getString("quesCode");
					item.QType = temp.getString("quesType");
					String temp2 = temp.getString("answer");
					// One fixed marker answer is mapped to an empty QContent; every other answer
					// is kept verbatim.
					if(temp2.equals("空"))
						item.QContent = "";
					else
						item.QContent = temp2;
					
					items.add(item);
				}
				
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}
	/**
	 * Fills the same item type as getYBCZYResult from WORK_CORRECT, but success is judged by
	 * isNetAccessOK instead of the result flag, and answers are kept verbatim with no marker
	 * mapping.
	 */
	public CourseCommonZYYBCResult getZQDZResult(String workCode) {
		CourseCommonZYYBCResult result = new CourseCommonZYYBCResult();
		ArrayList<CourseCommonZYYBCItem> items = new ArrayList<CourseCommonZYYBCResult.CourseCommonZYYBCItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("workCode", workCode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.WORK_CORRECT, requestJson);
		try {
		    
			if (CommonOperate.isNetAccessOK(responseJson)) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {
					CourseCommonZYYBCItem item = new CourseCommonZYYBCItem();
					JSONObject temp = body.getJSONObject(i);
					item.QCode = temp.getString("quesCode");
					item.QType = temp.getString("quesType");
					item.QContent = temp.getString("answer");
					items.add(item);
				}
				
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Sends the JSONArray unchanged to WORK_SAVE; success is decided by isNetAccessOK alone.
	 */
	public Boolean saveZY(JSONArray json) {
		// The array is built entirely by the caller; its shape is not checked here.
		NetAccess netAccess = new NetAdapter();
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.WORK_SAVE, json);
		if(CommonOperate.isNetAccessOK(responseJson)){
		 	return true;
		}
		return false;
	}

	/**
	 * Same as saveZY but sent to WORK_SUBMIT.
	 */
	public Boolean submitZY(JSONArray json) {
		NetAccess netAccess = new NetAdapter();
		JSONObject responseJson =  new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.WORK_SUBMIT, json);
		if(CommonOperate.isNetAccessOK(responseJson)){
		 	return true;
		}
		return false;
	}

	/**
	 * Sends a reply to FORUM_REPLY and returns the raw reply object for the caller to check.
	 * courseCode comes from the caller, not from the application. If building the request throws,
	 * no request is sent and the empty JSONObject created above is returned.
	 */
	public JSONObject replyTopic(String courseCode, String sectionCode, String topicCode, String topicName, String Content) {
		NetAccess netAccess = new NetAdapter();
		JSONObject json = new JSONObject();
		JSONObject retJson = new JSONObject();
		try {
			json.put("courseCode", courseCode);
			json.put("sectionCode", sectionCode);
			json.put("topicCode", topicCode);
			json.put("topicName", topicName);
			json.put("content", Content);
			json.put("zdlx", "1");
			retJson = netAccess.getNetInfo(CommandInfo.FORUM_REPLY, json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retJson;
	}

	public CourseCommonDCWJResult getDCWJList(int type) {
		CourseCommonDCWJResult result = new CourseCommonDCWJResult();
		ArrayList<CourseCommonDCWJItem> items = new ArrayList<CourseCommonDCWJResult.CourseCommonDCWJItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject responseJson = new JSONObject();
		// Type 1 asks PLATFORM_GETLIST with no parameters and type 2 asks COURSE_GETLIST for the
		// current course; any other type leaves responseJson empty and the result is decided by
		// isNetAccessOK on that empty object.
		if(type == 1) {
			responseJson = netAccess.getNetInfo(CommandInfo.PLATFORM_GETLIST, new JSONObject());
		}
		else if(type == 2) {
			JSONObject requestJson = new JSONObject();
			try {
				requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
				responseJson = netAccess.getNetInfo(CommandInfo.COURSE_GETLIST, requestJson);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		try {
			if(CommonOperate.isNetAccessOK(responseJson)) {
				// Each body element gives ID, content and title. Items are attached only after the
				// loop, so a JSONException midway leaves neither items nor success set.
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {	
					JSONObject temp = body.getJSONObject(i);
					CourseCommonDCWJItem item = new CourseCommonDCWJItem();
					item.id = temp.getString("ID");
					item.content = temp.getString("content");
					item.title = temp.getString("title");
					items.add(item);
				}
				result.setItems(items);
				result.setSuccess(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Fetches content items for the id sent under dcxxbCode from QUESTION_GETCONTENT; each body
	 * element gives dctmbID, dctmBT, dctmLX and dctmNR.
	 */
	public CourseCommonDCWJContentResult getWJDCContent(String id) {
		CourseCommonDCWJContentResult result = new CourseCommonDCWJContentResult();
		ArrayList<CourseCommonDCWJContentItem> items = new ArrayList<CourseCommonDCWJContentResult.CourseCommonDCWJContentItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject responseJson = new JSONObject();
		
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("dcxxbCode", id);
			responseJson = netAccess.getNetInfo(CommandInfo.QUESTION_GETCONTENT, requestJson);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			if(CommonOperate.isNetAccessOK(responseJson)) {
				JSONArray body = responseJson.getJSONArray("body");
				for (int i = 0; i < body.length(); i++) {
					JSONObject temp = body.getJSONObject(i);
					CourseCommonDCWJContentItem item = new CourseCommonDCWJContentItem();
					item.dctmbID = temp.getString("dctmbID");
					item.dctmBT = temp.getString("dctmBT");
					item.dctmLX = temp.getString("dctmLX");
					item.dctmNR = temp.getString("dctmNR");
					items.add(item);
				}
				result.setItems(items);
				result.setSuccess(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Sends the built answer array to QUESTIONCONTENT_SAVE; true requires a non-null reply, a true
	 * result flag and head.code "100".
	 */
	private boolean submitWJDC(JSONArray requestJson) {
		NetAccess netAccess = new NetAdapter();
		JSONObject responseJson =  new JSONObject();
		try {
			responseJson = netAccess.getNetInfo(CommandInfo.QUESTIONCONTENT_SAVE, requestJson);
		
			if(responseJson == null)
				return false;
			boolean response = responseJson.getBoolean("result");
			if(response){
			 	if(responseJson.getJSONObject("head").getString("code").equals("100")) {
			 		return true;
			 	}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	
	/**
	 * Builds one JSON object per answer index from 0 to getRetResultNums() - 1 and submits them
	 * all in a single array, adding kcdmbID only when isKCDC() is true. With zero answers an empty
	 * array is still sent; a JSONException on any entry returns false before anything is sent.
	 */
	public boolean submitWJDCResult(WJDCRetResultInfo retResult) {
		JSONArray jsonWJDCRetResult = new JSONArray();
		int retTms = retResult.getRetResultNums();
		for(int i=0; i<retTms; i++) {
			JSONObject requestJson = new JSONObject();
			try {
				requestJson.put("dctmbID", retResult.getDctmbID(i));
				requestJson.put("dctmdaXX", retResult.getDctmdaXX(i));
				requestJson.put("dcxxbID", retResult.getDcxxbID(i));
				if(retResult.isKCDC()) {
					requestJson.put("kcdmbID", retResult.getKcdmbID(i));
				}
				jsonWJDCRetResult.put(requestJson);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return false;
			}
		}
		
		return submitWJDC(jsonWJDCRetResult);
	}
	/**
	 * Reads only the first element of the ANSWER_LISTNOW body into the single item. An empty body
	 * still counts as success, with the none flag set and no item attached, so callers should
	 * check that flag before reading the item.
	 */
	public CourseCommonZXDYResult getZXDYList() {
		CourseCommonZXDYResult result = new CourseCommonZXDYResult();
		CourseCommonZXDYItem item = new CourseCommonZXDYItem();
		NetAccess netAccess = new NetAdapter();
		JSONObject responseJson = new JSONObject();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			responseJson = netAccess.getNetInfo(CommandInfo.ANSWER_LISTNOW, requestJson);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			if(CommonOperate.isNetAccessOK(responseJson)) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				if(length == 0)
					result.setNone(true);
				else {
					result.setNone(false);
					JSONObject temp = body.getJSONObject(0);
					item.name = temp.getString("name");
					item.tName = temp.getString("tName");
					item.startTime = temp.getString("startTime");
					item.endTime = temp.getString("endTime");
					result.setItem(item);		
				}
				result.setSuccess(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Fetches posts from ANSWER_NOW for the current course in the caller's floor range, reusing
	 * the DYJJ content result and item types with the same four fields.
	 */
	public CourseCommonDYJJContentResult getCourseCommonZXDYContentInfo(String startFloor, String endFloor) {
		CourseCommonDYJJContentResult result = new CourseCommonDYJJContentResult();
		List<CourseCommonDYJJContentItem> items = new ArrayList<CourseCommonDYJJContentResult.CourseCommonDYJJContentItem>();
		NetAccess netAccess = new NetAdapter();
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("startFloor", startFloor);
			requestJson.put("endFloor", endFloor);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject responseJson = new JSONObject();
		responseJson = netAccess.getNetInfo(CommandInfo.ANSWER_NOW, requestJson);
		try {
			if (CommonOperate.isNetAccessOK(responseJson)) {
				JSONArray body = responseJson.getJSONArray("body");
				int length = body.length();
				for (int i = 0; i < length; i++) {
					CourseCommonDYJJContentItem item = new CourseCommonDYJJContentItem();
					JSONObject temp = body.getJSONObject(i);
					item.name = temp.getString("name");
					item.content = temp.getString("content");
					item.time = temp.getString("time");
					item.role  = temp.getString("role");
					items.add(item);							
				}
				result.setSuccess(true);
				result.setItems(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Adds a post through ANSWER_ADD for the current course; true only for a true result flag and
	 * head.code "100". Building the request and reading the reply share one try, so an error while
	 * building also returns false without sending.
	 */
	public boolean speakZXDY(String content) {
		NetAccess netAccess = new NetAdapter();
		JSONObject responseJson = new JSONObject();
		JSONObject requestJson = new JSONObject(); 
		try {
			
			requestJson.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			requestJson.put("content", content);
			requestJson.put("zdlx", "1");	
			responseJson = netAccess.getNetInfo(CommandInfo.ANSWER_ADD, requestJson);
			boolean response = responseJson.getBoolean("result");
			if (response) {			
				String retCode = responseJson.getJSONObject("head").getString("code"); 
				if(retCode.equals("100"))
					return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public CourseCommonMenuResult getCourseMenu() {
		// The cache tag includes the course code, so each course keeps its own menu; for example
		// course code "C01" is stored under "courseMenuC01". Only a successful fetch is cached.
		final String tag = "courseMenu" + AlbetoApplication.getInstance().getCourseCode();
		CourseCommonMenuResult result;
		if(InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			result = (CourseCommonMenuResult)InfoMemoryManager.getInstance().getSavedeResultInfoByTag(tag);
			return result;
		}
		else {
			result = new CourseCommonMenuResult();
			NetAccess netAccess = new NetAdapter();
			JSONObject responseJson = new JSONObject();
			JSONObject requestJson = new JSONObject();
			try {
				requestJson.put("courseCode",AlbetoApplication.getInstance().getCourseCode());
				responseJson = netAccess.getNetInfo(CommandInfo.COMMON_MENU, requestJson);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			try {
				if(CommonOperate.isNetAccessOK(responseJson)) {
					JSONArray body = responseJson.getJSONArray("body");
					for (int i = 0; i < body.length(); i++) {
						JSONObject temp = body.getJSONObject(i);
						// Each body element adds one menu entry from its name and order strings;
						// how entries are ordered is left to setMenu.
						result.setMenu(temp.getString("name"),temp.getString("order"));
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
	 * Success is set whenever the service check passes, even if reading content throws, in which
	 * case setisCK is never called.
	 */
	public CKComfirmResult isCKComfirm(){
		CKComfirmResult ret = new CKComfirmResult();
		NetAdapter net = new NetAdapter();
		
		JSONObject param = new JSONObject();
		// GETSFCKCONFIRM is called with an empty parameter object.
		JSONObject netInfo = net.getNetInfo(CommandInfo.GETSFCKCONFIRM, param);
		if(CommonOperate.isNetAccessOKServiceOne(netInfo)){
			try {
				String content = netInfo.getString("content");
				ret.setisCK(content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ret.setSuccess(true);
		}
		return ret;
	}
	
	/**
	 * A non-empty url in the first body element sets the newest flag false and keeps the url; an
	 * empty url sets it true. An empty body or missing url throws, so setNewtest is not called,
	 * while success is still set true.
	 */
	public VersionResult getNewestVersion(){
		VersionResult ret = new VersionResult();
		NetAdapter net = new NetAdapter();
		
		JSONObject param = new JSONObject();
		try {
			// The version string sent to CHECK_VERSION is fixed here.
			param.put("version", "PhoneV1.0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject netInfo = net.getNetInfo(CommandInfo.CHECK_VERSION, param);
		if(CommonOperate.isNetAccessOK(netInfo)){
			try {
				JSONArray body = netInfo.getJSONArray("body");
				JSONObject item = body.getJSONObject(0);
				String str = item.getString("url");
				if(str.length()>0){
					ret.setNewtest(false);
					ret.setApkDownloadUrl(str);
				}
				else{
					ret.setNewtest(true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ret.setSuccess(true);
		}
		return ret;
	}
	
	/**
	 * Records an access for the stored user ID through SETUSERMESSAGE. The outcome only prints a
	 * console message and nothing is returned, so callers cannot see whether the record was
	 * stored.
	 */
	public void noticeUserAceess(){
		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		try {
			param.put("xsid", AlbetoApplication.getInstance().getUserInfoOfID());
			param.put("xm", "");
			param.put("zdlx", "1");
			param.put("zdip", "");
			param.put("secret", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject netInfo = net.getNetInfo(CommandInfo.SETUSERMESSAGE, param);
		if(CommonOperate.isNetAccessOKServiceOne(netInfo)){
			System.out.println("-->用户访问记录添加成功");
		}
	}
	
	/**
	 * Records use of a resource under operteType and sourceName for the stored user ID through
	 * SETRESOUREMESSAGE; like noticeUserAceess it returns nothing and prints only on success.
	 */
	public void noticeUseSource(String operteType, String sourceName){
		NetAdapter net = new NetAdapter();
		JSONObject param = new JSONObject();
		try {
			param.put("xsid", AlbetoApplication.getInstance().getUserInfoOfID());
			param.put("czzl", operteType);
			param.put("zymc", sourceName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject netInfo = net.getNetInfo(CommandInfo.SETRESOUREMESSAGE, param);
		if(CommonOperate.isNetAccessOKServiceOne(netInfo)){
			System.out.println("-->用户访问资源记录添加成功 " + operteType + " " + sourceName);
		}
	}
}
