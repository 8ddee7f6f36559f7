/*
 * Holds shared constants: the preference file name, the keys for saved login fields, and integer
 * codes for screens and course detail panels.
 */
package com.albeto.ycjy.ui.common;

public class UIConstant {
	
	//SharePreference
	public static final String SP_NAME = "userDatabase";
	/**
	 * These are the keys under which the user id, the password, the save-password flag and the
	 * auto flag are stored.
	 */
	public static final String USER_ID="userid";
	public static final String USER_PW = "userpw";
	public static final String SAVE_PW_FLG = "savepwflg";
	public static final String AUTO_FLG = "atuoflg";

	/**
	 * Codes 0 to 4 are top-level sections and 5 to 19 continue the sequence for course detail
	 * views, so every value is distinct.
	 */
	public static final int NAGIVATION = 0;
	public static final int COURSE_LEARNING = 1;
	public static final int PERSONAL_NOTICE = 2;
	public static final int COMMON_QUERY = 3;
	public static final int DOWNLOAD_MANAGEMENT = 4;
	//课程下右边详细的定义
	public static final int TKKC_CONTENT = 5;
	public static final int PTKC_CONTENT = 6;
	public static final int SPKJ = 7;
	public static final int CKZL = 8;
	public static final int TKMN = 9;
	public static final int TKLX = 10;
	public static final int TEACHER_COURSE_MANAGE = 11;
	public static final int ZXJG = 12;
	public static final int KCZY = 13;
	public static final int KCLT = 14;
	public static final int ZXDY = 15;
	public static final int DYJJ = 16;
	public static final int DYNR = 17;
	public static final int LTNR = 18;
	public static final int KCDC = 19;
}
