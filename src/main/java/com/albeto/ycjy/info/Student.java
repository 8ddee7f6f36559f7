/*
 * Fetches student data and performs course-selection actions against remote services, turning each
 * JSON reply into a typed result object. Every public method builds a JSONObject request and
 * passes it, with a CommandInfo command, to a new NetAdapter's getNetInfo. It then reads one of
 * two reply shapes: a "body" array accepted by CommonOperate.isNetAccessOK, or a "content" string
 * accepted by isNetAccessOKServiceOne. JSONException is printed and swallowed, so callers learn of
 * a failure only through the result's success flag. The course list and three select-item lists
 * are kept in the InfoMemoryManager singleton under string tags once loaded, and later calls
 * return the stored object.
 */
package com.albeto.ycjy.info;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.NetPageContentResult;
import com.albeto.ycjy.info.ResultInfo.student.CourseSelectedResult;
import com.albeto.ycjy.info.ResultInfo.student.OperateSuccessResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentCourseResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentFeeResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentRefreshStudyTime;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKKCVideoListResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKKCckzlListResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKLXResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentTKMNUrlResult;
import com.albeto.ycjy.info.ResultInfo.student.TestPlaceInfoResult;
import com.albeto.ycjy.info.ResultInfo.student.TestSelectResultInfo;
import com.albeto.ycjy.info.ResultInfo.student.UnSelectCourseResult;
import com.albeto.ycjy.info.common.CommonOperate;
import com.albeto.ycjy.info.memory.InfoMemoryManager;
import com.albeto.ycjy.net.getnetinfo.CommandInfo;
import com.albeto.ycjy.net.getnetinfo.NetAccess;
import com.albeto.ycjy.net.getnetinfo.NetAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own. The student identity comes either from the inherited getId() or
 * from AlbetoApplication's user ID, depending on the method. Each call creates its own NetAdapter,
 * so the only state methods share is the InfoMemoryManager cache and AlbetoApplication's values.
 */
