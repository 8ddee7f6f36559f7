// The second-phase service (operation execute, JSON in and out) of the stand-in for the school's web services, for tests and runs here.
package schoolstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * head.function -> body keys the callers read (q = body[0]; floors are 1-based and inclusive):
 *   Work_query{courseCode,examType} workName workCode status(1 open,3 saved,0 marked) ismustdo repeatSubmit
 *     readStatus score isDue type endTime url;  Work_question{workCode} quesCode quesType name content
 *   Work_save/Work_submit [{workCode,quesCode,quesType,answer}];  Work_answer/Work_correct{workCode} quesCode quesType answer
 *   Forum_section{courseCode} sectionCode sectionName moderators themeAmount postsAmount lastPost lastPostTime
 *   Forum_topic/Forum_search{courseCode,sectionCode,content,floors} author isDistillate isTop read reply lastPost
 *     lastPostTime topicCode topicName topicTime;  Forum_detail{topicCode,floors} name content time title role
 *   Forum_add{courseCode,sectionCode,topicName,content}, Forum_reply{topicCode,topicName,content}: 200 = nothing to post
 *   Answer_list{courseCode} name code;  Answer_detail{code,floors}, Answer_now{courseCode,floors} name content time role
 *   Answer_listNow{courseCode} name tName startTime endTime;  Answer_add{courseCode,content}
 *   Common_menu{courseCode} name order;  Common_courseAll name courseCode isNow;  Config_course name courseCode
 *   Config_update [{name,courseCode}];  Config_learnTime{courseCode}
 *   Condition_admissionBatch/enrolBatch/eduLevel code name;  Query_* : the columns of their tables
 *   Notice_office{floors} title time code;  Notice_detail{code} content
 *   Course_list code name credit;  Course_video name value downloadurl;  Course_reference name value;
 *   Course_practice url value name;  Course_analog url value;  Pic_download{stuNbr} url
 *   Platform_getlist, Course_getlist{courseCode} ID title content;  Question_getcontent{dcxxbCode} dctmbID dctmBT dctmLX dctmNR
 *   QuestionContent_save [{dctmbID,dctmdaXX,dcxxbID,kcdmbID}];  NoSelectCourse_/SelectCourse_getcontent{stuNbr},
 *   SelectCourse_choose{stuNbr,kkjhapbId}, UnSelectCourse_choose{+xsxkjlbId};  Version_check{version} url
 */
class SecondPhase {
	private final SchoolServer server;
	private final Data d;

	SecondPhase(SchoolServer server) {
		this.server = server;
		this.d = server.data;
	}

