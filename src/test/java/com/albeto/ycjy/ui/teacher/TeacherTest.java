/*
 * Logs in teacher and manager accounts and walks the teacher screens under Robolectric:
 * navigation, the course tab with its course-management screen, each common-query tab and personal
 * notices. A screen is reached either by clicking a button and rebuilding the activity whose
 * intent the click recorded, or by building it directly with a TabName extra. Results are awaited
 * by polling views with StandIn.until. Visibility that depends on the user is checked by logging
 * in different ids, once inside a single test. The last tests leave screens while their requests
 * run and expect Workers.of to report nothing.
 */
package com.albeto.ycjy.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.Workers;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.CommonWDTZTextActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseContentFragment;
import com.albeto.ycjy.ui.activity.teacher.commonquery.StudentBaseInfoActivity;
import com.albeto.ycjy.ui.activity.teacher.commonquery.StudentPhotoQueryActivity;
import com.albeto.ycjy.ui.activity.teacher.commonquery.TeacherMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherMainTabViewActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;
import com.albeto.ycjy.ui.common.UIConstant;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

/** Teachers (role "1") and managers ("2", "3") through their navigation, courses and common queries. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
	/**
	 * JUnit rule; its server is handed to Workers.of in the tests that leave screens while
	 * requests run.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * The test fails here if the login does not succeed; otherwise the application's logged-in
	 * flag is set too, and a later call logs in a different id within the same test.
	 */
	private static void login(String id) {
		assertTrue(new User().login(id, "123456").isLogined());
		AlbetoApplication.getInstance().setLogined(true);
	}

	/** Presses a button and brings up the screen it starts. */
	@SuppressWarnings("unchecked")
	private static Activity open(Activity from, int button) throws Exception {
		// Idles the looper first so work posted by the source screen, such as a tab switch, is
		// done before the click.
		shadowOf(from.getMainLooper()).idle();
		from.findViewById(button).performClick();
		// The click only records the intent; it is rebuilt below with that same intent, so extras
		// such as the tab name reach the new screen.
		Intent i = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	/** Presses a query button once it is enabled and waits for the result rows. */
	private static int search(Activity a, int button, int table) throws Exception {
		// Polls until the button is enabled, clicks it, then polls until the table has a row; a
		// query that answers no rows would never end the second wait, so this only suits searches
		// expected to return rows.
		shadowOf(a.getMainLooper()).idle();
		View b = a.findViewById(button);
		StandIn.until(() -> b.isEnabled());
		b.performClick();
		TableLayout t = (TableLayout) a.findViewById(table);
		StandIn.until(() -> t.getChildCount() > 0);
		return t.getChildCount();
	}

	private static String page(Activity a) throws Exception {
		// Every page read in this class comes from this one WebView id.
		WebView w = (WebView) a.findViewById(R.id.commonquery_net_view_web_2);
		StandIn.until(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
		return shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	private static int visibility(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void navigationOpensEachPartAndHidesCommonQueryForRole3() throws Exception {
		login("t001");
		// Built directly after login; the welcome text shows the logged-in teacher's name.
		Activity nav = Robolectric.buildActivity(TeacherNavigationActivity.class).setup().get();
		assertEquals("王老师", ((TextView) nav.findViewById(R.id.teacher_welcome_tv)).getText().toString());
		// For this user the common-query button starts the common-query tab activity, and the
		// personal-notice button starts a tab screen on which the common-query radio is visible.
		assertTrue(open(nav, R.id.teacher_nagivation_common_query_ib) instanceof TeacherMainTabViewCommonQueryActivity);
		Activity tab = open(nav, R.id.teacher_nagivation_personal_notice_ib);
		assertEquals(View.VISIBLE, visibility(tab, R.id.teacher_radio_common_query));
		// The navigation radio finishes the tab screen instead of starting another one.
		tab.findViewById(R.id.teacher_radio_nagivation).performClick();
		assertTrue(tab.isFinishing());

		// The navigation is rebuilt after the second login so that it reads the new user; for that
		// user the common-query entry is gone both there and on the course tab screen.
		login("t003");
		nav = Robolectric.buildActivity(TeacherNavigationActivity.class).setup().get();
		assertEquals(View.GONE, visibility(nav, R.id.teacher_nagivation_common_query_ib));
		assertEquals(View.GONE, visibility(open(nav, R.id.teacher_nagivation_coursemanagement_ib), R.id.teacher_radio_common_query));
	}

	@Test
	public void teachingCoursesOpenTheCourseTabAndChosenCoursesAreSaved() throws Exception {
		login("t001");
		Activity nav = Robolectric.buildActivity(TeacherNavigationActivity.class).setup().get();
		FragmentActivity tab = (FragmentActivity) open(nav, R.id.teacher_nagivation_coursemanagement_ib);
		ListView mine = (ListView) tab.findViewById(R.id.teacher_course_learning_charge_lv);
		// ListView child counts count laid-out rows, so this wait for two teaching courses also
		// depends on the rows fitting on screen.
		StandIn.until(() -> mine.getChildCount() == 2);

		Activity manage = open(tab, R.id.teacher_course_learning_coursemanage_bt);
		ListView all = (ListView) manage.findViewById(R.id.teacher_course_manage_lv);
		// Four courses in all, the first already marked as added; clicking add on the fourth row
		// is then saved with the save button.
		StandIn.until(() -> all.getChildCount() == 4);
		assertEquals("已添加", ((TextView) all.getChildAt(0).findViewById(R.id.teacher_course_manage_item_add_tv)).getText());
		all.getChildAt(3).findViewById(R.id.teacher_course_manage_item_add_bt).performClick();
		assertEquals("保存", ((TextView) manage.findViewById(R.id.teacher_course_manage_save_bt)).getText().toString());
		manage.findViewById(R.id.teacher_course_manage_save_bt).performClick();
		// Waits until StandIn reports an answer, then checks the message of the alert that shows
		// the save result.
		StandIn.until(StandIn::answered);
		assertEquals("保存成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// A new tab screen opened on the course-learning tab must now list three courses, with the
		// added one last.
		FragmentActivity again = Robolectric.buildActivity(TeacherMainTabViewActivity.class, new Intent().putExtra("TabName", UIConstant.COURSE_LEARNING)).setup().get();
		ListView saved = (ListView) again.findViewById(R.id.teacher_course_learning_charge_lv);
		StandIn.until(() -> saved.getChildCount() == 3);
		assertEquals("数据结构", ((TextView) saved.getChildAt(2).findViewById(R.id.teacher_course_learning_list_tv)).getText());
		// Tapping the first course shows an alert; its positive button stores course code 1001 in
		// the application and puts the course content fragment in the container.
		saved.performItemClick(saved.getChildAt(0), 0, 0);
		shadowOf(again.getMainLooper()).idle();
		AlertDialog kind = ShadowAlertDialog.getLatestAlertDialog();
		kind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(again.getMainLooper()).idle();
		assertEquals("1001", AlbetoApplication.getInstance().getCourseCode());
		assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.teacher_main_content_container) instanceof CourseContentFragment);
	}

	@Test
	public void commonQueriesAsTeacher() throws Exception {
		login("t001");
		Activity q = Robolectric.buildActivity(TeacherMainTabViewCommonQueryActivity.class).setup().get();
		// The opening tab's query gives three rows; the test-management radio shows a second query
		// with its own button and table.
		assertEquals(3, search(q, R.id.teacher_common_query_1, R.id.mytable_1));
		q.findViewById(R.id.teacher_radio_test_management).performClick();
		assertEquals(2, search(q, R.id.teacher_common_query_2, R.id.mytable_2));

		q.findViewById(R.id.teacher_radio_educational_management).performClick();
		// Educational-management buttons start separate screens: the first one's query returns two
		// rows, and the second looks up a student by the id typed in.
		assertEquals(2, search(open(q, R.id.teacher_common_query_bnt1), R.id.teacher_common_query_3, R.id.mytable_3));
		Activity photo = open(q, R.id.teacher_common_query_bnt2);
		((EditText) photo.findViewById(R.id.teacher_query_studentphoto_view_ed_id)).setText("2013001");
		photo.findViewById(R.id.teacher_query_studentphoto_view_bt_query).performClick();
		TextView name = (TextView) photo.findViewById(R.id.teacher_common_query_studentphoto_tx_name);
		StandIn.until(() -> name.getText().length() > 0);
		assertEquals("张三", name.getText().toString());
		assertEquals("男", ((TextView) photo.findViewById(R.id.teacher_common_query_studentphoto_tx_sex)).getText().toString());
		// The photo is loaded by URL, so getLastLoadedUrl is checked here rather than
		// loadDataWithBaseURL data.
		assertTrue(shadowOf((WebView) photo.findViewById(R.id.teacher_query_studentphoto_view_web)).getLastLoadedUrl().endsWith("/files/photo-2013001.jpg"));

		q.findViewById(R.id.teacher_radio_teaching_management).performClick();
		assertTrue(page(open(q, R.id.teacher_common_query_bnt1)).contains("王老师 的课程"));
		assertTrue(page(open(q, R.id.teacher_common_query_bnt2)).contains("大学英语"));

		q.findViewById(R.id.teacher_radio_enter).performClick();
		// Two rows come back from the first screen's query; on the second, the entered text
		// filters the result down to one row.
		assertEquals(2, search(open(q, R.id.teacher_common_query_bnt1), R.id.teacher_common_query_sinformationbtn, R.id.mytable_4));
		Activity book = open(q, R.id.teacher_common_query_bnt2);
		((EditText) book.findViewById(R.id.teacher_input_teachername)).setText("郑");
		assertEquals(1, search(book, R.id.teacher_common_query_addresslist, R.id.mytable_5));

		q.findViewById(R.id.teacher_radio_question).performClick();
		// Idles so that the question tab's content is in place before its button text is read.
		shadowOf(q.getMainLooper()).idle();
		assertEquals("问卷调查", ((TextView) q.findViewById(R.id.teacher_common_query_ib_3)).getText().toString());
	}

	@Test
	public void managerGetsTheStudyCentreListAndNoCentreTabOrOfficeNotices() throws Exception {
		// For this manager id the study-centre radio is hidden, and the opening tab offers a
		// study-centre search that must return rows.
		login("t002");
		Activity q = Robolectric.buildActivity(TeacherMainTabViewCommonQueryActivity.class).setup().get();
		assertEquals(View.GONE, visibility(q, R.id.teacher_radio_enter));
		assertTrue(search(q, R.id.teacher_query_studycenter_view_search, R.id.teacher_query_studycenter_view_table) > 0);
		// Opened on the personal-notice tab, the office-notice radio is hidden for this user.
		Activity notices = Robolectric.buildActivity(TeacherMainTabViewActivity.class, new Intent().putExtra("TabName", UIConstant.PERSONAL_NOTICE)).setup().get();
		assertEquals(View.GONE, visibility(notices, R.id.wdtz_rb_bgtz));
	}

	@Test
	public void officeNoticesOpenTheirText() throws Exception {
		login("t001");
		Activity tab = Robolectric.buildActivity(TeacherMainTabViewActivity.class, new Intent().putExtra("TabName", UIConstant.PERSONAL_NOTICE)).setup().get();
		tab.findViewById(R.id.wdtz_rb_bgtz).performClick();
		ListView list = (ListView) tab.findViewById(R.id.wdtz_lv);
		// After switching to office notices, the wait ends only when the first row carries the
		// expected title.
		StandIn.until(() -> list.getChildCount() > 0
				&& "教务会议通知".equals(((TextView) list.getChildAt(0).findViewById(R.id.wdtz_item_content_tv)).getText().toString()));
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Tapping the row records an intent for the text screen, which is rebuilt with it and then
		// fills the notice body.
		Intent i = shadowOf(tab).getNextStartedActivity();
		Activity text = Robolectric.buildActivity(CommonWDTZTextActivity.class, i).setup().get();
		TextView body = (TextView) text.findViewById(R.id.common_personal_notice_detail_text_tv);
		StandIn.until(() -> body.getText().length() > 0);
		assertEquals("周三下午召开教务会议。", body.getText().toString());
	}

	@Test
	public void queriesLeftWhileTheyRunDoNotCrash() throws Throwable {
		login("t001");
		ActivityController<StudentPhotoQueryActivity> photo = Robolectric.buildActivity(StudentPhotoQueryActivity.class).setup();
		((EditText) photo.get().findViewById(R.id.teacher_query_studentphoto_view_ed_id)).setText("2013001");
		// Workers.of runs the click and destroy with the server, and its string form must be "[]",
		// an empty report.
		assertEquals("[]", Workers.of(standIn.server, () -> {
			photo.get().findViewById(R.id.teacher_query_studentphoto_view_bt_query).performClick();
			photo.pause().stop().destroy();
		}).toString());

		ActivityController<TeacherMainTabViewCommonQueryActivity> q = Robolectric.buildActivity(TeacherMainTabViewCommonQueryActivity.class).setup();
		View query = q.get().findViewById(R.id.teacher_common_query_1);
		// Waiting for the button before the block means the click inside it starts an actual
		// query.
		StandIn.until(() -> query.isEnabled());
		assertEquals("[]", Workers.of(standIn.server, () -> {
			query.performClick();
			q.pause().stop().destroy();
		}).toString());
	}

	@Test
	public void studentRecordsKeepTheirChoiceWhenTheScreenIsLeftAndComeBackTo() throws Exception {
		login("t001");
		ActivityController<StudentBaseInfoActivity> c = Robolectric.buildActivity(StudentBaseInfoActivity.class).setup();
		// spinner3 must keep position 1 through pause, stop, restart and resume, checked once the
		// latest dialog is no longer showing.
		Spinner batch = (Spinner) c.get().findViewById(R.id.teacher_common_query_spinner3);
		StandIn.until(() -> c.get().findViewById(R.id.teacher_common_query_3).isEnabled());
		batch.setSelection(1);
		c.pause().stop().restart().resume();
		StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, batch.getSelectedItemPosition());
	}

	@Test
	public void leavingBeforeTheQuestionnaireListComesCrashesNothing() throws Throwable {
		login("t001");
		// The whole screen life, including the tab click that requests the questionnaire list,
		// runs inside Workers.of, so the destroy may come before the list arrives.
		assertEquals("[]", Workers.of(standIn.server, () -> {
			ActivityController<TeacherMainTabViewCommonQueryActivity> q = Robolectric.buildActivity(TeacherMainTabViewCommonQueryActivity.class).setup();
			q.get().findViewById(R.id.teacher_radio_question).performClick();
			shadowOf(q.get().getMainLooper()).idle();
			q.pause().stop().destroy();
		}).toString());
	}
}
