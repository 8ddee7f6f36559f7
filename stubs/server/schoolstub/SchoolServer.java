// A stand-in for the school's web services (SOAP 1.1 over HTTP, and the files they point at), for tests and runs here.
package schoolstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Routes by request path (the host is ignored; the app reaches it through http.proxyHost/proxyPort):
 *   /jjxt/services/BylwWebService        chkUserInfo(yhm,mm) "1"/"0"; chkUserdljs(yhm,mm) name and role
 *   /MobileNews/services/SS              getweb_news(in0 first,in1 count); get_newsbody(in0 id)
 *   /MobileIos/INewOtherFunService.ws    zsjzDocGet; hdzxListGet; hdzxNrGet(in0); setUserMessage(xsid,..);
 *                                        setSourceMessageAndroid(czzl,zymc,xsid)
 *   /MobileIos/IWdkcService.ws           wdkcListGet(in0 user,in1 group); getKcdxHtml(in0 course)
 *   /MobileIos/kjcxService.ws            getSpkctyAdr(in0 type); getSpkjList/getKjjgList(in0 course,in1);
 *                                        getSpkjVODAdr/getSpkjDLAdr/getKjjgAdr(in0 course,in1 code); getSfckConfirm
 *   /MobileIos/IXyxxcxService.ws         Xsgrzhmx/XsgrzhxfmxIndex, XskccjcjdglView, XszcglViewMethod, JxjhCxIndex,
 *                                        XsgrzhyjfySearch (in0 user); cjtjXscjCx(in0 batch,in1 course,in2 user,in3 pass);
 *                                        getXscjKspc/Kcnr/Sfjg; YlckAdr; YlckData
 *   /MobileIos/IWdtzService.ws           wdtzListGet(in0 user,in1 kind); wdtzNrGet(in0 id); kctzListGet(in0 course)
 *   /xxpt/services/SsDy                  setSsdyjl(yhm,kcdmb_id)
 *   /Mobile/services/DataBaseService     execute(json): head.function, see SecondPhase
 *   /files/NAME                          GET, with Range
 * First phase answers one string: fields split by "#,$", records by "#;$"; "" goes out as an empty
 * element (the app reads "anyType{}"). Second phase answers {"head":{"code":"100"},"body":[...]}.
 */
public class SchoolServer {
	private final HttpServer http;
	final Data data;
	private final FirstPhase first;
	private final SecondPhase second;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	/** While a test holds this lock, answers wait, as on a slow network. */
	public final Object slow = new Object();
	/** At 0 or more, a whole-file answer breaks off after that many bytes, as when the network drops. */
	public volatile int cutFilesAt = -1;

	private SchoolServer(int port, Path dataFile) throws IOException {
		data = new Data(dataFile);
		first = new FirstPhase(this);
		second = new SecondPhase(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		http.start();
	}

	/** Starts on the port (0 = a free one), with the records of stubs/server/school-data.txt or -Dschoolstub.data. */
	public static SchoolServer start(int port) throws IOException {
		return new SchoolServer(port, Paths.get(System.getProperty("schoolstub.data", "stubs/server/school-data.txt")));
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	String fileUrl(String name) {
		return "http://127.0.0.1:" + getPort() + "/files/" + name;
	}

	public static void main(String[] args) throws IOException {
		SchoolServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("school stand-in listening on 127.0.0.1:" + s.getPort());
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			synchronized (slow) {
				// nothing to do: only waits while the lock is held
			}
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				serveFile(ex, path.substring(7));
				return;
			}
			if (!"POST".equals(ex.getRequestMethod())) {
				send(ex, 405, "text/plain", new byte[0]);
				return;
			}
			Element op = operation(ex.getRequestBody().readAllBytes());
			Map<String, String> params = new LinkedHashMap<>();
			for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					params.put(n.getLocalName(), n.getTextContent());
				}
			}
			String name = op.getLocalName();
			String answer;
			synchronized (data) {
				answer = path.equals("/Mobile/services/DataBaseService") && name.equals("execute")
						? second.answer(params.get("json")) : first.answer(path, name, params);
			}
			if (answer == null) {
				fault(ex, "no operation " + name + " at " + path);
				return;
			}
			String ret = answer.isEmpty() ? "<return/>" : "<return>" + escape(answer) + "</return>";
			send(ex, 200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns:"
					+ name + "Response xmlns:ns=\"" + escape(op.getNamespaceURI()) + "\">" + ret + "</ns:" + name
					+ "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			fault(ex, String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	/** The first element inside the envelope's Body. */
	private static Element operation(byte[] body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
		Node b = env.getElementsByTagNameNS("*", "Body").item(0);
		for (Node n = b.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("empty SOAP Body");
	}

	private static void fault(HttpExchange ex, String why) throws IOException {
		send(ex, 500, "text/xml; charset=utf-8", ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(why)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(b);
		}
	}

	/** A page of the records, a text from [file], or bytes made from the name; "Range: bytes=a-b" gives 206. */
	private void serveFile(HttpExchange ex, String name) throws IOException {
		byte[] b;
		synchronized (data) {
			b = first.file(name);
		}
		if (b == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String type = name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range == null || !range.startsWith("bytes=")) {
			ex.getResponseHeaders().set("Accept-Ranges", "bytes");
			if (cutFilesAt >= 0 && cutFilesAt < b.length) {
				ex.getResponseHeaders().set("Content-Type", type);
				ex.sendResponseHeaders(200, b.length);
				ex.getResponseBody().write(b, 0, cutFilesAt);
				return; // handle closes the exchange short of its length, which drops the connection
			}
			send(ex, 200, type, b);
			return;
		}
		String[] r = range.substring(6).split("-", -1);
		long from = r[0].isEmpty() ? Math.max(0, b.length - Long.parseLong(r[1])) : Long.parseLong(r[0]);
		long to = r[0].isEmpty() || r[1].isEmpty() ? b.length - 1 : Math.min(Long.parseLong(r[1]), b.length - 1);
		if (from >= b.length || from > to) {
			ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
			send(ex, 416, type, new byte[0]);
			return;
		}
		ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
		byte[] part = java.util.Arrays.copyOfRange(b, (int) from, (int) to + 1);
		send(ex, 206, type, part);
	}
}
