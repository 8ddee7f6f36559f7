// The study-record queries (IXyxxcxService) and pages of the stand-in for the school's web services, for tests and runs here.
package schoolstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** HTML pages and select lists computed from the records. */
class Pages {
	static String query(SchoolServer server, String op, Map<String, String> p) {
		Data d = server.data;
		String user = p.getOrDefault("in0", "");
		switch (op) {
		case "XsgrzhmxIndex":
		case "XsgrzhxfmxIndex": {
			List<String[]> rows = new ArrayList<>();
			double balance = 0;
			for (Map<String, String> f : d.where("fee", "user", user)) {
				double a = Double.parseDouble(f.get("amount"));
				balance += f.get("kind").equals("pay") ? a : f.get("kind").equals("spend") ? -a : 0;
				if (op.equals("XsgrzhmxIndex") || f.get("kind").equals("spend")) {
					rows.add(new String[] { f.get("time"), f.get("item"), f.get("amount") });
				}
			}
			return rows.isEmpty() ? "" : page(op.equals("XsgrzhmxIndex") ? "个人账户明细，余额 " + String.format("%.2f", balance) : "消费明细",
					new String[] { "日期", "项目", "金额" }, rows);
		}
		case "XsgrzhyjfySearch": {
			List<Map<String, String>> due = d.where("fee", "user", user, "kind", "due");
			double sum = 0;
			for (Map<String, String> f : due) {
				sum += Double.parseDouble(f.get("amount"));
			}
			return due.isEmpty() ? "" : String.format("%.2f", sum);
		}
		case "XskccjcjdglView": {
			List<String[]> rows = new ArrayList<>();
			for (Map<String, String> s : d.where("study", "user", user)) {
				String c = s.get("course");
				rows.add(new String[] { c, d.first("course", "code", c).get("name"), s.get("score"),
						String.valueOf(d.where("learn", "user", user, "course", c).size()),
						String.valueOf(d.where("attend", "user", user, "course", c).size()) });
			}
			return rows.isEmpty() ? "" : page("课程成绩及学习进度", new String[] { "课程代码", "课程", "成绩", "在线学习次数", "答疑出席次数" }, rows);
		}
		case "XszcglViewMethod": {
			Map<String, String> s = d.first("student", "stuNbr", user);
			List<String[]> rows = new ArrayList<>();
			if (s != null) {
				rows.add(new String[] { s.get("name"), s.get("learningCenter"), s.get("specialty"), s.get("recordBatch"), s.get("studStatus") });
			}
			return rows.isEmpty() ? "" : page("注册信息", new String[] { "姓名", "学习中心", "专业", "注册批次", "学籍状态" }, rows);
		}
		case "JxjhCxIndex": {
			List<String[]> rows = new ArrayList<>();
			for (Map<String, String> s : d.where("study", "user", user)) {
				Map<String, String> c = d.first("course", "code", s.get("course"));
				rows.add(new String[] { c.get("code"), c.get("name"), c.get("credit"), s.get("grp").equals("0") ? "本学期" : "已开设" });
			}
			return rows.isEmpty() ? "" : page("教学计划", new String[] { "课程代码", "课程", "学分", "开设" }, rows);
		}
		case "cjtjXscjCx": {
			String batch = p.getOrDefault("in0", ""), course = p.getOrDefault("in1", ""), pass = p.getOrDefault("in3", "");
			List<String[]> rows = new ArrayList<>();
			for (Map<String, String> s : d.where("score", "user", p.getOrDefault("in2", ""))) {
				int score = FirstPhase.num(s.get("score"), 0);
				if ((batch.isEmpty() || batch.equals(s.get("batch"))) && (course.isEmpty() || course.equals(s.get("course")))
						&& (!pass.equals("1") || score >= 60) && (!pass.equals("2") || score < 60)) {
					rows.add(new String[] { FirstPhase.col(d.first("batch", "kind", "kspc", "code", s.get("batch")), "name"),
							d.first("course", "code", s.get("course")).get("name"), s.get("score") });
				}
			}
			return rows.isEmpty() ? "" : page("成绩查询", new String[] { "考试批次", "课程", "成绩" }, rows);
		}
		case "getXscjKspc":
			return FirstPhase.records(d.where("batch", "kind", "kspc"), "code", "name");
		case "getXscjKcnr":
			return FirstPhase.records(d.rows("course"), "code", "name");
		case "getXscjSfjg":
			return FirstPhase.records(d.where("batch", "kind", "jg"), "code", "name");
		case "YlckAdr":
			return server.fileUrl("calendar.html");
		case "YlckData":
			return FirstPhase.col(d.first("config", "name", "calendar"), "value");
		default:
			return null;
		}
	}

	/** Pages at /files/NAME: a [file] text, a teacher's page or a question-bank page; null for other names. */
	static String file(SchoolServer server, String name) {
		Data d = server.data;
		Map<String, String> f = d.first("file", "name", name);
		if (f != null) {
			return f.get("content");
		}
		if (name.startsWith("teacher-") && name.endsWith(".html")) {
			Map<String, String> u = d.first("user", "id", name.substring(8, name.length() - 5));
			if (u == null || u.get("role").equals("5")) {
				return null;
			}
			List<String[]> rows = new ArrayList<>();
			for (Map<String, String> t : d.where("teach", "user", u.get("id"))) {
				Map<String, String> c = d.first("course", "code", t.get("course"));
				rows.add(new String[] { c.get("code"), c.get("name"), c.get("credit") });
			}
			return page(u.get("name") + " 的课程", new String[] { "课程代码", "课程", "学分" }, rows);
		}
		Map<String, String> pr = d.first("practice", "page", name);
		if (pr != null) {
			return page(pr.get("name"), new String[] { "课程" }, List.<String[]>of(new String[] { d.first("course", "code", pr.get("course")).get("name") }));
		}
		return name.equals("tk-login.html") ? page("题库登录成功", new String[0], List.of()) : null;
	}

	static String page(String title, String[] head, List<String[]> rows) {
		StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>").append(esc(title)).append("</h3><table><tr>");
		for (String h : head) {
			sb.append("<th>").append(esc(h)).append("</th>");
		}
		sb.append("</tr>");
		for (String[] r : rows) {
			sb.append("<tr>");
			for (String c : r) {
				sb.append("<td>").append(esc(c)).append("</td>");
			}
			sb.append("</tr>");
		}
		return sb.append("</table></body></html>").toString();
	}

	private static String esc(String s) {
		return s == null ? "" : SchoolServer.escape(s);
	}
}
