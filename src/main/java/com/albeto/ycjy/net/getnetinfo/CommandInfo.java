/*
 * Maps each integer command code to the server-side method name and the service that handles it.
 * The public constants are indices into the private table, so a constant's value must equal the
 * position of its Info entry. NetAdapter calls getCommandService to choose a service and
 * getCommand to get the method name it sends. Each lookup is a plain array read, and no state
 * changes after construction.
 */
package com.albeto.ycjy.net.getnetinfo;

public class CommandInfo {
	
	
	/**
	 * Service selectors stored in each Info. NetAdapter's JSONObject form switches on them, and a
	 * value other than these two would reach its default branch and return null.
	 */
	public static final int SERVICE1 = 1;
	public static final int SERVICE2 = 2;
	
	
	/**
	 * Command codes run contiguously from 0, one per table row in the same order. Adding a command
	 * means appending both a constant and an entry at the matching position, or every later lookup
	 * shifts. Code 0 maps to "wdkcListGet" on SERVICE1.
	 */
	public static final int WDKC_LIST_GET =0;
	/**
	 * Codes 1 through 43 all map to SERVICE2 entries whose method name mirrors the constant; for
	 * example, WORK_QUERY 1 gives "Work_query" and COURSE_ANALOG 43 gives "Course_analog".
	 */
	public static final int WORK_QUERY = 1;
	public static final int WORK_QUESTION = 2;
	public static final int WORK_SAVE = 3;
	public static final int WORK_SUBMIT = 4;
	public static final int WORK_ANSWER = 5;
	public static final int WORK_CORRECT = 6;
	public static final int FORUM_SECTION = 7;
	public static final int FORUM_TOPIC = 8;
	public static final int FORUM_SEARCH = 9;
	public static final int FORUM_DETAIL = 10;
	public static final int FORUM_ADD = 11;
	public static final int FORUM_REPLY = 12;
	public static final int ANSWER_LIST = 13;
	public static final int ANSWER_DETAIL = 14;
	public static final int ANSWER_LISTNOW = 15;
	public static final int ANSWER_NOW = 16;
	public static final int ANSWER_ADD = 17;
	public static final int COMMON_MENU = 18;
	public static final int COMMON_COURSEALL = 19;
	public static final int CONFIG_COURSE = 20;
	public static final int CONFIG_UPDATE = 21;
	public static final int CONFIG_LEARNTIME = 22;
	public static final int CONDITION_EXAMBATCH = 23;
	public static final int CONDITION_ADMISSIONBATCH = 24;
	public static final int CONDITION_ENROLBATCH = 25;
	public static final int CONDITION_EDULEVEL = 26;
	public static final int QUERY_EXAM = 27;
	public static final int QUERY_PLACE = 28;
	public static final int QUERY_COURSETEACHER = 29;
	public static final int QUERY_ADMISSIONS = 30;
	public static final int QUERY_ADMISSIONC = 31;
	public static final int QUERY_EXAMPLAN = 32;
	public static final int QUERY_STUDENT = 33;
	public static final int QUERY_LEARNINGCENTER = 34;
	public static final int QUERY_CENTERADDR = 35;
	public static final int NOTICE_OFFICE = 36;
	public static final int NOTICE_DETAIL = 37;
	public static final int NOTICE_AMOUNT = 38;
	public static final int COURSE_LIST = 39;
	public static final int COURSE_VIDEO = 40;
	public static final int COURSE_REFERENCE = 41;
	public static final int COURSE_PRACTICE = 42;
	public static final int COURSE_ANALOG = 43;
	/**
	 * Codes 44 through 74 are SERVICE1 entries, and here the server names do not follow the
	 * constant names: USER_LOGIN 44 gives "chkUserInfo" and YCZS_VIEW 45 gives "zsjzDocGet".
	 */
	public static final int USER_LOGIN = 44;
	public static final int YCZS_VIEW = 45;
	public static final int GET_NEWS_ROWS = 46;
	public static final int GET_WEB_NEWS = 47;
	public static final int GET_NEWS_BODY = 48;
	public static final int GETTZGG_NEWS = 49;
	public static final int GET_KCDX = 50;
	public static final int GET_USER_NAME = 51;
	public static final int GET_SPKC_TY = 52;
	public static final int GET_SPKJ_ADR = 53;
	public static final int GET_SPKJ_LIST = 54;
	public static final int HDZX_LIST = 55;
	public static final int HDZX_CONTENT = 56;
	public static final int CHK_USER_ROLE = 57;
	
