/*
 * Drives MainTabViewActivity in Robolectric the way a user would. Each test clicks a tab's radio
 * button, lets the main looper run, and checks where that tab's list, web view or start button
 * leads. Before each test the version check is marked done and the activity is built on its home
 * view, so the shared controller and main fields are ready. List taps go through tapFirst, which
 * waits for an adapter and then reads the next started activity from the shadow. Later tests stop
 * the StandIn server or cycle the lifecycle to see how lists and dialogs cope with failed or late
 * answers.
 */
package com.albeto.ycjy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.Workers;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.activity.LoginActivity;
import com.albeto.ycjy.ui.activity.MainTabViewActivity;
import com.albeto.ycjy.ui.activity.XWXQActivity;
import com.albeto.ycjy.ui.activity.XYWHXQActivity;
import com.albeto.ycjy.ui.activity.YCJYFragment;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;
import com.albeto.ycjy.ui.activity.videoplay.OnlineVideoPlayActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tabs of the main screen, each tapped as a person does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublicTabsTest {
	@Rule
	public StandIn standIn = new StandIn();
	private ActivityController<MainTabViewActivity> controller;
	private MainTabViewActivity main;

	@Before
	public void openMainScreen() {
		// Set before setup, so the activity starts with the version check already counted as done.
		// The version test below sets it back to false to run the check.
		AlbetoApplication.getInstance().setVersionChecked(true);
		// The viewIndex value main selects the home view. StartAppTest asserts that LogoActivity
		// passes this same extra.
		controller = Robolectric.buildActivity(MainTabViewActivity.class, new Intent().putExtra("viewIndex", "main")).setup();
		main = controller.get();
	}

	/**
	 * Clicks the radio button and drains the main looper so the click's posted work runs before
	 * the lookup. findViewById gives null if the id is not in the tab now shown.
	 */
	private View tab(int radioButton, int view) {
		main.findViewById(radioButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main.findViewById(view);
	}

	/** The list's answer is in; then its first entry is tapped: the activity it asks for. */
	private Intent tapFirst(ListView list) throws Exception {
		// Row 0 cannot be clicked before the list has an adapter, so this waits for one.
		StandIn.until(() -> list.getAdapter() != null);
		// Position 0 with a null view and id 0 runs the list's item-click handling as a tap on the
		// first row would.
		list.performItemClick(null, 0, 0);
		// Robolectric only records the start. Callers build the target activity from this Intent
		// themselves.
		return shadowOf(main).getNextStartedActivity();
	}

	private static void touch(View v) {
		// Sends a DOWN and then an UP at (0,0) so views that react to touch events see a full
		// press; performClick would bypass touch listeners.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static String page(WebView web) throws Exception {
		// The HTML arrives through loadDataWithBaseURL, so the shadow's last such call holds the
		// page. It is waited for because the content comes in later.
		StandIn.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void homeOpensAHeadlineAndPlaysALiveVideo() throws Exception {
		ListView list = (ListView) main.findViewById(R.id.land_listView_news);
		Intent news = tapFirst(list);
		assertEquals("我校举行2014年春季开学典礼", news.getStringExtra("title"));
		XWXQActivity article = Robolectric.buildActivity(XWXQActivity.class, news).setup().get();
		assertTrue(page((WebView) article.findViewById(R.id.xwxq_view_web)).contains("主楼礼堂"));

		// The right button switches the same home list from news to live videos, so the second
		// tapFirst on it yields a video Intent.
		touch(main.findViewById(R.id.land_bt_right));
		Intent video = tapFirst(list);
		assertTrue(video.getStringExtra("path").endsWith("/files/zb1.mp4"));
		OnlineVideoPlayActivity play = Robolectric.buildActivity(OnlineVideoPlayActivity.class, video).setup().get();
		// Lets the player's posted setup run before the VideoView's URI is read.
		shadowOf(Looper.getMainLooper()).idle();
		VideoView vv = (VideoView) play.findViewById(R.id.online_video);
		// The player must be handed exactly the path carried by the Intent.
		assertEquals(video.getStringExtra("path"), shadowOf(vv).getVideoURIString());
	}

	@Test
	public void enrolmentTabShowsTheGuide() throws Exception {
		WebView web = (WebView) tab(R.id.main_tab_view_rb_yczs, R.id.yczs_view_web);
		StandIn.until(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(new String(Files.readAllBytes(Paths.get(url.substring("file://".length())))).contains("招生简章"));
	}

	@Test
	public void cultureTabOpensAnEntry() throws Exception {
		Intent entry = tapFirst((ListView) tab(R.id.main_tab_view_rb_xywh, R.id.xywh_view_list));
		// The first culture entry carries titleID 1. The detail screen is built from this Intent
		// and must show the matching title and body.
		assertEquals(1, entry.getIntExtra("titleID", 0));
		XYWHXQActivity detail = Robolectric.buildActivity(XYWHXQActivity.class, entry).setup().get();
		assertEquals("校园歌手大赛圆满落幕", ((TextView) detail.findViewById(R.id.xywhxq_view_title)).getText().toString());
		assertTrue(page((WebView) detail.findViewById(R.id.xywhxq_view_web)).contains("十位选手"));
	}

	@Test
	public void courseTasterTabPlaysAnEntry() throws Exception {
		Intent video = tapFirst((ListView) tab(R.id.main_tab_view_rb_kcty, R.id.kcty_view_list));
		assertEquals(OnlineVideoPlayActivity.class.getName(), video.getComponent().getClassName());
		assertTrue(video.getStringExtra("path").endsWith("/files/kcty1.mp4"));
	}

	@Test
	public void startButtonsLeadToLoginOrTheRolesNavigation() throws Exception {
		TextView text = (TextView) tab(R.id.main_tab_view_rb_yxjy, R.id.distance_education_textView_content);
		assertTrue(text.getText().toString().startsWith("远程教育是以网络为主要学习方式"));

		// Each pair is a tab's radio button and that tab's start button. While logged out, every
		// one must ask for LoginActivity.
		int[][] starts = { { R.id.main_tab_view_rb_yxjy, R.id.distance_education_imagebt_start },
				{ R.id.main_tab_view_rb_yczs, R.id.yczs_view_imagebt_start },
				{ R.id.main_tab_view_rb_xywh, R.id.xywh_view_imagebt_start },
				{ R.id.main_tab_view_rb_kcty, R.id.kcty_view_imagebt_start } };
		for (int[] s : starts) {
			touch(tab(s[0], s[1]));
			assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// Both the User login and the application's logged-in flag are set before the start button
		// is pressed again.
		new User().login("2013001", "123456");
		AlbetoApplication.getInstance().setLogined(true);
		touch(main.findViewById(R.id.kcty_view_imagebt_start));
		assertEquals(StudentNavigationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// A teacher account logs in next, without the flag being touched again, and the home start
		// button must now lead to teacher navigation.
		new User().login("t003", "123456");
		tab(R.id.main_tab_view_rb_main, R.id.land_imagebt_start).performClick();
		assertEquals(TeacherNavigationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void versionAnswerForALeftScreenShowsNothingAndLeavesTheCheckOpen() throws Throwable {
		// Turned off so the freshly built activity below runs its version check.
		AlbetoApplication.getInstance().setVersionChecked(false);
		// The activity is opened on another view and torn down at once inside Workers.of with the
		// server. The printed result must be empty brackets.
		assertEquals("[]", Workers.of(standIn.server, () -> Robolectric.buildActivity(MainTabViewActivity.class, new Intent().putExtra("viewIndex", "ycjy")).setup().pause().stop().destroy()).toString());
		shadowOf(Looper.getMainLooper()).idle();
		// After the queued work runs, StandIn.answered() must be false and the flag still unset,
		// so a later screen can run the check again.
		assertFalse(StandIn.answered());
		assertFalse(AlbetoApplication.getInstance().isVersionChecked());
	}

	/** The user leaves to log out (dropping the cached answers) and comes back while the server is down. */
	private Intent tapFirstAfterAFailedReload(ListView list) throws Exception {
		// The server stops only after the first load has filled the list, so the rows come from
		// that earlier load.
		StandIn.until(() -> list.getAdapter() != null);
		standIn.server.stop();
		// Pausing and stopping first makes the restart go through start and resume, which is where
		// the reload meets the stopped server.
		controller.pause().stop();
		AlbetoApplication.getInstance().LoginedUserLogout();
		controller.start().resume();
		// The toast marks the failed reload. Rows are tapped only after it, to show they still
		// open their items.
		StandIn.until(() -> ShadowToast.getTextOfLatestToast() != null);
		return tapFirst(list);
	}

	@Test
	public void homeRowsOpenTheirNewsAfterAFailedReload() throws Exception {
		Intent news = tapFirstAfterAFailedReload((ListView) main.findViewById(R.id.land_listView_news));
		assertEquals("我校举行2014年春季开学典礼", news.getStringExtra("title"));
	}

	@Test
	public void cultureRowsOpenTheirEntriesAfterAFailedReload() throws Exception {
		Intent entry = tapFirstAfterAFailedReload((ListView) tab(R.id.main_tab_view_rb_xywh, R.id.xywh_view_list));
		assertEquals(1, entry.getIntExtra("titleID", 0));
	}

	@Test
	public void cultureAnswerThatComesAfterItsViewIsGoneIsTakenCalmly() throws Exception {
		// Tapping the culture tab starts its load. Replacing the fragment straight away means the
		// answer arrives after the culture view is gone.
		main.findViewById(R.id.main_tab_view_rb_xywh).performClick();
		main.getSupportFragmentManager().beginTransaction().replace(R.id.main_tab_view_show, new YCJYFragment()).addToBackStack(null).commit();
		// Passes once the latest dialog is no longer showing, that is, once the late answer has
		// closed it without the test failing.
		StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
	}
}
