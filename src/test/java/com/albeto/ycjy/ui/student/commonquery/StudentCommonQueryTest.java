/*
 * Drives the student common-query screens under Robolectric: each test logs in a student, builds
 * the common-query tab activity, clicks a tab and a button, and rebuilds whichever activity that
 * click started from its recorded intent. Results are read back from views the screens fill later
 * (WebView HTML, table rows, expandable list children, toasts and dialogs) by polling with
 * StandIn.until. The last tests cover the screen's lifecycle: leaving a screen while a request
 * runs, a reload that fails after the server stops, and searches whose answer has no rows.
 */
package com.albeto.ycjy.ui.student.commonquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.Workers;
import com.albeto.ycjy.alipay.ApliInfoHelp;
import com.albeto.ycjy.alipay.Result;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.student.commonquery.CourseSelectManagerActivity;
import com.albeto.ycjy.ui.activity.student.commonquery.StudentMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.activity.student.commonquery.TestResultQueryActivity;
import com.alipay.android.app.sdk.AliPay;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 张三's common queries, reached from the navigation's common-query screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudentCommonQueryTest {
	/**
	 * JUnit runs this rule around every test; its server field is what the failure and lifecycle
	 * tests stop or hand to Workers.of.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * The tab activity built before each test; the helpers click its tabs and buttons, and the
	 * activities they start are read off its shadow.
	 */
	private Activity q;

	@Before
	public void openCommonQuery() {
		// The whole test fails here if the login does not succeed; setLogined(true) is applied
		// only after a successful login and before the activity is built.
		assertTrue(new User().login("2013001", "123456").isLogined());
		AlbetoApplication.getInstance().setLogined(true);
		// setup() takes the activity through create, start and resume, so its views exist when the
		// tests click them.
		q = Robolectric.buildActivity(StudentMainTabViewCommonQueryActivity.class).setup().get();
	}

	/** Picks a tab (0 keeps the opening one) and presses one of its buttons; returns the screen it starts. */
	@SuppressWarnings("unchecked")
	private Activity open(int tab, int button) throws Exception {
		// Tab id 0 means no click, so a second open(0, ...) in a test stays on the tab the first
		// call selected.
		if (tab != 0) {
			q.findViewById(tab).performClick();
		}
		// Runs pending main-looper tasks so the tab switch has taken effect before the button is
		// looked up and clicked.
		shadowOf(q.getMainLooper()).idle();
		q.findViewById(button).performClick();
		// Robolectric records the intent instead of launching it, so the next started intent is
		// the button's target; if the button started nothing it is null and the next line throws.
		Intent i = shadowOf(q).getNextStartedActivity();
		// The target is rebuilt from the intent's class name and given the same intent, so its
		// extras reach the new screen; the cast is unchecked, hence the suppression.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	private static String page(Activity a, int web) throws Exception {
		WebView w = (WebView) a.findViewById(web);
		// Polls until the WebView has been given HTML through loadDataWithBaseURL; a page loaded
		// only by URL would never end this wait.
		StandIn.until(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
		return shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	private static void search(Activity a, int button) throws Exception {
		View b = a.findViewById(button);
		// Polls until the button is enabled, then clicks it.
		StandIn.until(() -> b.isEnabled());
		b.performClick();
	}

	private static String firstRow(Activity a, int table) throws Exception {
		TableLayout t = (TableLayout) a.findViewById(table);
		StandIn.until(() -> t.getChildCount() > 0);
		TableRow r = (TableRow) t.getChildAt(0);
		// Joins the text of each cell with a trailing bar, e.g. cells a, b, c give "a|b|c|"; every
		// cell must be a TextView or the cast fails.
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < r.getChildCount(); i++) {
			s.append(((TextView) r.getChildAt(i)).getText()).append('|');
		}
		return s.toString();
	}

	@Test
	public void studyRecordsShowStatusAndRegistration() throws Exception {
		// The study-record page must hold a row whose course cell is followed by a score of 85;
		// the next open(0, ...) stays on the same tab for the registration page.
		assertTrue(page(open(R.id.student_radio_educational_query, R.id.common_query_two_bnt1), R.id.commonquery_net_view_web).contains("计算机基础</td><td>85"));
		assertTrue(page(open(0, R.id.common_query_two_bnt2), R.id.commonquery_net_view_web).contains("北京学习中心"));
	}

	@Test
	public void teachingShowsPlanAndCalendar() throws Exception {
		assertTrue(page(open(R.id.student_radio_teaching_management, R.id.common_query_two_bnt2), R.id.commonquery_net_view_web).contains("教学计划"));
		// The calendar is drawn in a different WebView id from the plan page, so page() is given
		// that id.
		String calendar = page(open(0, R.id.common_query_two_bnt1), R.id.ylcx_view_web);
		assertTrue(calendar.contains("期中考试") && calendar.contains("7月5日至7月6日期末考试"));
	}

	@Test
	public void feesShowAccountSpendingAndDueAndPayingIsNotDone() throws Exception {
		// With tab 0 both buttons belong to the opening tab, which holds the fee pages.
		assertTrue(page(open(0, R.id.common_query_two_bnt2), R.id.commonquery_net_view_web).contains("教材费"));
		Activity account = open(0, R.id.common_query_two_bnt1);
		assertTrue(page(account, R.id.student_moneybaseinfo_view_web).contains("余额 650.00"));
		TextView fee = (TextView) account.findViewById(R.id.student_moneybaseinfo_view_tx_fee);
		StandIn.until(() -> fee.getText().length() > 0);
		assertEquals("1200.00元", fee.getText().toString());
		// Paying goes through the AliPay class in the stubs, which answers unpaid unless
		// answerPaid(true) was called, so the screen's toast reports the payment as not done.
		account.findViewById(R.id.student_moneybaseinfo_view_pay).performClick();
		StandIn.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paymentAnswerIsMappedToItsMessage() {
		String order = new ApliInfoHelp().getOrderInfo("1200.00");
		assertTrue(order.contains("total_fee=\"1200.00\""));
		// Result turns the status in the pay() answer into a message: the default answer carries
		// status 6001 and gives 支付未完成.
		assertEquals("支付未完成", new Result(new AliPay(null, null).pay(order)).getResult());
		// answerPaid is static, so it is reset in finally; otherwise later tests that pay would
		// get a paid answer.
		AliPay.answerPaid(true);
		try {
			assertEquals("支付成功", new Result(new AliPay(null, null).pay(order)).getResult());
		} finally {
			AliPay.answerPaid(false);
		}
	}

	/** Opens a course of the list (group 0 selected, 1 selectable) and presses the dialog's submit button. */
	private static void choose(FragmentActivity a, ExpandableListView list, int group) throws Exception {
		// Flat positions count visible group and child rows and assume both groups are expanded:
		// with one child under group 0, child 0 of group 1 is at flat position 3 (group 0, its
		// child, group 1, then this child).
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
		list.performItemClick(list.getChildAt(flat), flat, 0);
		shadowOf(a.getMainLooper()).idle();
		// Once the looper has run, the tap's DialogFragment is found under the tag "dialog", and
		// its submit button sends the choice.
		DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
		d.getView().findViewById(R.id.course_select_dialog_view_bt_submit).performClick();
	}

	private static ExpandableListView courses(FragmentActivity a, int selected, int selectable) throws Exception {
		ExpandableListView list = (ExpandableListView) a.findViewById(R.id.student_query_xk_list);
		// Ends only when the adapter exists and groups 0 and 1 hold the expected selected and
		// selectable counts, so the call both checks the list and waits for a reload.
		StandIn.until(() -> {
			ExpandableListAdapter e = list.getExpandableListAdapter();
			return e != null && e.getChildrenCount(0) == selected && e.getChildrenCount(1) == selectable;
		});
		return list;
	}

	@Test
	public void courseSelectionSelectsAndDropsAndTheStandInKeepsIt() throws Exception {
		FragmentActivity sel = (FragmentActivity) open(R.id.student_radio_test_management, R.id.student_chaxun_ksgl_view_btxk);
		// Starting from 1 selected and 2 selectable, choosing from group 1 moves the counts to 2
		// and 1.
		choose(sel, courses(sel, 1, 2), 1);
		StandIn.until(() -> "选课成功".equals(ShadowToast.getTextOfLatestToast()));
		courses(sel, 2, 1);
		// A freshly opened screen shows the same 2 and 1, so the change outlived the first screen;
		// choosing from group 0 then drops it and restores 1 and 2.
		FragmentActivity again = (FragmentActivity) open(0, R.id.student_chaxun_ksgl_view_btxk);
		choose(again, courses(again, 2, 1), 0);
		StandIn.until(() -> "退选成功".equals(ShadowToast.getTextOfLatestToast()));
		courses(again, 1, 2);
	}

	@Test
	public void examsShowChoicesResultsAndSeat() throws Exception {
		Activity choices = open(R.id.student_radio_test_management, R.id.student_chaxun_ksgl_view_btxkxx);
		search(choices, R.id.student_xkxx_view_btcx);
		assertEquals("1001|高等数学|S1001|闭卷|2014-03-22 09:00|是|", firstRow(choices, R.id.xkxx_mytable));

		Activity results = open(0, R.id.student_chaxun_ksgl_view_btcjcx);
		// The two spinners are set to positions 3 and 2 only after the query button is enabled;
		// the page must then show a score of 52 for the course.
		StandIn.until(() -> results.findViewById(R.id.student_cjcx_view_btcx).isEnabled());
		((Spinner) results.findViewById(R.id.student_cjcx_view_sp_kcnr)).setSelection(3);
		((Spinner) results.findViewById(R.id.student_cjcx_view_sp_sfjg)).setSelection(2);
		search(results, R.id.student_cjcx_view_btcx);
		assertTrue(page(results, R.id.student_cjcx_view_web).contains("数据结构</td><td>52"));

		Activity room = open(0, R.id.student_chaxun_ksgl_view_btkcxx);
		search(room, R.id.student_kcxk_view_btcx);
		assertTrue(firstRow(room, R.id.mytable).startsWith("2014年3月考试|高等数学|北京学习中心考场|"));
	}

	/**
	 * Takes the same route as open() to the course-selection button, but returns the
	 * ActivityController so the test can drive the screen's lifecycle.
	 */
	private ActivityController<CourseSelectManagerActivity> courseSelection() throws Exception {
		q.findViewById(R.id.student_radio_test_management).performClick();
		shadowOf(q.getMainLooper()).idle();
		q.findViewById(R.id.student_chaxun_ksgl_view_btxk).performClick();
		return Robolectric.buildActivity(CourseSelectManagerActivity.class, shadowOf(q).getNextStartedActivity()).setup();
	}

	@Test
	public void courseSelectionWhoseReloadFailsKeepsTheShownCoursesTappable() throws Exception {
		ActivityController<CourseSelectManagerActivity> c = courseSelection();
		ExpandableListView list = courses(c.get(), 1, 2);
		// With the server stopped, the reload on restart fails, and the test waits for the
		// screen's network_error toast.
		standIn.server.stop();
		c.pause().stop().restart().resume();
		StandIn.until(() -> c.get().getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
		// The list reference was taken before the failed reload; tapping must still open the
		// dialog for the course already shown in group 1.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
		list.performItemClick(list.getChildAt(flat), flat, 0);
		shadowOf(q.getMainLooper()).idle();
		DialogFragment d = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("dialog");
		assertEquals("大学英语", d.getArguments().getString("courseName"));
	}

	@Test
	public void courseSelectionLeftWhileAnAddRunsHandlesNoReply() throws Throwable {
		ActivityController<CourseSelectManagerActivity> c = courseSelection();
		ExpandableListView list = courses(c.get(), 1, 2);
		// Workers.of runs the block with the server, and its string form must be "[]", an empty
		// report; the block taps submit and destroys the screen right away, while the add request
		// may still be running.
		assertEquals("[]", Workers.of(standIn.server, () -> {
			choose(c.get(), list, 1);
			c.pause().stop().destroy();
		}).toString());
		// Drains the main looper so that any reply posted to it runs now.
		shadowOf(q.getMainLooper()).idle();
		// the reply is not handled: it would show its toast and the wait dialog on the dead screen
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void resultQueryLeftBeforeItsListsLoadDoesNotCrash() throws Throwable {
		// Destroys the result-query screen right after setup, while its lists may still be
		// loading.
		assertEquals("[]", Workers.of(standIn.server, () -> Robolectric.buildActivity(TestResultQueryActivity.class).setup().destroy()).toString());
	}

	/** Searches with the spinner's choice and waits for the answer. */
	private static TableLayout searchFor(Activity a, int spinner, int choice, int button, int table) throws Exception {
		StandIn.until(() -> a.findViewById(button).isEnabled());
		((Spinner) a.findViewById(spinner)).setSelection(choice);
		a.findViewById(button).performClick();
		// Waits for the dialog to close rather than for rows, since the expected answer may have
		// no rows.
		StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		return (TableLayout) a.findViewById(table);
	}

	@Test
	public void examSearchesWithNoRowsClearTheRowsOfTheLastChoice() throws Exception {
		Activity room = open(R.id.student_radio_test_management, R.id.student_chaxun_ksgl_view_btkcxx);
		// Spinner position 0 gives one row and position 1 none; the zero count shows that the row
		// from the first search was removed.
		assertEquals(1, searchFor(room, R.id.student_kcxk_view_sp_kspc, 0, R.id.student_kcxk_view_btcx, R.id.mytable).getChildCount());
		assertEquals(0, searchFor(room, R.id.student_kcxk_view_sp_kspc, 1, R.id.student_kcxk_view_btcx, R.id.mytable).getChildCount());
		Activity choices = open(0, R.id.student_chaxun_ksgl_view_btxkxx);
		assertEquals(1, searchFor(choices, R.id.student_xkxx_view_sp_kspc, 0, R.id.student_xkxx_view_btcx, R.id.xkxx_mytable).getChildCount());
		assertEquals(0, searchFor(choices, R.id.student_xkxx_view_sp_kspc, 1, R.id.student_xkxx_view_btcx, R.id.xkxx_mytable).getChildCount());
	}
}
