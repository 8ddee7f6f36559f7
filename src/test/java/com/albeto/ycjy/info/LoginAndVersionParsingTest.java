/*
 * Tests how User.login and User.getNewestVersion read answers, using a local HTTP server that
 * replies to every SOAP request with text chosen by the called method's name. Each test fills the
 * answers map first. The server then pulls the method name out of the request body and wraps the
 * mapped text in a SOAP envelope. startServer points the app's HTTP at this server through the
 * proxy system properties, and stopServer clears them.
 */
package com.albeto.ycjy.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.VersionResult;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of User.login and User.getNewestVersion for answers the stand-in's records don't give, keyed by the called method. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndVersionParsingTest {
	/**
	 * Maps a method name to the text returned inside out. A method with no entry gets the four
	 * letters null, through string concatenation.
	 */
	private final Map<String, String> answers = new HashMap<String, String>();
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String req = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// Takes the element name right after v:Body and n0:, so a body holding n0:chkUserInfo
			// gives chkUserInfo. If the pattern does not match, the whole request is kept and no
			// answer is found.
			String method = req.replaceAll("(?s).*<v:Body><n0:(\\w+).*", "$1");
			byte[] out = ("<?xml version=\"1.0\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soap:Body><r><out>" + answers.get(method) + "</out></r></soap:Body></soap:Envelope>")
					.getBytes(StandardCharsets.UTF_8);
			// The length given is that of the UTF-8 bytes, not of the characters, since answers
			// can hold Chinese text.
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		// Port 0 above lets the system pick a free port, and the real port is read back here.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Test
	public void loginWithoutRoleInTheAnswerStoresNoRole() {
		// chkUserInfo answering 1 makes the password good, and chkUserdljs gives the name. No role
		// is given, so the test expects an empty role to be stored.
		answers.put("chkUserInfo", "1");
		answers.put("chkUserdljs", "张三");
		assertTrue(new User().login("2013001", "123456").isLogined());
		assertEquals("", AlbetoApplication.getInstance().getUserInfoOfRole());
	}

	@Test
	public void versionCheckOffersOnlyANonEmptyUrl() {
		// A code of 100 with a non-empty url means a newer version exists, and that url is offered
		// for download.
		answers.put("execute", "{\"head\":{\"code\":\"100\"},\"body\":[{\"url\":\"http://x/ycjy.apk\"}]}");
		VersionResult newer = new User().getNewestVersion();
		assertTrue(newer.isSuccess());
		assertFalse(newer.isNewestVersion());
		assertEquals("http://x/ycjy.apk", newer.getApkDownloadUrl());

		// An empty url counts as already being on the newest version.
		answers.put("execute", "{\"head\":{\"code\":\"100\"},\"body\":[{\"url\":\"\"}]}");
		assertTrue(new User().getNewestVersion().isNewestVersion());

		// An empty body is still a success and also counts as the newest version.
		answers.put("execute", "{\"head\":{\"code\":\"100\"},\"body\":[]}");
		VersionResult noEntry = new User().getNewestVersion();
		assertTrue(noEntry.isSuccess() && noEntry.isNewestVersion());

		// Any code other than 100 is not a success, even with a well-formed body.
		answers.put("execute", "{\"head\":{\"code\":\"500\"},\"body\":[]}");
		assertFalse(new User().getNewestVersion().isSuccess());
	}
}
