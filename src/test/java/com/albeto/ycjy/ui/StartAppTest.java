/*
 * Runs the launch path as the launcher would. LogoActivity is built, the main looper is advanced
 * three seconds, and the Intent it starts is fed into MainTabViewActivity by the shared start
 * helper. One test collects every visible text, writes a PNG of the decor view, and follows the
 * version dialog through to a single DownloadManager request. Two others save auto-login
 * preferences and wait for the application to report a login. GraphicsMode NATIVE is set so that
 * drawing into the Bitmap produces real pixels.
 */
package com.albeto.ycjy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.ui.activity.LogoActivity;
import com.albeto.ycjy.ui.activity.MainTabViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Starts the app as the launcher does: LogoActivity, past its wait, on to the home tab. Prints the
 * texts on the screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** LogoActivity, then MainTabViewActivity as LogoActivity asks for it, with its answers in. */
	static MainTabViewActivity start() throws Exception {
		Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// Three seconds of looper time covers LogoActivity's delayed start. The helper then checks
		// that the splash is finishing and that it passed viewIndex main.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertTrue(logo.isFinishing());
		assertEquals("main", next.getStringExtra("viewIndex"));
		MainTabViewActivity main = Robolectric.buildActivity(MainTabViewActivity.class, next).setup().get();
		ListView news = (ListView) main.findViewById(R.id.land_listView_news);
		// Waits for both the news adapter and a StandIn answer, so callers get a screen whose
		// loads have come in.
		StandIn.until(() -> news.getAdapter() != null && StandIn.answered());
		return main;
	}

	@Test
	public void startsOnTheHomeTabAndOffersTheNewerVersion() throws Exception {
		MainTabViewActivity main = start();
		View screen = main.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(screen, texts);
		System.out.println("Texts on the screen:\n" + texts);
		assertTrue(texts.toString().contains("我校举行2014年春季开学典礼"));

		// The bitmap is sized from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());

		// The dialog comes from the version check that ran during start, and the checked flag is
		// already true by then.
		AlertDialog version = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.check_version_dialog_msg), shadowOf(version).getMessage().toString());
		assertTrue(AlbetoApplication.getInstance().isVersionChecked());
		version.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
		// Pressing the positive button must queue exactly one download, whose URI ends in the apk
		// path.
		assertEquals(1, downloads.getRequestCount());
		assertTrue(shadowOf(downloads.getRequest(0)).getUri().toString().endsWith("/files/ycjy-1.1.apk"));
		// Three more seconds let the ViewFlipper move from child 0 to child 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, ((ViewFlipper) main.findViewById(R.id.viewFlipper_xyfg)).getDisplayedChild());
	}

	@Test
	public void logsInByItselfWhenAutoLoginWasSaved() throws Exception {
		// The keys are written exactly as the app reads them, including the spelling atuoflg.
		// commit writes synchronously, so they are stored before start runs.
		AlbetoApplication.getInstance().getSharedPreferences("userDatabase", 0).edit()
				.putBoolean("atuoflg", true).putString("userid", "2013001").putString("userpw", "123456").commit();
		start();
		StandIn.until(() -> AlbetoApplication.getInstance().isLogined());
		assertEquals("张三", AlbetoApplication.getInstance().getUserInfoOfName());
	}

	@Test
	public void autoLoginSlowerThanTheSplashStillLogsIn() throws Exception {
		Robolectric.buildActivity(LogoActivity.class).setup(); // a first start, so that the one held below is quick
		AlbetoApplication.getInstance().getSharedPreferences("userDatabase", 0).edit()
				.putBoolean("atuoflg", true).putString("userid", "2013001").putString("userpw", "123456").commit();
		// While this thread holds server.slow's monitor, the splash runs out its time and is
		// destroyed. The login answer therefore comes only after the splash is gone, and isLogined
		// must still turn true afterwards.
		synchronized (standIn.server.slow) {
			ActivityController<LogoActivity> logo = Robolectric.buildActivity(LogoActivity.class).setup();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			logo.pause().stop().destroy();
		}
		StandIn.until(() -> AlbetoApplication.getInstance().isLogined());
	}

	/**
	 * Walks the tree depth-first. An invisible view hides its whole subtree, and each TextView
	 * with non-empty text, buttons included, adds one line.
	 */
	private static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