	/**
	 * GRZHCX 58 resolves to "XsgrzhmxIndex" and GRZHMX 59 to "XsgrzhxfmxIndex", both on SERVICE1.
	 */
	public static final int GRZHCX = 58;
	public static final int GRZHMX = 59;
	public static final int XSCJCX = 60;
	public static final int XSKSPC = 61;
	public static final int XSKCNR = 62;
	public static final int XSSFJG = 63;
	public static final int GET_YLCKADR = 64;
	public static final int GET_YLCKDATA = 65;
	public static final int GET_XJKXX = 66;
	public static final int GET_XSZCXX = 67;
	public static final int GET_JXJH=68;
	public static final int GET_KJJG_LIST=69;
	public static final int GET_KJJG_CONTENT = 70;
	public static final int GET_SPKJ_DL = 71;
	
	public static final int GET_WDTZ_LIST = 72;
	public static final int GET_WDTZ_NR = 73;
	public static final int GET_KCTZ = 74;
	
	/**
	 * Codes 75 to 79 switch back to SERVICE2; for example, PIC_DOWNLOAD 75 gives "Pic_download".
	 */
	public static final int PIC_DOWNLOAD = 75;
	public static final int PLATFORM_GETLIST = 76;
	public static final int COURSE_GETLIST = 77;
	public static final int QUESTION_GETCONTENT = 78;
	public static final int QUESTIONCONTENT_SAVE = 79;
	/**
	 * GET_COST 80 sits between SERVICE2 neighbours but is a SERVICE1 entry named
	 * "XsgrzhyjfySearch", so NetAdapter stores its reply as a content string rather than parsing
	 * it.
	 */
	public static final int GET_COST = 80;
	
	/**
	 * Codes 81 to 84 are SERVICE2; for example, SELECTCOURSE_CHOOSE 83 gives
	 * "SelectCourse_choose".
	 */
	public static final int NOSELECTCOURSE_GETCONTENT= 81;
	public static final int SELECTCOURSE_GETCONTENT = 82;
	public static final int SELECTCOURSE_CHOOSE= 83;
	public static final int UNSELECTCOURSE_CHOOSE = 84;
	