public class Student extends User {
	/**
	 * Sends the course code under "courseCode" with COURSE_PRACTICE. Each body element's "url",
	 * "value" and "name" become loginUrl, lxUrl and lxName of one item, kept in reply order.
	 */
	public StudentTKLXResult getStudentTKLXUrl(String courseCode) {

		StudentTKLXResult tklxResult = new StudentTKLXResult();
		List<StudentTKLXResult.StudentTKLXItem> itemList = new ArrayList<StudentTKLXResult.StudentTKLXItem>();
		NetAccess net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			// If this put failed, the catch only prints the trace and the request is still sent,
			// without courseCode.
			json.put("courseCode", courseCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject result = new JSONObject();
		// A reply without a "body" array makes getJSONArray throw JSONException, which the catch
		// below absorbs with success left false.
		result = net.getNetInfo(CommandInfo.COURSE_PRACTICE, json);
		try {
			// Success is set only after every element parses. For example, if the third of five
			// elements lacks "name", the exception fires before setSuccess, so success stays false
			// while the two items already added are still attached below.
			if (CommonOperate.isNetAccessOK(result)) {
				JSONArray jsonArray = result.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; i++) {
					StudentTKLXResult.StudentTKLXItem item = new StudentTKLXResult.StudentTKLXItem();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					item.loginUrl = jsonObject.getString("url");
					item.lxUrl = jsonObject.getString("value");
					item.lxName = jsonObject.getString("name");
					itemList.add(item);
				}
				tklxResult.setSuccess(true);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Items are attached on failure too, so a rejected reply yields an empty list rather than
		// none.
		tklxResult.setItems(itemList);
		return tklxResult;
	}

	/**
	 * Sends courseCode with COURSE_ANALOG and keeps no list. Each body element's "url" and "value"
	 * are passed to setLoginUrl and setMnUrl, once per element in reply order.
	 */
	public StudentTKMNUrlResult getStudentTKMNUrl(String courseCode) {

		StudentTKMNUrlResult TkmnResult = new StudentTKMNUrlResult();

		NetAccess net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("courseCode", courseCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject result = new JSONObject();
		result = net.getNetInfo(CommandInfo.COURSE_ANALOG, json);
		try {
			if (CommonOperate.isNetAccessOK(result)) {
				JSONArray jsonArray = result.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; i++) {

					JSONObject jsonObject = jsonArray.getJSONObject(i);
					TkmnResult.setLoginUrl(jsonObject.getString("url"));
					TkmnResult.setMnUrl(jsonObject.getString("value"));
				}
				// An empty body array still counts as success, with neither setter having been
				// called.
				TkmnResult.setSuccess(true);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return TkmnResult;
	}

	/**
	 * Requests COURSE_REFERENCE for the course and maps each body element's "name" and "value"
	 * into an item's name and url. Items read before any parse error stay in the returned list.
	 */
	public StudentTKKCckzlListResult getCkzlInfo(String courseCode) {
		StudentTKKCckzlListResult ckzlResult = new StudentTKKCckzlListResult();
		List<StudentTKKCckzlListResult.StudentTKKCckzlItem> ckzlList = new ArrayList<StudentTKKCckzlListResult.StudentTKKCckzlItem>();
		NetAccess net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("courseCode", courseCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject result = new JSONObject();
		result = net.getNetInfo(CommandInfo.COURSE_REFERENCE, json);
		try {
			if (CommonOperate.isNetAccessOK(result)) {
				JSONArray jsonArray = result.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					StudentTKKCckzlListResult.StudentTKKCckzlItem item = new StudentTKKCckzlListResult.StudentTKKCckzlItem();
					item.name = jsonObject.getString("name");
					item.url = jsonObject.getString("value");
					ckzlList.add(item);
				}
				ckzlResult.setSuccess(true);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		ckzlResult.setItems(ckzlList);
		return ckzlResult;
	}

	/**
	 * Requests COURSE_VIDEO for the course. Each body element must carry "name", "value" and
	 * "downloadurl", mapped to name, playUrl and downloadUrl; otherwise parsing stops at that
	 * element with success left false.
	 */
	public StudentTKKCVideoListResult getVideoInfo(String courseCode) {

		StudentTKKCVideoListResult videoResult = new StudentTKKCVideoListResult();
		List<StudentTKKCVideoListResult.StudentTKKCVideoItem> videoList = new ArrayList<StudentTKKCVideoListResult.StudentTKKCVideoItem>();
		NetAccess net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("courseCode", courseCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject result = new JSONObject();
		result = net.getNetInfo(CommandInfo.COURSE_VIDEO, json);
		try {
			if (CommonOperate.isNetAccessOK(result)) {
				JSONArray jsonArray = result.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					StudentTKKCVideoListResult.StudentTKKCVideoItem item = new StudentTKKCVideoListResult.StudentTKKCVideoItem();
					item.name = jsonObject.getString("name");
					item.playUrl = jsonObject.getString("value");
					item.downloadUrl = jsonObject.getString("downloadurl");
					videoList.add(item);
				}
				videoResult.setSuccess(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		videoResult.setItems(videoList);
		return videoResult;
	}

	/**
	 * Builds four course groups in a fixed order. Group one comes from the COURSE_LIST body, and
	 * groups two to four come from getCourseInfo with types 1, 2 and 3. A result already cached
	 * under "AllCourseInfo" is returned without any network call.
	 */
	public StudentCourseResult getAllCourseInfo() {
		String tag = "AllCourseInfo";
		StudentCourseResult allCourseResult;
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			// The cast assumes only a StudentCourseResult is ever saved under this tag; anything
			// else stored there would throw ClassCastException.
			allCourseResult = (StudentCourseResult) InfoMemoryManager
					.getInstance().getSavedeResultInfoByTag(tag);
		} else {

			// one flag per course group; the result is cached only if all four loaded
			boolean[] isOK = new boolean[4];
			allCourseResult = new StudentCourseResult();
			List<StudentCourseResult.StudentCourseGroupItem> groupItems = new ArrayList<StudentCourseResult.StudentCourseGroupItem>();
			List<StudentCourseResult.StudentCourseChildItem> childItems1 = new ArrayList<StudentCourseResult.StudentCourseChildItem>();

			NetAccess net = new NetAdapter();
			JSONObject json = new JSONObject();
			// No student ID or course code is put in this request; the empty object is sent as it
			// is.
			json = net.getNetInfo(CommandInfo.COURSE_LIST, json);

			try {
				if (CommonOperate.isNetAccessOK(json)) {
					JSONArray jsonArray = json.getJSONArray("body");
					int length = jsonArray.length();
					// Each body element needs "code", "name" and "credit". A missing key stops
					// this group with success and isOK[0] both false, though rows read before it
					// remain in the first group's list.
					for (int i = 0; i < length; ++i) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						StudentCourseResult.StudentCourseChildItem childItem = new StudentCourseResult.StudentCourseChildItem();
						childItem.courseId = jsonObject.getString("code");
						childItem.courseName = jsonObject.getString("name");
						childItem.credit = jsonObject.getString("credit");
						childItems1.add(childItem);
					}
					// The overall success flag depends only on this first group; the other three
					// groups affect only the isOK flags that decide caching.
					allCourseResult.setSuccess(true);
					isOK[0] = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			StudentCourseResult.StudentCourseGroupItem groupItem1 = new StudentCourseResult.StudentCourseGroupItem();
			groupItem1.childItem = childItems1;

			StudentCourseResult.StudentCourseGroupItem groupItem2 = new StudentCourseResult.StudentCourseGroupItem();
			List<StudentCourseResult.StudentCourseChildItem> childItems2 = new ArrayList<StudentCourseResult.StudentCourseChildItem>();

			// getCourseInfo returns null for a rejected reply, an "anyType{}" reply or a JSON
			// error. Any of these leaves this group empty and prevents the result from being
			// cached.
			List<List<String>> courseList2 = getCourseInfo(1);
			if (courseList2 != null) {
				int length = courseList2.size();
				for (int i = 0; i < length; ++i) {
					StudentCourseResult.StudentCourseChildItem childItem = new StudentCourseResult.StudentCourseChildItem();
					// Each row from getCourseInfo must hold at least three strings, in code, name,
					// credit order. A shorter row throws IndexOutOfBoundsException, which nothing
					// in this method catches.
					childItem.courseId = courseList2.get(i).get(0);
					childItem.courseName = courseList2.get(i).get(1);
					childItem.credit = courseList2.get(i).get(2);
					childItems2.add(childItem);
				}
				isOK[1] = true;
			}

			groupItem2.childItem = childItems2;

			StudentCourseResult.StudentCourseGroupItem groupItem3 = new StudentCourseResult.StudentCourseGroupItem();
			List<StudentCourseResult.StudentCourseChildItem> childItems3 = new ArrayList<StudentCourseResult.StudentCourseChildItem>();

			List<List<String>> courseList3 = getCourseInfo(2);
			if (courseList3 != null) {
				int length = courseList3.size();
				for (int i = 0; i < length; ++i) {
					StudentCourseResult.StudentCourseChildItem childItem = new StudentCourseResult.StudentCourseChildItem();
					childItem.courseId = courseList3.get(i).get(0);
					childItem.courseName = courseList3.get(i).get(1);
					childItem.credit = courseList3.get(i).get(2);
					// Only the type 2 rows are read for a fourth column, the score, so those rows
					// need at least four entries.
					childItem.score = courseList3.get(i).get(3);
					childItems3.add(childItem);
				}
				isOK[2] = true;
			}

			groupItem3.childItem = childItems3;

			StudentCourseResult.StudentCourseGroupItem groupItem4 = new StudentCourseResult.StudentCourseGroupItem();
			List<StudentCourseResult.StudentCourseChildItem> childItems4 = new ArrayList<StudentCourseResult.StudentCourseChildItem>();

			List<List<String>> courseList4 = getCourseInfo(3);
			if (courseList4 != null) {
				int length = courseList4.size();
				for (int i = 0; i < length; ++i) {
					StudentCourseResult.StudentCourseChildItem childItem = new StudentCourseResult.StudentCourseChildItem();
					childItem.courseId = courseList4.get(i).get(0);
					childItem.courseName = courseList4.get(i).get(1);
					childItem.credit = courseList4.get(i).get(2);
					childItems4.add(childItem);
				}
				isOK[3] = true;
			}

			groupItem4.childItem = childItems4;

			// All four groups are added in this order even when empty, so index 0 to 3 always maps
			// to the same source.
			groupItems.add(groupItem1);
			groupItems.add(groupItem2);
			groupItems.add(groupItem3);
			groupItems.add(groupItem4);

			allCourseResult.setItems(groupItems);
			// Example: if getCourseInfo(3) received an "anyType{}" reply, isOK is {true, true,
			// true, false}. The result is returned with an empty fourth group but is not stored,
			// and the next call repeats all four requests.
			if (isAllOk(isOK)) {
				InfoMemoryManager.getInstance().saveResultInfo(tag,
						allCourseResult);
			}
		}

		return allCourseResult;
	}

	/**
	 * Returns true only when every flag is set; a zero-length array returns true because the loop
	 * never runs.
	 */
	private boolean isAllOk(boolean[] ret) {
		int m = ret.length;
		for (int i = 0; i < m; ++i) {
			if (!ret[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Requests WDKC_LIST_GET with the application's user ID under "in0" and the type under "in1".
	 * The "content" string is parsed by CommonOperate.analyzeMessage into rows of strings. Returns
	 * null, not an empty list, when the reply is rejected, empty or malformed.
	 */
	public List<List<String>> getCourseInfo(int type) {

		List<List<String>> courseInfoList = null;

		NetAccess net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("in0", AlbetoApplication.getInstance().getUserInfoOfID());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Types 1, 2 and 3 are sent unchanged as "in1". Any other value falls to default, and the
		// request goes out with no "in1" key at all.
		switch (type) {
		case 1:
			try {
				json.put("in1", 1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				json.put("in1", 2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				json.put("in1", 3);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

		List<String> courseinfoItem = new ArrayList<String>();
		JSONObject result = net.getNetInfo(CommandInfo.WDKC_LIST_GET, json);
		try {
			// This service answers with a "content" string rather than a "body" array, so it is
			// checked with the ServiceOne variant.
			if (CommonOperate.isNetAccessOKServiceOne(result)) {
				String string = result.getString("content");
				// "anyType{}" is the service's empty reply
				if (!string.equals("anyType{}")) {
					// analyzeMessage decides the row layout; getAllCourseInfo reads columns 0 to 3
					// from its output by position.
					courseInfoList = CommonOperate.analyzeMessage(string);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return courseInfoList;
	}

	/**
	 * Sends getId() as "in0" with GRZHCX and returns the raw "content" string. Success is set only
	 * when isEmpertyMsg reports the content as non-empty.
	 */
	public NetPageContentResult getMomneyManagementOfBaseInfo() {
		NetPageContentResult result = new NetPageContentResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			// Here the ID comes from this object's getId() rather than from AlbetoApplication,
			// unlike the course-list and selection methods.
			json.put("in0", getId());
			JSONObject ret = net.getNetInfo(CommandInfo.GRZHCX, json);
			if (CommonOperate.isNetAccessOKServiceOne(ret)) {
				String content = ret.getString("content");
				// An empty-message content leaves the result exactly as a failed request would:
				// success false and content unset.
				if (!CommonOperate.isEmpertyMsg(content)) {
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
	 * Request and reply handling match getMomneyManagementOfBaseInfo, with command GET_XJKXX; the
	 * content is passed through unparsed.
	 */
	public NetPageContentResult getEducationOfStudentInfo() {
		NetPageContentResult result = new NetPageContentResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("in0", getId());
			JSONObject ret = net.getNetInfo(CommandInfo.GET_XJKXX, json);
			if (CommonOperate.isNetAccessOKServiceOne(ret)) {
				String content = ret.getString("content");
				if (!CommonOperate.isEmpertyMsg(content)) {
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
	 * Only the command, GET_XSZCXX, differs from the other single-ID content queries. A
	 * JSONException from getString leaves success false.
	 */
	public NetPageContentResult getEducationOfRegisterInfo() {
		NetPageContentResult result = new NetPageContentResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("in0", getId());
			JSONObject ret = net.getNetInfo(CommandInfo.GET_XSZCXX, json);
			if (CommonOperate.isNetAccessOKServiceOne(ret)) {
				String content = ret.getString("content");
				if (!CommonOperate.isEmpertyMsg(content)) {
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
	 * Uses GRZHMX and is otherwise identical to getMomneyManagementOfBaseInfo, including its use
	 * of getId().
	 */
	public NetPageContentResult getMomneyManagementOfShoppingInfo() {
		NetPageContentResult result = new NetPageContentResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("in0", getId());
			JSONObject ret = net.getNetInfo(CommandInfo.GRZHMX, json);
			if (CommonOperate.isNetAccessOKServiceOne(ret)) {
				String content = ret.getString("content");
				if (!CommonOperate.isEmpertyMsg(content)) {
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
	 * Uses GET_JXJH with the same single-ID request and raw-content result.
	 */
	public NetPageContentResult getEducationPlan() {
		NetPageContentResult result = new NetPageContentResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("in0", getId());
			JSONObject ret = net.getNetInfo(CommandInfo.GET_JXJH, json);
			if (CommonOperate.isNetAccessOKServiceOne(ret)) {
				String content = ret.getString("content");
				if (!CommonOperate.isEmpertyMsg(content)) {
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
	 * Loads the select items once and stores them under the "kspcstudent" tag. Only a successful,
	 * non-empty reply is stored, so a failure is retried on the next call, while a stored success
	 * is never refreshed by this method.
	 */
	public ItemsResult getKSPCSelectItems() {
		String tag = "kspcstudent";
		ItemsResult result;
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			result = (ItemsResult) InfoMemoryManager.getInstance()
					.getSavedeResultInfoByTag(tag);
		} else {
			result = new ItemsResult();
			NetAdapter net = new NetAdapter();
			JSONObject json = new JSONObject();
			try {
				JSONObject ret;
				// An empty request object is sent, so the command alone selects the data.
				ret = net.getNetInfo(CommandInfo.XSKSPC, json);
				if (CommonOperate.isNetAccessOKServiceOne(ret)) {
					String content = ret.getString("content");
					if (!CommonOperate.isEmpertyMsg(content)) {
						// The whole content string goes to setItems unparsed.
						result.setItems(content);
						result.setSuccess(true);
						// The result is saved only after setSuccess, so the stored object is one
						// that reports success.
						InfoMemoryManager.getInstance().saveResultInfo(tag,
								result);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Follows the same load-once pattern as getKSPCSelectItems, under the "kc" tag with command
	 * XSKCNR.
	 */
	public ItemsResult getKCSelectItems() {
		String tag = "kc";
		ItemsResult result;
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			// The cast requires that only an ItemsResult is ever saved under "kc".
			result = (ItemsResult) InfoMemoryManager.getInstance()
					.getSavedeResultInfoByTag(tag);
		} else {
			result = new ItemsResult();
			NetAdapter net = new NetAdapter();
			JSONObject json = new JSONObject();
			try {
				JSONObject ret;
				ret = net.getNetInfo(CommandInfo.XSKCNR, json);
				if (CommonOperate.isNetAccessOKServiceOne(ret)) {
					String content = ret.getString("content");
					if (!CommonOperate.isEmpertyMsg(content)) {
						result.setItems(content);
						result.setSuccess(true);
						InfoMemoryManager.getInstance().saveResultInfo(tag,
								result);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Follows the same load-once pattern under the "sfjg" tag with command XSSFJG; only a
	 * non-empty success is stored.
	 */
	public ItemsResult getSFJGSelectItems() {
		String tag = "sfjg";
		ItemsResult result;
		if (InfoMemoryManager.getInstance().isSavedResultInfoByTag(tag)) {
			result = (ItemsResult) InfoMemoryManager.getInstance()
					.getSavedeResultInfoByTag(tag);
		} else {
			result = new ItemsResult();
			NetAdapter net = new NetAdapter();
			JSONObject json = new JSONObject();
			try {
				JSONObject ret;
				ret = net.getNetInfo(CommandInfo.XSSFJG, json);
				if (CommonOperate.isNetAccessOKServiceOne(ret)) {
					String content = ret.getString("content");
					if (!CommonOperate.isEmpertyMsg(content)) {
						result.setItems(content);
						result.setSuccess(true);
						InfoMemoryManager.getInstance().saveResultInfo(tag,
								result);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The keys in0 to in3 are positional: kcpsNo, kcNo, this student's getId(), then JG. Any
	 * change to the parameter order must keep these key assignments.
	 */
	public NetPageContentResult getCJCXResult(String kcpsNo, String kcNo, String JG) {
		NetPageContentResult result = new NetPageContentResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("in0", kcpsNo);
			json.put("in1", kcNo);
			json.put("in2", getId());
			json.put("in3", JG);
			JSONObject ret = net.getNetInfo(CommandInfo.XSCJCX, json);
			if (CommonOperate.isNetAccessOKServiceOne(ret)) {
				String content = ret.getString("content");
				if (!CommonOperate.isEmpertyMsg(content)) {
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
	 * Sends examCode with QUERY_PLACE and copies seven string fields from each body element into a
	 * TestPlaceInfo. Each one is handed to setTestPlaceInfo in reply order.
	 */
	public TestPlaceInfoResult getTestPlaceInfo(String examCode) {

		TestPlaceInfoResult result = new TestPlaceInfoResult();
		NetAccess net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("examCode", examCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.QUERY_PLACE, json);
		try {
			if (CommonOperate.isNetAccessOK(ret)) {
				JSONArray jsonArray = ret.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; ++i) {

					TestPlaceInfoResult.TestPlaceInfo testPlaceInfo = new TestPlaceInfoResult.TestPlaceInfo();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					testPlaceInfo.batchName = jsonObject.getString("batchName");
					testPlaceInfo.courseName = jsonObject.getString("courseName");
					testPlaceInfo.placeName = jsonObject.getString("placeName");
					testPlaceInfo.examFormat = jsonObject.getString("examFormat");
					testPlaceInfo.examTime = jsonObject.getString("examTime");
					testPlaceInfo.placeCode = jsonObject.getString("placeCode");
					testPlaceInfo.seatNbr = jsonObject.getString("seatNbr");
					result.setTestPlaceInfo(testPlaceInfo);
				}
				// The early return inside the try yields the same object as the fall-through
				// return; success is true only on this path.
				result.setSuccess(true);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Follows the same flow as getTestPlaceInfo, with QUERY_EXAM. isListening is kept as the raw
	 * string from the reply, not converted to a boolean.
	 */
	public TestSelectResultInfo getTestSelectInfo(String examCode) {
		TestSelectResultInfo result = new TestSelectResultInfo();
		NetAccess net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("examCode", examCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.QUERY_EXAM, json);
		try {
			if (CommonOperate.isNetAccessOK(ret)) {
				JSONArray jsonArray = ret.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; ++i) {
					TestSelectResultInfo.ResultInfo resultInfo = new TestSelectResultInfo.ResultInfo();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					resultInfo.courseCode = jsonObject.getString("courseCode");
					resultInfo.courseName = jsonObject.getString("courseName");
					resultInfo.examFormat = jsonObject.getString("examFormat");
					resultInfo.examTime = jsonObject.getString("examTime");
					resultInfo.examCode = jsonObject.getString("examCode");
					resultInfo.isListening = jsonObject.getString("isListening");
					result.setTestSelectInfo(resultInfo);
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
	 * Sends the application's user ID as "in0" with GET_COST and stores the content as the fee
	 * text.
	 */
	public StudentFeeResult getPayFee() {
		StudentFeeResult feeResult = new StudentFeeResult();

		NetAdapter net = new NetAdapter();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("in0", AlbetoApplication.getInstance().getUserInfoOfID());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JSONObject json = new JSONObject();
		json = net.getNetInfo(CommandInfo.GET_COST, jsonObject);
		// The reply check compiles outside the try, so it throws no checked JSONException; only
		// the read of "content" below needs the catch.
		if (CommonOperate.isNetAccessOKServiceOne(json)) {
			try {
				// get().toString() turns any non-null content value into text, so a numeric
				// content of 1200.5 becomes "1200.5". A missing key throws JSONException and
				// leaves success false.
				String fee = json.get("content").toString();
				if (!CommonOperate.isEmpertyMsg(fee)) {
					feeResult.setFee(fee);
					feeResult.setSuccess(true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return feeResult;
	}

	/**
	 * Sends the application's user ID as "stuNbr" with SELECTCOURSE_GETCONTENT and maps the short
	 * server keys to named fields, for example "kcdm" to courseCode and "kcmc" to name. All twelve
	 * keys must be present in every element, or parsing stops with success false.
	 */
	public CourseSelectedResult getSelectedCourseInfo() {
		CourseSelectedResult result = new CourseSelectedResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("stuNbr", AlbetoApplication.getInstance().getUserInfoOfID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.SELECTCOURSE_GETCONTENT, json);
		try {
			if (CommonOperate.isNetAccessOK(ret)) {
				JSONArray jsonArray = ret.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; ++i) {
					CourseSelectedResult.Info info = new CourseSelectedResult.Info();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					info.rn = jsonObject.getString("rn");
					info.courseCode = jsonObject.getString("kcdm");
					info.name = jsonObject.getString("kcmc");
					info.testCode = jsonObject.getString("sjdm");
					info.testForm = jsonObject.getString("ksxs");
					info.checkForm = jsonObject.getString("khfsmc");
					info.testTime = jsonObject.getString("kssj");
					info.isListen = jsonObject.getString("ywtl");
					info.isAgain = jsonObject.getString("sfckMc");
					info.operate = jsonObject.getString("cz");
					// These two values are what delSelectedCourse sends back under the same keys,
					// kkjhapbId and xsxkjlbId.
					info.kkjhapbid = jsonObject.getString("kkjhapbId");
					info.xsxkjlbid = jsonObject.getString("xsxkjlbId");
					result.setSelectedInfo(info);
				}
				// Sorting runs once, after every row has been added and before success is set; the
				// ordering rule lives in sortResultinfo.
				result.sortResultinfo();
				result.setSuccess(true);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Follows the same flow as getSelectedCourseInfo, with NOSELECTCOURSE_GETCONTENT. Rows carry
	 * "cj" as testResult in place of checkForm, isListen, isAgain and xsxkjlbid, and keep only
	 * kkjhapbId for addSelectCourse.
	 */
	public UnSelectCourseResult getUnSelectCourseInfo() {
		UnSelectCourseResult result = new UnSelectCourseResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("stuNbr", AlbetoApplication.getInstance().getUserInfoOfID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.NOSELECTCOURSE_GETCONTENT, json);
		try {
			if (CommonOperate.isNetAccessOK(ret)) {
				JSONArray jsonArray = ret.getJSONArray("body");
				int itemNum = jsonArray.length();
				for (int i = 0; i < itemNum; ++i) {
					UnSelectCourseResult.Info info = new UnSelectCourseResult.Info();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					info.rn = jsonObject.getString("rn");
					info.courseCode = jsonObject.getString("kcdm");
					info.name = jsonObject.getString("kcmc");
					info.testCode = jsonObject.getString("sjdm");
					info.testForm = jsonObject.getString("ksxs");
					info.testTime = jsonObject.getString("kssj");
					info.testResult = jsonObject.getString("cj");
					info.operate = jsonObject.getString("cz");
					info.kkjhapbid = jsonObject.getString("kkjhapbId");
					result.setSelectedInfo(info);
				}
				result.sortResultInfo();
				result.setSuccess(true);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends the user ID, plus kkjhid under "kkjhapbId", with SELECTCOURSE_CHOOSE. Any accepted
	 * reply sets both operateSuccess and success.
	 */
	public OperateSuccessResult addSelectCourse(String kkjhid) {
		OperateSuccessResult result = new OperateSuccessResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("stuNbr", AlbetoApplication.getInstance().getUserInfoOfID());
			json.put("kkjhapbId", kkjhid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.SELECTCOURSE_CHOOSE, json);
		// Nothing is read from the reply body, so no JSONException can arise after the request.
		if (CommonOperate.isNetAccessOK(ret)) {
			result.setOperateSuccess(true);
			result.setSuccess(true);
		}
		return result;
	}

	/**
	 * Removes a selection using both IDs from a getSelectedCourseInfo row, kkjhapbId and
	 * xsxkjlbId. The outcome flags are set exactly as in addSelectCourse.
	 */
	public OperateSuccessResult delSelectedCourse(String kkjhid, String xkjlid) {
		OperateSuccessResult result = new OperateSuccessResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("stuNbr",
					AlbetoApplication.getInstance().getUserInfoOfID());
			json.put("kkjhapbId", kkjhid);
			json.put("xsxkjlbId", xkjlid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.UNSELECTCOURSE_CHOOSE, json);
		if (CommonOperate.isNetAccessOK(ret)) {
			result.setOperateSuccess(true);
			result.setSuccess(true);
		}
		return result;
	}

	/**
	 * Sends the user ID as "yhm" and the current course code as "kcdmb_id" with ADD_ZXDY_RECORD.
	 */
	public void addZXDYRecord() {
		OperateSuccessResult result = new OperateSuccessResult();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("yhm",
					AlbetoApplication.getInstance().getUserInfoOfID());
			// The course code comes from application state, not a parameter, so it must be set in
			// AlbetoApplication before this is called.
			json.put("kcdmb_id",
					AlbetoApplication.getInstance().getCourseCode());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.ADD_ZXDY_RECORD, json);
		if (CommonOperate.isNetAccessOK(ret)) {
			result.setOperateSuccess(true);
			result.setSuccess(true);
		}
	}

	/**
	 * Sends AlbetoApplication's course code and a fixed "zdlx" of "1" with CONFIG_LEARNTIME. An
	 * accepted reply sets refreshOk and success, and nothing else in the reply is read.
	 */
	public StudentRefreshStudyTime refreshStudyTime() {
		StudentRefreshStudyTime result = new StudentRefreshStudyTime();
		NetAdapter net = new NetAdapter();
		JSONObject json = new JSONObject();
		try {
			json.put("courseCode", AlbetoApplication.getInstance().getCourseCode());
			json.put("zdlx", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject ret = new JSONObject();
		ret = net.getNetInfo(CommandInfo.CONFIG_LEARNTIME, json);
		if (CommonOperate.isNetAccessOK(ret)) {
			// Logs the course code to standard output, reading it again from AlbetoApplication
			// rather than from the request object.
			System.out.println("--> RefreshTime courseCode"
					+ AlbetoApplication.getInstance().getCourseCode());
			result.setRefreshOk(true);
			result.setSuccess(true);
		}
		return result;
	}

}
