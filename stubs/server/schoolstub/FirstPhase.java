// The first-phase operations of the stand-in for the school's web services, and the files it serves, for tests and runs here.
package schoolstub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Each operation answers one string computed from the records and its parameters (null: no such operation). */
class FirstPhase {
	static final String F = "#,$", R = "#;$";
	private final SchoolServer server;
	private final Data d;

	FirstPhase(SchoolServer server) {
		this.server = server;
		this.d = server.data;
	}

	String answer(String path, String op, Map<String, String> p) {
		String in0 = p.getOrDefault("in0", ""), in1 = p.getOrDefault("in1", "");
		switch (path + " " + op) {
		case "/jjxt/services/BylwWebService chkUserInfo":
			return login(p) != null ? "1" : "0";
		case "/jjxt/services/BylwWebService chkUserdljs": {
			Map<String, String> u = login(p);
			return u == null ? "" : u.get("name") + F + u.get("role");
		}
		case "/MobileNews/services/SS getweb_news": {
			List<String> l = new ArrayList<>();
			for (Map<String, String> n : d.rows("news")) {
				l.add(n.get("id") + F + n.get("title") + F + n.get("time"));
			}
			int from = Math.max(0, num(in0, 0));
			return String.join(R, l.subList(Math.min(from, l.size()), Math.min(l.size(), from + num(in1, l.size()))));
		}
		case "/MobileNews/services/SS get_newsbody":
			return col(d.first("news", "id", in0), "content");
		case "/MobileIos/INewOtherFunService.ws zsjzDocGet":
			return server.fileUrl("zsjz.doc");
		case "/MobileIos/INewOtherFunService.ws hdzxListGet":
			return records(d.rows("culture"), "id", "title", "time");
		case "/MobileIos/INewOtherFunService.ws hdzxNrGet":
			return col(d.first("culture", "id", in0), "content");
		case "/MobileIos/INewOtherFunService.ws setUserMessage":
			d.add("access", "xsid", p.get("xsid"), "zdlx", p.get("zdlx"), "zdip", p.get("zdip"));
			return "1";
		case "/MobileIos/INewOtherFunService.ws setSourceMessageAndroid":
			d.add("use", "xsid", p.get("xsid"), "czzl", p.get("czzl"), "zymc", p.get("zymc"));
			return "1";
		case "/xxpt/services/SsDy setSsdyjl":
			d.add("attend", "user", p.get("yhm"), "course", p.get("kcdmb_id"), "time", SecondPhase.now("yyyy-MM-dd HH:mm"));
			return "1";
		case "/MobileIos/IWdkcService.ws wdkcListGet": {
			List<String> l = new ArrayList<>();
			for (Map<String, String> s : d.where("study", "user", in0, "grp", in1)) {
				Map<String, String> c = d.first("course", "code", s.get("course"));
				l.add(c.get("code") + F + c.get("name") + F + c.get("credit") + F + s.get("score"));
			}
			return String.join(R, l);
		}
		case "/MobileIos/IWdkcService.ws getKcdxHtml":
			return col(d.first("course", "code", in0), "intro");
		case "/MobileIos/kjcxService.ws getSpkctyAdr": {
			List<String> l = new ArrayList<>();
			for (Map<String, String> v : d.where("video", "type", in0)) {
				l.add(v.get("title") + F + server.fileUrl(v.get("file")));
			}
			return String.join(R, l);
		}
		case "/MobileIos/kjcxService.ws getSpkjList": {
			List<String> l = new ArrayList<>();
			for (Map<String, String> v : d.where("spkj", "course", in0)) {
				l.add(v.get("code") + F + v.get("code") + "_" + v.get("name") + "_" + v.get("file") + "," + v.get("topic")
						+ F + v.get("download"));
			}
			return String.join(R, l);
		}
		case "/MobileIos/kjcxService.ws getSpkjVODAdr":
			return url(d.first("spkj", "course", in0, "code", in1));
		case "/MobileIos/kjcxService.ws getSpkjDLAdr": {
			Map<String, String> v = d.first("spkj", "course", in0, "code", in1);
			return v == null || v.get("download").equals("0") ? "" : url(v);
		}
		case "/MobileIos/kjcxService.ws getKjjgList": {
			List<String> l = new ArrayList<>();
			for (Map<String, String> v : d.where("doc", "course", in0)) {
				l.add(v.get("code") + F + v.get("code") + "_" + v.get("name") + "_" + v.get("file") + F + v.get("file") + F
						+ v.get("state"));
			}
			return String.join(R, l);
		}
		case "/MobileIos/kjcxService.ws getKjjgAdr":
			return url(d.first("doc", "course", in0, "code", in1));
		case "/MobileIos/kjcxService.ws getSfckConfirm":
			return col(d.first("config", "name", "sfck"), "value");
		case "/MobileIos/IWdtzService.ws wdtzListGet":
			return notices(in0, in1);
		case "/MobileIos/IWdtzService.ws wdtzNrGet":
			return col(d.first("notice", "id", in0), "content");
		case "/MobileIos/IWdtzService.ws kctzListGet":
			return records(d.where("notice", "kind", "3", "scope", in0), "id", "title", "scope", "time");
		default:
			return path.equals("/MobileIos/IXyxxcxService.ws") ? Pages.query(server, op, p) : null;
		}
	}

	private Map<String, String> login(Map<String, String> p) {
		Map<String, String> u = d.first("user", "id", p.getOrDefault("yhm", ""));
		return u != null && u.get("pw").equals(p.get("mm")) ? u : null;
	}

	/** kind 1: the school's, 2: the user's learning centre's, 3: those of the user's courses. */
	private String notices(String user, String kind) {
		Map<String, String> u = d.first("user", "id", user);
		if (u == null) {
			return "";
		}
		List<String> courses = new ArrayList<>();
		for (Map<String, String> s : d.where("study", "user", user)) {
			courses.add(s.get("course"));
		}
		for (Map<String, String> s : d.where("teach", "user", user)) {
			courses.add(s.get("course"));
		}
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> n : d.where("notice", "kind", kind)) {
			String scope = n.get("scope");
			if (kind.equals("1") || kind.equals("2") && scope.equals(u.get("center")) || kind.equals("3") && courses.contains(scope)) {
				l.add(n);
			}
		}
		return records(l, "id", "title", "time");
	}

	private String url(Map<String, String> row) {
		return row == null ? "" : server.fileUrl(row.get("file"));
	}

	static String col(Map<String, String> row, String col) {
		return row == null ? "" : row.get(col);
	}

	static int num(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	static String records(List<Map<String, String>> rows, String... cols) {
		List<String> l = new ArrayList<>();
		for (Map<String, String> r : rows) {
			List<String> f = new ArrayList<>();
			for (String c : cols) {
				f.add(r.get(c));
			}
			l.add(String.join(F, f));
		}
		return String.join(R, l);
	}

	/** The bytes of /files/NAME: a page computed from the records, a text of [file], or bytes made from the name. */
	byte[] file(String name) {
		String page = Pages.file(server, name);
		if (page != null) {
			return page.getBytes(StandardCharsets.UTF_8);
		}
		if (name.isEmpty() || name.contains("/")) {
			return null;
		}
		long seed = name.hashCode();
		byte[] b = new byte[4096 + (name.hashCode() & 0x3fff)];
		for (int i = 0; i < b.length; i++) {
			seed = seed * 6364136223846793005L + 1442695040888963407L;
			b[i] = (byte) (seed >>> 56);
		}
		return b;
	}
}