	/**
	 * Codes 85 to 88 are SERVICE1, and SETRESOUREMESSAGE 88 resolves to "setSourceMessageAndroid".
	 */
	public static final int GETSFCKCONFIRM = 85;
	public static final int ADD_ZXDY_RECORD = 86;
	public static final int SETUSERMESSAGE = 87;
	public static final int SETRESOUREMESSAGE = 88;
	/**
	 * CHECK_VERSION 89 is the highest code and matches the last table row, "Version_check" on
	 * SERVICE2; a code above it has no row.
	 */
	public static final int CHECK_VERSION = 89;
	// 按上面的命令常量下标排列：服务端方法名及所属服务
	private Info[] table = {
		new Info("wdkcListGet",SERVICE1),
		new Info("Work_query",SERVICE2),
		new Info("Work_question",SERVICE2), 
		new Info("Work_save",SERVICE2),
		new Info("Work_submit",SERVICE2),
		new Info("Work_answer",SERVICE2),
		new Info("Work_correct",SERVICE2),
		new Info("Forum_section",SERVICE2),
		new Info("Forum_topic",SERVICE2),
		new Info("Forum_search",SERVICE2),
		new Info("Forum_detail",SERVICE2),
		new Info("Forum_add",SERVICE2),
		new Info("Forum_reply",SERVICE2),
		new Info("Answer_list",SERVICE2),
		new Info("Answer_detail",SERVICE2),
		new Info("Answer_listNow",SERVICE2),
		new Info("Answer_now",SERVICE2),
		new Info("Answer_add",SERVICE2),
		new Info("Common_menu",SERVICE2),
		new Info("Common_courseAll",SERVICE2),
		new Info("Config_course",SERVICE2),
		new Info("Config_update",SERVICE2),
		new Info("Config_learnTime",SERVICE2),
		new Info("Condition_examBatch",SERVICE2),
		new Info("Condition_admissionBatch",SERVICE2),
		new Info("Condition_enrolBatch",SERVICE2),
		new Info("Condition_eduLevel",SERVICE2),
		new Info("Query_exam",SERVICE2),
		new Info("Query_place",SERVICE2),
		new Info("Query_courseTeacher",SERVICE2),
		new Info("Query_admissions",SERVICE2),
		new Info("Query_admissionsC",SERVICE2),
		new Info("Query_examPlan",SERVICE2),
		new Info("Query_student",SERVICE2),
		new Info("Query_learningCenter",SERVICE2),
		new Info("Query_centerAddr",SERVICE2),
		new Info("Notice_office",SERVICE2),
		new Info("Notice_detail",SERVICE2),
		new Info("Notice_amount",SERVICE2),
		new Info("Course_list",SERVICE2),
		new Info("Course_video",SERVICE2),
		new Info("Course_reference",SERVICE2),
		new Info("Course_practice",SERVICE2),
		new Info("Course_analog",SERVICE2),
		new Info("chkUserInfo",SERVICE1),
		new Info("zsjzDocGet",SERVICE1),
		new Info("get_newsRows",SERVICE1),
		new Info("getweb_news",SERVICE1),
		new Info("get_newsbody",SERVICE1),
		new Info("gettzgg_news",SERVICE1),
		new Info("getKcdxHtml",SERVICE1),
		new Info("getUserName",SERVICE1),
		new Info("getSpkctyAdr",SERVICE1),
		new Info("getSpkjVODAdr",SERVICE1),
		new Info("getSpkjList",SERVICE1),
		new Info("hdzxListGet",SERVICE1),
		new Info("hdzxNrGet",SERVICE1),
		new Info("chkUserdljs",SERVICE1),
		new Info("XsgrzhmxIndex",SERVICE1),
		new Info("XsgrzhxfmxIndex",SERVICE1),
		new Info("cjtjXscjCx",SERVICE1),
		new Info("getXscjKspc",SERVICE1),
		new Info("getXscjKcnr",SERVICE1),
		new Info("getXscjSfjg",SERVICE1),
		new Info("YlckAdr",SERVICE1),
		new Info("YlckData",SERVICE1),
		new Info("XskccjcjdglView",SERVICE1),
		new Info("XszcglViewMethod",SERVICE1),
		new Info("JxjhCxIndex",SERVICE1),
		new Info("getKjjgList",SERVICE1),
		new Info("getKjjgAdr",SERVICE1),
		new Info("getSpkjDLAdr",SERVICE1),
		new Info("wdtzListGet",SERVICE1),
		new Info("wdtzNrGet",SERVICE1),
		new Info("kctzListGet",SERVICE1),
		new Info("Pic_download",SERVICE2),
		new Info("Platform_getlist",SERVICE2),
		new Info("Course_getlist",SERVICE2),
		new Info("Question_getcontent",SERVICE2),
		new Info("QuestionContent_save",SERVICE2),
		new Info("XsgrzhyjfySearch",SERVICE1),
		new Info("NoSelectCourse_getcontent",SERVICE2),
		new Info("SelectCourse_getcontent",SERVICE2),
		new Info("SelectCourse_choose",SERVICE2),
		new Info("UnSelectCourse_choose",SERVICE2),
		new Info("getSfckConfirm",SERVICE1),
		new Info("setSsdyjl",SERVICE1),
		new Info("setUserMessage",SERVICE1),
		new Info("setSourceMessageAndroid",SERVICE1),
		new Info("Version_check",SERVICE2)
	};
	
	/**
	 * Holds one table row: the method name passed to the service and its SERVICE1 or SERVICE2
	 * selector. As a non-static inner class, each instance is tied to the CommandInfo that builds
	 * the table.
	 */
	private class Info {
		public String command;
		public int service;
		public Info(String comm, int servi) {
			command = comm;
			service = servi;
		}
	}
	/**
	 * Returns the server method name for a command code. No bounds check is made, so a code
	 * outside 0 to 89 throws ArrayIndexOutOfBoundsException.
	 */
	public String getCommand(int which) {
		return table[which].command;
	}
	/**
	 * Returns SERVICE1 or SERVICE2 for a code, with the same valid index range as getCommand.
	 * NetAdapter calls this first to pick its dispatch branch.
	 */
	public int getCommandService(int which) {
		return table[which].service;
	}
}
