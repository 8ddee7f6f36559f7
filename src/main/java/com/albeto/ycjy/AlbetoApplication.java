/*
 * Holds process-wide session state: the logged-in user, the selected course and its flags, a
 * shared InfoMemoryManager, whether the version check has run, and two flags for the study-time
 * refresh service. onCreate stores the object in a static field, so getInstance returns null until
 * Android has called onCreate. The user getters read through a UserInfo that begins with
 * empty-string fields. isRefreshStudyTimeServieRestart combines the two refresh flags to decide
 * whether the service must be started again.
 */
package com.albeto.ycjy;

import android.app.Application;

import com.albeto.ycjy.info.User;
import com.albeto.ycjy.info.UserInfo;
import com.albeto.ycjy.info.memory.InfoMemoryManager;
import com.albeto.ycjy.ui.R;

/**
 * 应用对象：保存登录用户、当前课程、内存缓存以及课时刷新服务的状态，onCreate 时设为单例。
 */
public class AlbetoApplication extends Application {

	private static AlbetoApplication instance;

	/**
	 * Starts as an empty UserInfo, so the getters below return empty strings before login instead
	 * of throwing.
	 */
	private UserInfo userInfo = new UserInfo();
	private boolean isLogined = false;
	// 当前课程
	private String courseCode;
	private String courseName;
	private boolean isActionCourse = false;
	private boolean isShifouzhengkao = false;
	private InfoMemoryManager infoMemoryManager;
	private boolean isVersionChecked = false;
	// 课时刷新服务：started 由界面在启动/停止服务时设置，runing 由服务自己设置
	private boolean isRefreshStudyTimeStarted = false;
	private boolean isRefreshStudyTimeRuning = false;

	public static AlbetoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getUserInfoOfID() {
		return userInfo.getId();
	}

	public String getUserInfoOfName() {
		return userInfo.getName();
	}

	public String getUserInfoOfRole() {
		return userInfo.getRole();
	}

	public String getUersInfoOfPW() {
		return userInfo.getPw();
	}

	/**
	 * 角色 "5" 为学生，其余（"1"、"2"、"3"）为老师。
	 */
	public String getUserInfoOfRoleInChinese() {
		// Only the exact code "5" gives the student label; any other code gives the teacher label,
		// including the empty role before login.
		if (userInfo.getRole().equals("5"))
			return getString(R.string.userrole_student);
		return getString(R.string.userrole_teacher);
	}

	public void setLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}

	public boolean isLogined() {
		return isLogined;
	}

	public void LoginedUserLogout() {
		// Logout goes through a new User object; this method does not itself clear userInfo or
		// isLogined.
		new User().logout();
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setActionCourse(boolean isActionCourse) {
		this.isActionCourse = isActionCourse;
	}

	public boolean isActionCourse() {
		return isActionCourse;
	}

	public void setShifouzhengkao(boolean isShifouzhengkao) {
		this.isShifouzhengkao = isShifouzhengkao;
	}

	public boolean isShifouzhengkao() {
		return isShifouzhengkao;
	}

	public void setInfoMemoryManager(InfoMemoryManager infoMemoryManager) {
		this.infoMemoryManager = infoMemoryManager;
	}

	public InfoMemoryManager getInfoMemoryManager() {
		return infoMemoryManager;
	}

	public void setVersionChecked(boolean isVersionChecked) {
		this.isVersionChecked = isVersionChecked;
	}

	public boolean isVersionChecked() {
		return isVersionChecked;
	}

	public void setRefreshStudyTimeStarted(boolean isStarted) {
		this.isRefreshStudyTimeStarted = isStarted;
	}

	public void setRefreshStudyTimeRuning(boolean isRuning) {
		this.isRefreshStudyTimeRuning = isRuning;
	}

	public boolean isRefreshStudyTimeRuning() {
		return isRefreshStudyTimeRuning;
	}

	/**
	 * 界面启动过服务、服务却已自行停止（Home 键、锁屏）时需要重新启动。
	 */
	public boolean isRefreshStudyTimeServieRestart() {
		// Example: started true and runing false gives true, so a restart is needed; started true
		// with runing true gives false, and started false always gives false.
		return isRefreshStudyTimeStarted && !isRefreshStudyTimeRuning;
	}
}