	static String now(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/** The JSON answer; an unknown function throws. */
	String answer(String json) throws JSONException {
		JSONObject req = new JSONObject(json);
		JSONObject head = req.getJSONObject("head");
		String f = head.optString("function");
		JSONArray body = req.optJSONArray("body");
		body = body == null ? new JSONArray() : body;
		JSONObject q = body.length() > 0 && body.opt(0) instanceof JSONObject ? body.getJSONObject(0) : new JSONObject();
		JSONArray out = new JSONArray();
		String code = run(f, head.optString("account"), head.optString("role"), q, body, out);
		if (code == null) {
			throw new IllegalArgumentException("no function " + f);
		}
		return new JSONObject().put("head", new JSONObject().put("function", f).put("code", code)).put("body", out).toString();
	}

	private String run(String f, String user, String role, JSONObject q, JSONArray body, JSONArray out) throws JSONException {
		String course = q.optString("courseCode");
		Map<String, String> me = d.first("user", "id", user);
		String myName = me == null ? user : me.get("name");
		switch (f) {
		case "Work_query":
			for (Map<String, String> w : d.where("homework", "course", course)) {
				if (!w.get("examType").isEmpty() && !q.optString("examType").isEmpty() && !w.get("examType").equals(q.optString("examType"))) {
					continue;
				}
				Map<String, String> st = d.first("worksub", "user", user, "work", w.get("workCode"));
				String status = st == null ? "1" : st.get("status");
				out.put(obj(w, "workName", "workCode", "ismustdo", "repeatSubmit", "type", "endTime").put("status", status)
						.put("score", st == null ? "" : st.get("score")).put("readStatus", status.equals("0") ? "1" : "0")
						.put("isDue", w.get("endTime").compareTo(now("yyyy-MM-dd")) < 0 ? "1" : "0")
						.put("url", w.get("url").isEmpty() ? "" : server.fileUrl(w.get("url"))));
			}
			return "100";
		case "Work_question":
			for (Map<String, String> x : d.where("question", "work", q.optString("workCode"))) {
				out.put(obj(x, "quesCode", "quesType", "name").put("content", options(x.get("content"))));
			}
			return "100";
		case "Work_save":
		case "Work_submit":
			return saveWork(user, body, f.equals("Work_submit"));
		case "Work_answer":
			for (Map<String, String> a : d.where("answer", "user", user, "work", q.optString("workCode"))) {
				out.put(obj(a, "quesCode", "quesType").put("answer", a.get("answer").isEmpty() ? "空" : a.get("answer")));
			}
			return "100";
		case "Work_correct": {
			Map<String, String> st = d.first("worksub", "user", user, "work", q.optString("workCode"));
			if (st == null || !st.get("status").equals("0")) {
				return "200";
			}
			for (Map<String, String> x : d.where("question", "work", q.optString("workCode"))) {
				out.put(obj(x, "quesCode", "quesType").put("answer", x.get("right")));
			}
			return "100";
		}
		case "Forum_section":
			for (Map<String, String> s : d.where("section", "course", course)) {
				List<Map<String, String>> topics = d.where("topic", "course", course, "sectionCode", s.get("sectionCode"));
				int posts = topics.size();
				String[] last = { "", "" };
				for (Map<String, String> t : topics) {
					posts += d.where("reply", "topicCode", t.get("topicCode")).size();
					String[] l = lastPost(t);
					if (l[1].compareTo(last[1]) > 0) {
						last = l;
					}
				}
				out.put(obj(s, "sectionCode", "sectionName", "moderators").put("themeAmount", "" + topics.size())
						.put("postsAmount", "" + posts).put("lastPost", last[0]).put("lastPostTime", last[1]));
			}
			return "100";
		case "Forum_topic":
		case "Forum_search": {
			List<Map<String, String>> topics = new ArrayList<>(d.where("topic", "course", course, "sectionCode", q.optString("sectionCode")));
			topics.sort(Comparator.comparing((Map<String, String> t) -> t.get("isTop")).thenComparing(t -> lastPost(t)[1]).reversed());
			List<Map<String, String>> hits = new ArrayList<>();
			for (Map<String, String> t : topics) {
				if (f.equals("Forum_topic") || matches(t, q.optString("content"))) {
					hits.add(t);
				}
			}
			for (Map<String, String> t : floors(hits, q)) {
				String[] l = lastPost(t);
				out.put(obj(t, "author", "isDistillate", "isTop", "read", "topicCode", "topicName", "topicTime")
						.put("reply", "" + d.where("reply", "topicCode", t.get("topicCode")).size()).put("lastPost", l[0]).put("lastPostTime", l[1]));
			}
			return "100";
		}
		case "Forum_detail": {
			Map<String, String> t = d.first("topic", "topicCode", q.optString("topicCode"));
			if (t == null) {
				return "200";
			}
			if (FirstPhase.num(q.optString("startFloor"), 1) <= 1) {
				t.put("read", "" + (FirstPhase.num(t.get("read"), 0) + 1));
			}
			List<Map<String, String>> posts = new ArrayList<>();
			posts.add(Map.of("name", t.get("author"), "role", t.get("role"), "title", t.get("topicName"), "content", t.get("content"), "time", t.get("topicTime")));
			posts.addAll(d.where("reply", "topicCode", t.get("topicCode")));
			for (Map<String, String> p : floors(posts, q)) {
				out.put(obj(p, "name", "content", "time", "title", "role"));
			}
			return "100";
		}
		case "Forum_add": {
			String sec = q.optString("sectionCode"), name = q.optString("topicName").trim(), text = q.optString("content").trim();
			if (name.isEmpty() || text.isEmpty() || d.first("section", "course", course, "sectionCode", sec) == null || role.equals("5") && sec.equals("0")) {
				return "200";
			}
			d.add("topic", "course", course, "sectionCode", sec, "topicCode", next("topic", "topicCode"), "author", myName, "role", role,
					"topicName", name, "content", text, "topicTime", now("yyyy-MM-dd HH:mm:ss"), "isTop", "0", "isDistillate", "0", "read", "0");
			return "100";
		}
		case "Forum_reply": {
			Map<String, String> t = d.first("topic", "topicCode", q.optString("topicCode"));
			String text = q.optString("content").trim();
			if (t == null || text.isEmpty()) {
				return "200";
			}
			d.add("reply", "topicCode", t.get("topicCode"), "name", myName, "role", role, "title", "回复：" + t.get("topicName"),
					"content", text, "time", now("yyyy-MM-dd HH:mm:ss"));
			return "100";
		}
		case "Answer_list":
			return put(out, d.where("dyjj", "course", course), "name", "code");
		case "Answer_detail":
			return put(out, floors(d.where("dyjjmsg", "code", q.optString("code")), q), "name", "content", "time", "role");
		case "Answer_listNow":
			return put(out, d.where("zxdy", "course", course), "name", "tName", "startTime", "endTime");
		case "Answer_now": {
			List<Map<String, String>> l = new ArrayList<>(d.where("zxdymsg", "course", course));
			java.util.Collections.reverse(l);
			return put(out, floors(l, q), "name", "content", "time", "role");
		}
		case "Answer_add":
			if (d.first("zxdy", "course", course) == null || q.optString("content").trim().isEmpty()) {
				return "200";
			}
			d.add("zxdymsg", "course", course, "name", myName, "role", role, "content", q.optString("content").trim(), "time", now("HH:mm:ss"));
			return "100";
		case "Common_menu": {
			String menu = FirstPhase.col(d.first("course", "code", course), "menu");
			String[] names = menu.isEmpty() ? new String[0] : menu.split(",");
			for (int i = 0; i < names.length; i++) {
				out.put(new JSONObject().put("name", names[i]).put("order", "" + (i + 1)));
			}
			return "100";
		}
		case "Common_courseAll":
			for (Map<String, String> c : d.rows("course")) {
				out.put(new JSONObject().put("name", c.get("name")).put("courseCode", c.get("code"))
						.put("isNow", d.first("teach", "user", user, "course", c.get("code")) == null ? "0" : "1"));
			}
			return "100";
		case "Config_course":
			for (Map<String, String> t : d.where("teach", "user", user)) {
				out.put(new JSONObject().put("name", d.first("course", "code", t.get("course")).get("name")).put("courseCode", t.get("course")));
			}
			return "100";
		case "Config_update":
			d.rows("teach").removeAll(d.where("teach", "user", user));
			for (int i = 0; i < body.length(); i++) {
				String c = body.getJSONObject(i).optString("courseCode");
				if (d.first("course", "code", c) != null && d.first("teach", "user", user, "course", c) == null) {
					d.add("teach", "user", user, "course", c);
				}
			}
			return "100";
		case "Config_learnTime":
			if (d.first("course", "code", course) == null) {
				return "200";
			}
			d.add("learn", "user", user, "course", course, "time", now("yyyy-MM-dd HH:mm:ss"));
			return "100";
		case "Condition_admissionBatch":
			return put(out, d.where("batch", "kind", "admission"), "code", "name");
		case "Condition_enrolBatch":
			return put(out, d.where("batch", "kind", "enrol"), "code", "name");
		case "Condition_eduLevel":
			return put(out, d.where("batch", "kind", "level"), "code", "name");
		case "Query_exam":
		case "Query_place":
			for (Map<String, String> p : selected(user, q.optString("examCode"))) {
				JSONObject o = obj(p, "courseCode", "courseName", "examFormat", "examTime");
				if (f.equals("Query_exam")) {
					out.put(o.put("examCode", p.get("examPaperCode")).put("isListening", p.get("isListening").equals("是") ? "1" : "0"));
				} else {
					String centre = me == null ? "" : me.get("center");
					String placeCode = FirstPhase.col(d.first("center", "learningCenter", centre), "code") + "-" + p.get("kkjhapbId");
					int seat = 1;
					for (Map<String, String> s : d.where("select", "kkjhapbId", p.get("kkjhapbId"))) {
						Map<String, String> u = d.first("user", "id", s.get("user"));
						if (s.get("user").equals(user)) {
							break;
						}
						seat += u != null && centre.equals(u.get("center")) ? 1 : 0;
					}
					out.put(o.put("batchName", FirstPhase.col(d.first("batch", "kind", "kspc", "code", p.get("examBatch")), "name"))
							.put("placeName", centre + "考场").put("placeCode", placeCode).put("seatNbr", "" + seat));
				}
			}
			return "100";
		case "Query_courseTeacher":
			if (me != null && !me.get("role").equals("5") && q.optString("in0").equals(user)) {
				out.put(new JSONObject().put("url", server.fileUrl("teacher-" + user + ".html")));
			}
			return "100";
		case "Query_admissions":
			return put(out, floors(filter("zsqk", q, "admissionCode=admissionCode", "learningCenter~centerName"), q));
		case "Query_admissionsC":
			return put(out, floors(filter("zsqb", centre(q, me), "admissionCode=admissionCode", "learningCenter~centerName",
					"eduLevelCode=eduLevelCode", "specialty~specialtyName"), q));
		case "Query_examPlan":
			for (Map<String, String> p : floors(filter("plan", q, "examBatch=examCode", "courseName~courseName"), q)) {
				out.put(obj(p, "examPaperCode", "courseCode", "courseName", "batch", "startTime", "endTime", "points", "examType", "examMode")
						.put("examBatch", FirstPhase.col(d.first("batch", "kind", "kspc", "code", p.get("examBatch")), "name"))
						.put("hasListening", p.get("isListening")));
			}
			return "100";
		case "Query_student":
			return put(out, floors(filter("student", centre(q, me), "enrolCode=enrolCode", "learningCenter~centerName",
					"specialty~specialtyName", "name~name", "stuNbr~stuNbr", "IDNbr~IDNbr"), q));
		case "Query_learningCenter":
			return put(out, filter("center", q, "learningCenter~name"));
		case "Query_centerAddr":
			return put(out, filter("contact", q, "learningCenter~centerName", "code~code", "name~name"));
		case "Notice_office":
			for (Map<String, String> n : floors(d.where("notice", "kind", "4"), q)) {
				out.put(obj(n, "title", "time").put("code", n.get("id")));
			}
			return "100";
		case "Notice_detail":
			return put(out, d.where("notice", "kind", "4", "id", q.optString("code")), "content");
		case "Course_list":
			for (Map<String, String> s : d.where("study", "user", user, "grp", "0")) {
				out.put(obj(d.first("course", "code", s.get("course")), "code", "name", "credit"));
			}
			return "100";
		case "Course_video":
			for (Map<String, String> v : d.where("spkj", "course", course)) {
				String url = server.fileUrl(v.get("file"));
				out.put(obj(v, "name").put("value", url).put("downloadurl", v.get("download").equals("0") ? "" : url));
			}
			return "100";
		case "Course_reference":
			for (Map<String, String> v : d.where("doc", "course", course)) {
				out.put(obj(v, "name").put("value", server.fileUrl(v.get("file"))));
			}
			return "100";
		case "Course_practice":
		case "Course_analog":
			for (Map<String, String> p : d.where("practice", "course", course, "kind", f.equals("Course_practice") ? "lx" : "mn")) {
				out.put(obj(p, "name").put("url", server.fileUrl("tk-login.html")).put("value", server.fileUrl(p.get("page"))));
			}
			return "100";
		case "Pic_download":
			if (d.first("student", "stuNbr", q.optString("stuNbr")) != null) {
				out.put(new JSONObject().put("url", server.fileUrl("photo-" + q.optString("stuNbr") + ".jpg")));
			}
			return "100";
		case "Platform_getlist":
		case "Course_getlist":
			for (Map<String, String> s : d.where("survey", "course", f.equals("Platform_getlist") ? "" : course)) {
				if (d.first("surveyans", "user", user, "survey", s.get("ID")) == null) {
					out.put(obj(s, "ID", "title", "content"));
				}
			}
			return "100";
		case "Question_getcontent":
			for (Map<String, String> x : d.where("surveyq", "survey", q.optString("dcxxbCode"))) {
				out.put(obj(x, "dctmbID", "dctmBT", "dctmLX").put("dctmNR", options(x.get("dctmNR"))));
			}
			return "100";
		case "QuestionContent_save": {
			if (body.length() == 0 || d.first("survey", "ID", body.getJSONObject(0).optString("dcxxbID")) == null) {
				return "200";
			}
			for (int i = 0; i < body.length(); i++) {
				JSONObject a = body.getJSONObject(i);
				d.add("surveyans", "user", user, "survey", a.optString("dcxxbID"), "question", a.optString("dctmbID"),
						"answer", a.optString("dctmdaXX"), "course", a.optString("kcdmbID"));
			}
			return "100";
		}
		case "NoSelectCourse_getcontent":
		case "SelectCourse_getcontent": {
			String stu = q.optString("stuNbr");
			int rn = 0;
			for (Map<String, String> p : d.rows("plan")) {
				Map<String, String> s = d.first("select", "user", stu, "kkjhapbId", p.get("kkjhapbId"));
				if ((s == null) != f.startsWith("No")) {
					continue;
				}
				JSONObject o = new JSONObject().put("rn", "" + ++rn).put("kcdm", p.get("courseCode")).put("kcmc", p.get("courseName"))
						.put("sjdm", p.get("examPaperCode")).put("ksxs", p.get("examFormat")).put("kssj", p.get("examTime"))
						.put("kkjhapbId", p.get("kkjhapbId"));
				if (s == null) {
					o.put("cj", FirstPhase.col(d.first("score", "user", stu, "course", p.get("courseCode")), "score")).put("cz", "选课");
				} else {
					o.put("khfsmc", p.get("checkForm")).put("ywtl", p.get("isListening")).put("sfckMc", s.get("again"))
							.put("cz", "退选").put("xsxkjlbId", s.get("xsxkjlbId"));
				}
				out.put(o);
			}
			return "100";
		}
		case "SelectCourse_choose": {
			String stu = q.optString("stuNbr"), plan = q.optString("kkjhapbId");
			if (d.first("plan", "kkjhapbId", plan) == null || d.first("select", "user", stu, "kkjhapbId", plan) != null) {
				return "200";
			}
			d.add("select", "xsxkjlbId", next("select", "xsxkjlbId"), "user", stu, "kkjhapbId", plan, "again", "否");
			return "100";
		}
		case "UnSelectCourse_choose": {
			Map<String, String> s = d.first("select", "user", q.optString("stuNbr"), "kkjhapbId", q.optString("kkjhapbId"),
					"xsxkjlbId", q.optString("xsxkjlbId"));
			return s != null && d.rows("select").remove(s) ? "100" : "200";
		}
		case "Version_check": {
			List<Map<String, String>> apps = d.rows("app");
			Map<String, String> last = apps.get(apps.size() - 1);
			out.put(new JSONObject().put("url", last.get("version").equals(q.optString("version")) ? "" : server.fileUrl(last.get("file"))));
			return "100";
		}
		default:
			return null;
		}
	}

	/** Homework answers: saved ones get status 3; submitted ones are marked against the right answers (status 0). */
	private String saveWork(String user, JSONArray body, boolean submit) throws JSONException {
		String work = body.length() == 0 ? "" : body.getJSONObject(0).optString("workCode");
		Map<String, String> w = d.first("homework", "workCode", work);
		Map<String, String> st = d.first("worksub", "user", user, "work", work);
		if (w == null || w.get("endTime").compareTo(now("yyyy-MM-dd")) < 0
				|| st != null && st.get("status").equals("0") && w.get("repeatSubmit").equals("0")) {
			return "200";
		}
		d.rows("answer").removeAll(d.where("answer", "user", user, "work", work));
		for (int i = 0; i < body.length(); i++) {
			JSONObject a = body.getJSONObject(i);
			d.add("answer", "user", user, "work", work, "quesCode", a.optString("quesCode"), "quesType", a.optString("quesType"), "answer", a.optString("answer"));
		}
		if (st == null) {
			st = d.add("worksub", "user", user, "work", work, "status", "3", "score", "");
		}
		if (submit) {
			List<Map<String, String>> qs = d.where("question", "work", work);
			int right = 0;
			for (Map<String, String> x : qs) {
				Map<String, String> a = d.first("answer", "user", user, "work", work, "quesCode", x.get("quesCode"));
				right += a != null && letters(a.get("answer")).equals(letters(x.get("right"))) ? 1 : 0;
			}
			st.put("status", "0");
			st.put("score", "" + (qs.isEmpty() ? 0 : Math.round(100f * right / qs.size())));
		} else if (!st.get("status").equals("0")) {
			st.put("status", "3");
		}
		return "100";
	}

	/** An answer without its ":" separators, in sorted order ("C:A:" and "A:C:" are alike). */
	private static String letters(String a) {
		char[] c = a.replace(":", "").toCharArray();
		java.util.Arrays.sort(c);
		return new String(c);
	}

	/** Rows whose columns match the request: "col=key" equal, "col~key" contains; an empty request value matches all. */
	private List<Map<String, String>> filter(String table, JSONObject q, String... rules) {
		List<Map<String, String>> ret = new ArrayList<>();
		for (Map<String, String> r : d.rows(table)) {
			boolean ok = true;
			for (String rule : rules) {
				String[] cv = rule.split("[=~]");
				String want = q.optString(cv[1]).trim(), have = r.get(cv[0]);
				ok &= want.isEmpty() || (rule.contains("=") ? have.equals(want) : have.contains(want));
			}
			if (ok) {
				ret.add(r);
			}
		}
		return ret;
	}

	/** A manager of a learning centre who names no centre sees his own. */
	private static JSONObject centre(JSONObject q, Map<String, String> me) throws JSONException {
		if (q.optString("centerName").isEmpty() && me != null && !me.get("center").isEmpty()) {
			q.put("centerName", me.get("center"));
		}
		return q;
	}

	/** The exam-plan rows the user chose in the exam batch. */
	private List<Map<String, String>> selected(String user, String batch) {
		List<Map<String, String>> ret = new ArrayList<>();
		for (Map<String, String> s : d.where("select", "user", user)) {
			ret.addAll(d.where("plan", "kkjhapbId", s.get("kkjhapbId"), "examBatch", batch));
		}
		return ret;
	}

	private static <T> List<T> floors(List<T> l, JSONObject q) {
		int from = Math.max(1, FirstPhase.num(q.optString("startFloor"), 1)), to = FirstPhase.num(q.optString("endFloor"), l.size());
		return from > l.size() ? new ArrayList<>() : l.subList(from - 1, Math.max(from - 1, Math.min(to, l.size())));
	}

	private boolean matches(Map<String, String> t, String words) {
		for (String w : words.trim().split("\\s+")) {
			if (!w.isEmpty() && (t.get("topicName").contains(w) || t.get("content").contains(w))) {
				return true;
			}
		}
		return false;
	}

	/** Author and time of a topic's newest post. */
	private String[] lastPost(Map<String, String> t) {
		String[] last = { t.get("author"), t.get("topicTime") };
		for (Map<String, String> r : d.where("reply", "topicCode", t.get("topicCode"))) {
			if (r.get("time").compareTo(last[1]) >= 0) {
				last = new String[] { r.get("name"), r.get("time") };
			}
		}
		return last;
	}

	private String next(String table, String col) {
		int max = 0;
		for (Map<String, String> r : d.rows(table)) {
			max = Math.max(max, FirstPhase.num(r.get(col), 0));
		}
		return "" + (max + 1);
	}

	/** "A=text;B=text" as the app reads options: "A|:|text#+#B|:|text". */
	private static String options(String s) {
		return s.replace("=", "|:|").replace(";", "#+#");
	}

	private static JSONObject obj(Map<String, String> row, String... cols) throws JSONException {
		JSONObject o = new JSONObject();
		for (String c : cols.length == 0 ? row.keySet().toArray(new String[0]) : cols) {
			o.put(c, row.get(c));
		}
		return o;
	}

	private static String put(JSONArray out, List<Map<String, String>> rows, String... cols) throws JSONException {
		for (Map<String, String> r : rows) {
			out.put(obj(r, cols));
		}
		return "100";
	}
}
