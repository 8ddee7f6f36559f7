package com.albeto.ycjy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowAlertDialog;

import schoolstub.SchoolServer;

/** Starts the school's stand-in server for one test and points the app's HTTP at it by the proxy setting. */
public class StandIn extends ExternalResource {
	public SchoolServer server;

	@Override
	protected void before() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back for the proxy
		// setting.
		server = SchoolServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@Override
	protected void after() {
		// Tests that stop the server early come here with it already stopped.
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Whether an alert other than a progress dialog has come up: the app's answer, not its wait. */
	public static boolean answered() {
		return ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}

	/** Runs the main looper, as the phone would, until the app's threads have brought their answers. */
	public static void until(Callable<Boolean> done) throws Exception {
		// Gives up after fifteen seconds of wall-clock time.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idling runs the Handler messages posted to the main looper, which is how worker
			// results reach the screens.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the app");
			}
			Thread.sleep(20);
		}
	}
}
