/*
 * Robolectric tests that drive the student course screens, and one teacher notice screen, by
 * clicking real views and following each start request into the next activity. StudentScreens
 * supplies the steps: login sets the AlbetoApplication singleton, courseList and tapCourse reach a
 * course, and started or starting takes the queued intent and builds its activity. The app loads
 * data in the background, so each step waits with StandIn.until, mostly until loaded reports that
 * no progress dialog is showing. The StandIn rule's server is also read through records to check
 * rows the app sent, and it is cut or stopped to force failures.
 */
package com.albeto.ycjy.ui.student;

import static com.albeto.ycjy.ui.student.StudentScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.Workers;
import com.albeto.ycjy.database.DbService;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.CommonWDTZTextActivity;
import com.albeto.ycjy.ui.activity.CommonWDTZWebActivity;
import com.albeto.ycjy.ui.activity.OpenOfficeActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseKCDXActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseKCTZActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseTabActivity;
import com.albeto.ycjy.ui.activity.downloadmanage.DownloadActivity;
import com.albeto.ycjy.ui.activity.student.commonquery.StudentMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.activity.student.courselearning.StudentTKKCTabViewActivity;
import com.albeto.ycjy.ui.activity.student.courselearning.StudentTKLXActivity;
import com.albeto.ycjy.ui.activity.student.courselearning.StudentTKMNActivity;
import com.albeto.ycjy.ui.activity.student.navigation.StudentMainTabViewActivity;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherMainTabViewActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;
import com.albeto.ycjy.ui.activity.videoplay.OnlineVideoPlayActivity;
import com.albeto.ycjy.ui.common.UIConstant;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's courses and what a course offers, each reached through the screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudentCourseTest {
	/**
	 * JUnit creates a new test instance for every test method, so each test gets its own rule and
	 * server; tests read its port, cutFilesAt and tables.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void navigationLeadsToTheTabsAndTheOtherScreens() throws Exception {
		login(ZHANGSAN);
		StudentNavigationActivity nav = Robolectric.buildActivity(StudentNavigationActivity.class).setup().get();
		assertEquals("张三", ((TextView) nav.findViewById(R.id.student_welcome_tv)).getText().toString());
		nav.findViewById(R.id.student_nagivation_personal_notice_ib).performClick();
		// started asserts the queued intent names this class and then builds the activity from it;
		// getNextStartedActivity removes the intent, so the next call sees the next start.
		StudentMainTabViewActivity tabs = started(nav, StudentMainTabViewActivity.class);
		// The personal-notice button opens the tab activity on the tab tagged "wdtz", not on the
		// course list.
		assertEquals("wdtz", tabs.getTabHost().getCurrentTabTag());
		tabs.findViewById(R.id.student_radio_course_learning).performClick();
		// After the course-learning radio is clicked, the list is built asynchronously; four
		// groups mean its data has arrived.
		StandIn.until(() -> list(tabs) != null && list(tabs).getExpandableListAdapter().getGroupCount() == 4);
		// Both screens must reach the same two destinations, so the ternary picks the nav's
		// image-button ids for nav and the radio ids for tabs.
		for (Activity a : new Activity[] { tabs, nav }) {
			a.findViewById(a == nav ? R.id.student_nagivation_common_query_ib : R.id.student_radio_common_query).performClick();
			assertEquals(StudentMainTabViewCommonQueryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			a.findViewById(a == nav ? R.id.student_nagivation_download_management_ib : R.id.student_radio_download_management).performClick();
			assertEquals(DownloadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		tabs.findViewById(R.id.student_radio_nagivation).performClick();
		// The navigation radio finishes the tab activity and returns to nav; it does not start
		// another screen.
		assertTrue(tabs.isFinishing());
		nav.findViewById(R.id.student_title_logout_bt).performClick();
		// Logout shows a confirmation fragment tagged "logout" instead of leaving at once.
		StandIn.until(() -> nav.getSupportFragmentManager().findFragmentByTag("logout") != null);
	}

	@Test
	public void personalNoticesOpenAsPagesOrAsTexts() throws Exception {
		login(ZHANGSAN);
		StudentNavigationActivity nav = Robolectric.buildActivity(StudentNavigationActivity.class).setup().get();
		nav.findViewById(R.id.student_nagivation_personal_notice_ib).performClick();
		StudentMainTabViewActivity tabs = started(nav, StudentMainTabViewActivity.class);
		// The list view may be inflated only after the first answer arrives, so the wait checks
		// both that it exists and that no dialog is showing.
		StandIn.until(() -> tabs.findViewById(R.id.wdtz_lv) != null && loaded());
		ListView lv = (ListView) tabs.findViewById(R.id.wdtz_lv);
		// Each [^\n]* stays within one line, so the match holds only when there is exactly one row
		// and it mentions the notice; a second row would fail. The first argument prints the rows
		// on failure.
		assertTrue(rows(lv), rows(lv).matches("[^\\n]*高等数学第一次作业已发布[^\\n]*\n"));
		// Switching the radio reloads the same ListView, so the lv reference stays valid while the
		// wait watches it.
		tabs.findViewById(R.id.wdtz_rb_xytz).performClick();
		StandIn.until(() -> rows(lv).contains("关于期中考试的通知") && loaded());
		lv.performItemClick(null, 0, 0);
		CommonWDTZWebActivity page = started(tabs, CommonWDTZWebActivity.class);
		StandIn.until(StudentScreens::loaded);
		// page returns the HTML the activity passed to loadDataWithBaseURL, not a URL.
		assertEquals("<p>期中考试于第十周进行。</p>", page(page, R.id.common_personal_notice_detail_web_wv));

		// Logging in again within the same test replaces the user held by the application
		// singleton, so the teacher screens built after it see t001.
		login("t001");
		TeacherNavigationActivity tnav = Robolectric.buildActivity(TeacherNavigationActivity.class).setup().get();
		tnav.findViewById(R.id.teacher_nagivation_personal_notice_ib).performClick();
		TeacherMainTabViewActivity ttabs = started(tnav, TeacherMainTabViewActivity.class);
		StandIn.until(() -> ttabs.findViewById(R.id.wdtz_rb_bgtz) != null && loaded());
		ttabs.findViewById(R.id.wdtz_rb_bgtz).performClick();
		ListView tlv = (ListView) ttabs.findViewById(R.id.wdtz_lv);
		StandIn.until(() -> rows(tlv).contains("教务会议通知") && loaded());
		tlv.performItemClick(null, 0, 0);
		// This bgtz notice opens CommonWDTZTextActivity, while the xytz notice above opened
		// CommonWDTZWebActivity.
		CommonWDTZTextActivity text = started(ttabs, CommonWDTZTextActivity.class);
		StandIn.until(StudentScreens::loaded);
		assertEquals("周三下午召开教务会议。", ((TextView) text.findViewById(R.id.common_personal_notice_detail_text_tv)).getText().toString());
	}

	@Test
	public void coursesAreGroupedAndAPassedCourseAsksWhichExam() throws Exception {
		Activity tabs = courseList(ZHANGSAN);
		ExpandableListAdapter a = list(tabs).getExpandableListAdapter();
		String shown = "";
		// texts ends every visible TextView with a space, and ": " follows each group view, so an
		// empty group ends as "未修课程 : ".
		for (int g = 0; g < 4; g++) {
			shown += texts(a.getGroupView(g, false, null, list(tabs))) + ": ";
			for (int c = 0; c < a.getChildrenCount(g); c++) {
				shown += texts(a.getChildView(g, c, false, null, list(tabs)));
			}
		}
		// For example, group 0 yields "统考课程 " + ": " and then one child per course, the name
		// followed by its number; the 已修 child also shows a third value, 85.
		assertEquals("统考课程 : 高等数学  4 大学英语  3 在修课程 : 数据结构  4 已修课程 : 计算机基础  3  85 未修课程 : ", shown);
		// Group 2, child 0 is the only course under 已修课程, which asks for an exam type before it
		// opens.
		tapCourse(tabs, 2, 0);
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(tabs.getString(R.string.alertdialog_kslx), shadowOf(ad).getTitle());
		// Choosing the negative button leaves isShifouzhengkao false and then opens the course
		// page.
		ad.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		StandIn.until(() -> tabs.findViewById(R.id.course_content_title_tv) != null && loaded());
		assertFalse(AlbetoApplication.getInstance().isShifouzhengkao());
		// This course's menu has no 在线讲稿 entry, unlike the 在修 course's menu.
		assertEquals("返回 计算机基础 课程导学 课程通知 视频课件 课程作业 ", texts(tabs.findViewById(R.id.student_main_content_container)));
	}

	@Test
	public void anOpenCourseShowsItsMenuAndReportsStudyTime() throws Exception {
		Activity tabs = courseList(ZHANGSAN);
		tapCourse(tabs, 1, 0);
		StandIn.until(() -> tabs.findViewById(R.id.course_content_title_tv) != null && loaded());
		assertEquals("返回 数据结构 课程导学 课程通知 视频课件 在线讲稿 课程作业 ", texts(tabs.findViewById(R.id.student_main_content_container)));
		// Opening a 在修 course asks to start RefreshStudyTimeService; Robolectric only records that
		// request.
		Intent service = shadowOf(tabs.getApplication()).getNextStartedService();
		assertEquals(RefreshStudyTimeService.NAME, service.getAction());
		// The service is built by hand from the captured intent, with flags 0 and startId 1, so
		// its work really runs and reaches the server.
		ServiceController<RefreshStudyTimeService> running = Robolectric.buildService(RefreshStudyTimeService.class, service).create().startCommand(0, 1);
		// One "learn" record for course 1004 shows the time report reached the server for the
		// opened course.
		StandIn.until(() -> records(standIn, "learn").size() == 1);
		assertEquals("1004", records(standIn, "learn").get(0).get("course"));

		tabs.findViewById(R.id.course_content_kczy).performClick();
		CourseTabActivity tab = started(tabs, CourseTabActivity.class);
		assertEquals("视频课件 在线讲稿 课程作业 ", texts(tab.findViewById(R.id.course_common_tab)));
		// labelsShow idles the main looper first, so the radio layouts exist before their line
		// counts are read.
		labelsShow(R.id.course_common_tab, tab);
		tab.findViewById(R.id.course_common_tab_zxjg).performClick();
		assertEquals("zxjg", tab.getTabHost().getCurrentTabTag());

		// leaving the course by its back button stops the service, and no later screen starts it again
		tabs.findViewById(R.id.course_content_back_bt).performClick();
		// The back button stops the service by the same action it was started with.
		assertEquals(RefreshStudyTimeService.NAME, shadowOf(tabs.getApplication()).getNextStoppedService().getAction());
		// Destroying the manually built service ends its reporting, since Robolectric does not tie
		// it to stopService.
		running.destroy();
		Robolectric.buildActivity(StudentMainTabViewActivity.class).setup();
		StandIn.until(StudentScreens::loaded);
		// A fresh main tab activity, once loaded, must not have started the service again.
		assertNull(shadowOf(tabs.getApplication()).getNextStartedService());
	}

	@Test
	public void courseVideosPlayOnlineAndTheirDownloadIsQueued() throws Exception {
		// courseTab opens group 1, child 0, the student's first 在修 course, and then taps the given
		// entry of that course page.
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_spkj);
		StandIn.until(() -> tab.findViewById(R.id.course_common_spkj_lv) != null && loaded());
		ListView lv = (ListView) tab.findViewById(R.id.course_common_spkj_lv);
		// The second row has no 下载 because texts skips views that are not VISIBLE, so that row's
		// download label is hidden.
		assertEquals("第一章 函数 第一讲 函数与极限 下载 \n第二章 导数 第二讲 导数 \n", rows(lv));
		lv.performItemClick(null, 0, 0);
		// The player starts after a background step; peek leaves the intent in place so started
		// can still take it.
		StandIn.until(() -> shadowOf(tab).peekNextStartedActivity() != null);
		OnlineVideoPlayActivity play = started(tab, OnlineVideoPlayActivity.class);
		assertTrue(shadowOf((VideoView) play.findViewById(R.id.online_video)).getVideoURIString().endsWith("/files/gs101.mp4"));
		// A row built with a null convertView has its own listeners; clicking its download label
		// adds the file to the download queue.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.student_spkj_list_topic_download_tv).performClick();
		StandIn.until(() -> tab.getString(R.string.download_add).equals(ShadowToast.getTextOfLatestToast()));
		StandIn.until(() -> records(standIn, "use").size() == 2);
		// Two "use" records for the same file, one with czzl=1 and one with czzl=0, in the order
		// the server stored them.
		assertEquals("[{xsid=2013003, czzl=1, zymc=gs101.mp4}, {xsid=2013003, czzl=0, zymc=gs101.mp4}]", records(standIn, "use").toString());
	}

	@Test
	public void courseDocumentsAreFetchedAndHandedToAViewerByType() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_zxjg);
		StandIn.until(() -> tab.findViewById(R.id.course_common_zxjg_lv) != null && loaded());
		ListView lv = (ListView) tab.findViewById(R.id.course_common_zxjg_lv);
		assertEquals("第一章讲稿 \n第二章讲稿 \n", rows(lv));
		lv.performItemClick(null, 0, 0);
		StandIn.until(() -> shadowOf(tab).peekNextStartedActivity() != null);
		// OpenOfficeActivity fetches the file and then starts a viewer for it, which is awaited
		// next.
		OpenOfficeActivity office = started(tab, OpenOfficeActivity.class);
		StandIn.until(() -> shadowOf(office).peekNextStartedActivity() != null);
		Intent view = shadowOf(office).getNextStartedActivity();
		// The viewer is chosen by MIME type, here application/pdf with ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW + " application/pdf", view.getAction() + " " + view.getType());
		// More than 4096 bytes shows the whole file arrived, in contrast to the broken-off
		// download in the test below.
		assertTrue(new File(view.getData().getPath()).length() > 4096);
	}

	@Test
	public void courseGuideAndCourseNoticesAreShown() throws Exception {
		Activity tabs = courseList(WANGWU);
		tapCourse(tabs, 1, 0);
		StandIn.until(() -> tabs.findViewById(R.id.course_content_kcdx_bt) != null && loaded());
		tabs.findViewById(R.id.course_content_kcdx_bt).performClick();
		CourseKCDXActivity guide = started(tabs, CourseKCDXActivity.class);
		StandIn.until(StudentScreens::loaded);
		assertEquals("<h3>高等数学导学</h3><p>本课程讲授极限、导数与积分。</p>", page(guide, R.id.course_common_kcdx_wv));
		// The course page in tabs stays alive after the guide starts, so its notice button can
		// still be clicked and its intent queued.
		tabs.findViewById(R.id.course_content_kctz_bt).performClick();
		CourseKCTZActivity notices = started(tabs, CourseKCTZActivity.class);
		ListView lv = (ListView) notices.findViewById(R.id.course_common_kctz_lv);
		// Notices arrive asynchronously; one row is the course's only notice.
		StandIn.until(() -> lv.getCount() == 1);
		assertTrue(rows(lv), rows(lv).contains("高等数学第一次作业已发布"));
		lv.performItemClick(null, 0, 0);
		CommonWDTZWebActivity notice = started(notices, CommonWDTZWebActivity.class);
		StandIn.until(StudentScreens::loaded);
		assertEquals("<p>请按时完成第一次作业。</p>", page(notice, R.id.common_personal_notice_detail_web_wv));
	}

	@Test
	public void questionBankCourseOffersPracticeMockExamMaterialAndVideos() throws Exception {
		Activity tabs = courseList(ZHANGSAN);
		// Group 0, child 0 is a 统考 course, which opens the question-bank menu instead of the
		// regular course menu.
		tapCourse(tabs, 0, 0);
		StandIn.until(() -> tabs.findViewById(R.id.student_tkkc_tklx) != null && loaded());
		assertEquals("返回 高等数学 视频课件 参考资料 模拟考试 题库练习 ", texts(tabs.findViewById(R.id.student_main_content_container)));
		tabs.findViewById(R.id.student_tkkc_tklx).performClick();
		StudentTKKCTabViewActivity bank = started(tabs, StudentTKKCTabViewActivity.class);
		StandIn.until(StudentScreens::loaded);
		labelsShow(R.id.student_tkkc_tab, bank);
		ListView lv = (ListView) bank.findViewById(R.id.student_tklx_lv);
		assertEquals("第一章练习 \n第二章练习 \n", rows(lv));
		// Position 1, id 1 taps the second exercise; the practice page loads tk-login.html first
		// and then the exercise page for that row.
		lv.performItemClick(null, 1, 1);
		WebView practice = (WebView) started(bank, StudentTKLXActivity.class).findViewById(R.id.student_tkmn_wv);
		assertTrue(shadowOf(practice).getLastLoadedUrl().endsWith("/files/tk-login.html"));
		StandIn.until(() -> shadowOf(practice).getLastLoadedUrl().endsWith("/files/lx-1001-2.html"));

		bank.findViewById(R.id.student_radio_tkkc_tkmn).performClick();
		WebView exam = (WebView) started(bank, StudentTKMNActivity.class).findViewById(R.id.student_tkmn_wv);
		// getLastLoadedUrl stays null until the exam page starts loading, hence the null check
		// before endsWith.
		StandIn.until(() -> shadowOf(exam).getLastLoadedUrl() != null && shadowOf(exam).getLastLoadedUrl().endsWith("/files/mn-1001.html"));

		bank.findViewById(R.id.student_radio_tkkc_ckzl).performClick();
		StandIn.until(() -> bank.findViewById(R.id.student_ckzl_lv) != null && loaded());
		ListView docs = (ListView) bank.findViewById(R.id.student_ckzl_lv);
		assertEquals("第一章讲稿 \n第二章讲稿 \n", rows(docs));
		docs.performItemClick(null, 0, 0);
		// OpenOfficeActivity gets the file location in its "path" extra.
		assertTrue(started(bank, OpenOfficeActivity.class).getIntent().getStringExtra("path").endsWith("/files/gs-ch1.pdf"));

		bank.findViewById(R.id.student_radio_tkkc_spkj).performClick();
		StandIn.until(() -> bank.findViewById(R.id.student_spkj_lv) != null && loaded());
		ListView videos = (ListView) bank.findViewById(R.id.student_spkj_lv);
		// In this list both videos show 下载, whereas in the 在修 course's list above only the first
		// row shows it.
		assertEquals("第一讲 函数与极限 下载 \n第二讲 导数 下载 \n", rows(videos));
		videos.performItemClick(null, 0, 0);
		assertTrue(started(bank, OnlineVideoPlayActivity.class).getIntent().getStringExtra("path").endsWith("/files/gs101.mp4"));
	}

	@Test
	public void aDocumentWhoseDownloadBrokeOffIsFetchedAgain() throws Exception {
		// With cutFilesAt at 1000, the server breaks off file downloads; setting it to -1 inside
		// the loop lets later downloads finish.
		standIn.server.cutFilesAt = 1000;
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_zxjg);
		StandIn.until(() -> tab.findViewById(R.id.course_common_zxjg_lv) != null && loaded());
		ListView lv = (ListView) tab.findViewById(R.id.course_common_zxjg_lv);
		for (int i = 0; i < 2; i++) {
			lv.performItemClick(null, 1, 1); // a document no other test has put in the cache
			StandIn.until(() -> shadowOf(tab).peekNextStartedActivity() != null);
			OpenOfficeActivity office = started(tab, OpenOfficeActivity.class);
			StandIn.until(() -> shadowOf(office).peekNextStartedActivity() != null);
			// This reset comes only after the first attempt has produced its viewer intent, so
			// only the second pass gets the whole file.
			standIn.server.cutFilesAt = -1;
			File f = new File(shadowOf(office).getNextStartedActivity().getData().getPath());
			// On the first pass the broken file must not be kept at the viewer's path; on the
			// second it must be fetched again in full.
			assertTrue(i == 0 ? !f.exists() : f.length() > 4096);
		}
	}

	private static String page(Activity a, int webView) {
		return shadowOf((WebView) a.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	/** 张三's question bank of 高等数学 opened on a tab (7 videos, 8 materials), after the file at the url was downloaded. */
	private static ListView bankAfterDownload(String url, int tab, int list) throws Exception {
		login(ZHANGSAN);
		// The tab activity is built directly, so the course it lists comes from the application
		// state set here.
		AlbetoApplication.getInstance().setCourseCode("1001");
		AlbetoApplication.getInstance().setCourseName("高等数学");
		// Only the file whose url matches a list row counts as downloaded, so callers pass the
		// server's real url.
		downloaded("000", url);
		// The "TabName" extra selects which tab opens first, UIConstant.CKZL or UIConstant.SPKJ.
		Activity bank = Robolectric.buildActivity(StudentTKKCTabViewActivity.class, new Intent().putExtra("TabName", tab)).setup().get();
		// Two rows mean the tab's data has arrived.
		StandIn.until(() -> bank.findViewById(list) != null && ((ListView) bank.findViewById(list)).getCount() == 2);
		return (ListView) bank.findViewById(list);
	}

	@Test
	public void aMaterialRowReusedFromADownloadedOneShowsItsDownloadIcon() throws Exception {
		// The url uses the server's port so that it equals the url carried by the first material
		// row.
		ListView docs = bankAfterDownload("http://127.0.0.1:" + standIn.server.getPort() + "/files/gs-ch1.pdf", UIConstant.CKZL, R.id.student_ckzl_lv);
		View row = docs.getAdapter().getView(0, null, docs);
		assertEquals(R.drawable.yixiazai, shadowOf(row.findViewById(R.id.student_ckzl_list_iv).getBackground()).getCreatedFromResId());
		// Row 0 is passed back as convertView for row 1; the adapter must reset the icon to
		// download instead of keeping yixiazai.
		row = docs.getAdapter().getView(1, row, docs);
		assertEquals(R.drawable.download, shadowOf(row.findViewById(R.id.student_ckzl_list_iv).getBackground()).getCreatedFromResId());
	}

	@Test
	public void aVideoRowReusedFromADownloadedOneCanBeQueued() throws Exception {
		ListView videos = bankAfterDownload("http://127.0.0.1:" + standIn.server.getPort() + "/files/gs101.mp4", UIConstant.SPKJ, R.id.student_spkj_lv);
		View row = videos.getAdapter().getView(0, null, videos);
		assertEquals("第一讲 函数与极限 已下载 ", texts(row));
		// Reusing the downloaded row for row 1 must bring back the 下载 text and an enabled label.
		row = videos.getAdapter().getView(1, row, videos);
		assertEquals("第二讲 导数 下载 ", texts(row));
		assertTrue(row.findViewById(R.id.student_spkj_list_download_tv).isEnabled());
	}

	@Test
	public void aVideoListTurnedWhileLoadingTakesTheFailedAnswerOfItsOldScreen() throws Throwable {
		login(ZHANGSAN);
		AlbetoApplication.getInstance().setCourseCode("1001");
		// The activity is recreated while its video list is still loading, and the server is then
		// stopped, so the old screen's request fails.
		assertEquals("[]", Workers.of(standIn.server, () -> {
			Robolectric.buildActivity(StudentTKKCTabViewActivity.class, new Intent().putExtra("TabName", UIConstant.SPKJ)).setup().recreate();
			standIn.server.stop();
		}).toString());
		// Idling the main looper delivers that failed answer, which must end as the network_error
		// toast rather than as a crash.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void courseTabsFitTheScreenOfADenseDisplay() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_spkj);
		StandIn.until(StudentScreens::loaded);
		assertEquals("视频课件 在线讲稿 课程作业 课程论坛 在线答疑 答疑精华 课程调查 ", texts(tab.findViewById(R.id.course_common_tab)));
		// The tab bar may not be wider than the window's decor view.
		assertTrue(tab.findViewById(R.id.course_common_tab).getWidth() <= tab.getWindow().getDecorView().getWidth());
	}

	/** Marks the course file of that code and url as downloaded to the end, as the download service leaves it. */
	private static void downloaded(String code, String url) {
		DbService ds = new DbService(RuntimeEnvironment.getApplication());
		// The record is made directly in DbService with the given code as the name and url, and 2
		// for the fifth argument.
		ds.addFile("高等数学", code, url, code, 2);
		// Progress equal to size, 10 of 10, is how the list recognizes a finished download.
		ds.updateDownloadProgress(10, 10, url);
	}

	@Test
	public void recycledVideoRowsShowTheirOwnDownloadState() throws Exception {
		// Map.of is immutable, so it is wrapped in a HashMap; the new row with download "1" makes
		// a third, downloadable video.
		records(standIn, "spkj").add(new HashMap<>(Map.of("course", "1001", "code", "103", "name", "第三讲 积分", "topic", "第三章 积分", "download", "1", "file", "gs103.mp4")));
		// Marking code 101 as downloaded puts a downloaded row first, whose view the next asserts
		// reuse.
		downloaded("101", "http://127.0.0.1/files/101");
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_spkj);
		ListView lv = (ListView) tab.findViewById(R.id.course_common_spkj_lv);
		StandIn.until(() -> lv.getCount() == 3 && loaded());
		// Row 1's view reused for row 2 must show row 2's own topic and its 下载 label.
		assertEquals("第三章 积分 第三讲 积分 下载 ", texts(lv.getAdapter().getView(2, lv.getAdapter().getView(1, null, lv), lv)));
		// Row 0's downloaded view reused for row 2 must read 下载 again and be enabled.
		View label = lv.getAdapter().getView(2, lv.getAdapter().getView(0, null, lv), lv).findViewById(R.id.student_spkj_list_topic_download_tv);
		assertEquals("下载 true", ((TextView) label).getText() + " " + label.isEnabled());
	}

	@Test
	public void recycledDocumentRowsCanBeDownloaded() throws Exception {
		downloaded("11", "http://127.0.0.1/files/11");
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_zxjg);
		StandIn.until(() -> tab.findViewById(R.id.course_common_zxjg_lv) != null && loaded());
		ListView lv = (ListView) tab.findViewById(R.id.course_common_zxjg_lv);
		// The downloaded document's icon is disabled, while the same view reused for row 1 must be
		// enabled again.
		assertFalse(lv.getAdapter().getView(0, null, lv).findViewById(R.id.student_ckzl_list_iv).isEnabled());
		assertTrue(lv.getAdapter().getView(1, lv.getAdapter().getView(0, null, lv), lv).findViewById(R.id.student_ckzl_list_iv).isEnabled());
	}
}
