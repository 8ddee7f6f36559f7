/*
 * Runs the student-side course screens in Robolectric against the StandIn server. The
 * StudentScreens helpers open a course tab as a given user, wait on loaded(), read list rows as
 * text and pull refresh lists. Most tests follow one path: open a tab, wait for its list, tap
 * through to a started activity, act, then check the screen or the records StandIn kept. openWork,
 * check, confirm and checked work on the CourseZZYActivity question page, whose option CheckBoxes
 * share one LinearLayout. Several tests stop the server, recycle a row or tear an activity down
 * early to test handling of failed and late answers.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.WJDCContentActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseKCLTDetailActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CoursePublicNewPostActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseTabActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseZXDYContentActivity;
import com.albeto.ycjy.ui.activity.commoncourse.CourseZZYActivity;
import com.albeto.ycjy.ui.activity.student.commonquery.StudentMainTabViewCommonQueryActivity;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.common.UIConstant;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inside a course the student reads from the stand-in and writes back, and sees what was written. */
@RunWith(RobolectricTestRunner.class)
public class CourseWorkTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** Taps the row's action (做作业, 查看答案) in the homework list and opens the homework. */
	private static CourseZZYActivity openWork(CourseTabActivity tab, int row) throws Exception {
		ListView lv = (ListView) tab.findViewById(R.id.course_common_kczy_lv);
		// Waits for more rows than the index and for loaded(), so row is a valid position.
		StandIn.until(() -> lv.getCount() > row && loaded());
		// The row view is built directly from the adapter instead of taken from the list, so rows
		// that are not laid out can still be tapped.
		lv.getAdapter().getView(row, null, lv).findViewById(R.id.course_common_kczy_item_zzy_tv).performClick();
		// started gives the CourseZZYActivity for the tab's next started activity.
		CourseZZYActivity zy = started(tab, CourseZZYActivity.class);
		// Waits again so the questions have loaded before the caller reads them.
		StandIn.until(StudentScreens::loaded);
		return zy;
	}

	/** Taps an entry of the answers list and waits for its first page of answers. */
	private static PullToRefreshListView answers(CourseTabActivity tab, int entry) throws Exception {
		((ListView) tab.findViewById(R.id.course_common_dyjj_lv)).performItemClick(null, entry, entry);
		// The content list only appears in the tab once an entry is opened, so it is looked up
		// after the wait.
		StandIn.until(() -> tab.findViewById(R.id.course_common_dyjj_content_ptrLv) != null && loaded());
		return (PullToRefreshListView) tab.findViewById(R.id.course_common_dyjj_content_ptrLv);
	}

	/**
	 * Option 0 is the first CheckBox, so option 1 reads as B in checked's output.
	 */
	private static void check(CourseZZYActivity zy, int option) {
		((CheckBox) ((LinearLayout) zy.findViewById(R.id.course_zzy_select_ll)).getChildAt(option)).setChecked(true);
	}

	private static void confirm(View button) throws Exception {
		button.performClick();
		// Both save and commit ask first, and the positive button goes ahead.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandIn.until(StudentScreens::loaded);
	}

	/**
	 * Builds a string from the first character of each checked option. A and C checked gives AC,
	 * and nothing checked gives an empty string.
	 */
	private static String checked(CourseZZYActivity zy) {
		LinearLayout ll = (LinearLayout) zy.findViewById(R.id.course_zzy_select_ll);
		String s = "";
		for (int i = 0; i < ll.getChildCount(); i++) {
			s += ((CheckBox) ll.getChildAt(i)).isChecked() ? ((CheckBox) ll.getChildAt(i)).getText().subSequence(0, 1) : "";
		}
		return s;
	}

	@Test
	public void homeworkIsAnsweredSavedSubmittedAndMarked() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_kczy);
		CourseZZYActivity zy = openWork(tab, 0);
		// Reads 1/3: the first of three questions.
		assertEquals("1/3", ((TextView) zy.findViewById(R.id.course_zzy_yeshu)).getText().toString());
		// B on question 1, then A and C on question 2, then the answers are saved.
		check(zy, 1);
		zy.findViewById(R.id.course_zzy_xyt).performClick();
		check(zy, 0);
		check(zy, 2);
		confirm(zy.findViewById(R.id.course_zzy_save));

		// On reopening, each question's saved answers come back.
		zy = openWork(tab, 0);
		assertEquals("B", checked(zy));
		zy.findViewById(R.id.course_zzy_xyt).performClick();
		assertEquals("AC", checked(zy));
		// Returns to question 1 and checks A. The last assertion shows that question 1 then keeps
		// A alone.
		zy.findViewById(R.id.course_zzy_syt).performClick();
		check(zy, 0);
		confirm(zy.findViewById(R.id.course_zzy_commit));
		// A confirmed submit closes the question screen.
		assertTrue(zy.isFinishing());

		// A fresh course tab fetches the list again. Its first row must now show the mark and the
		// view-answers action, and rows(lv) serves as the failure message.
		tab = courseTab(WANGWU, R.id.course_content_kczy);
		ListView lv = (ListView) tab.findViewById(R.id.course_common_kczy_lv);
		StandIn.until(() -> lv.getCount() > 0 && loaded());
		assertTrue(rows(lv), rows(lv).startsWith("第一次作业 在线作业 2099-12-31 67分 可重复提交 查看答案"));
		zy = openWork(tab, 0);
		assertEquals("A", checked(zy));
	}

	@Test
	public void answersOfAnEntryAreListedAndPulledForMore() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_dyjj);
		ListView topics = (ListView) tab.findViewById(R.id.course_common_dyjj_lv);
		StandIn.until(() -> topics.getAdapter() != null);
		// In rows' output, each row's text ends with a space and a newline.
		assertEquals("极限与连续答疑精华 \n导数答疑精华 \n", rows(topics));
		PullToRefreshListView ptr = answers(tab, 0);
		String first = rows(ptr.getRefreshableView());
		assertTrue(first, first.startsWith("张三(学生) 2014-03-01 10:00:00 无穷小与零有什么区别？ \n王老师(老师)"));
		// Asks for more answers. There is no further page, so a no-data toast shows and the rows
		// stay as they were.
		pull(ptr, true);
		StandIn.until(() -> !ptr.isRefreshing());
		assertEquals(tab.getString(R.string.course_dyjj_content_nodate), ShadowToast.getTextOfLatestToast());
		assertEquals(first, rows(ptr.getRefreshableView()));
		// back to the list, and the next entry starts again from its first page
		tab.findViewById(R.id.course_common_dyjj_content_back_bt).performClick();
		StandIn.until(() -> ((ListView) tab.findViewById(R.id.course_common_dyjj_lv)).getAdapter() != null);
		PullToRefreshListView next = answers(tab, 1);
		assertEquals("李四(学生) 2014-03-02 11:00:00 导数的几何意义是什么？ \n", rows(next.getRefreshableView()));
	}

	@Test
	public void forumTopicsAreSearchedRepliedToAndPosted() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_kclt);
		ListView sections = (ListView) tab.findViewById(R.id.course_common_kclt_lv);
		StandIn.until(() -> sections.getCount() == 2 && loaded());
		// The totals header reads 2 sections, 3 topics and 4 posts.
		assertEquals("2个版块/3个主题/4个帖子", ((TextView) tab.findViewById(R.id.course_common_kclt_zongshu_tv)).getText().toString());
		sections.performItemClick(null, 1, 1);
		StandIn.until(() -> tab.findViewById(R.id.course_common_kclt_content_lv) != null && loaded());
		PullToRefreshListView topics = (PullToRefreshListView) tab.findViewById(R.id.course_common_kclt_content_lv);
		assertTrue(rows(topics.getRefreshableView()), rows(topics.getRefreshableView()).startsWith("极限的定义怎么理解 作者: 张三 回复/阅读  1/30"));
		((TextView) tab.findViewById(R.id.course_common_kclt_content_search_et)).setText("极限");
		tab.findViewById(R.id.course_common_kclt_content_search_bt).performClick();
		StandIn.until(StudentScreens::loaded);
		// The regex allows exactly one row: the topic that matches the search.
		assertTrue(rows(topics.getRefreshableView()), rows(topics.getRefreshableView()).matches("极限的定义怎么理解 [^\\n]*\n"));

		topics.getRefreshableView().performItemClick(null, 1, 0);
		CourseKCLTDetailActivity detail = started(tab, CourseKCLTDetailActivity.class);
		StandIn.until(StudentScreens::loaded);
		detail.findViewById(R.id.course_common_kclt_detail_reply_bt).performClick();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) shadowOf(ad).getView()).setText("我明白了");
		// In this dialog the negative button sends the reply. The posts list must then show it,
		// prefixed with the topic title.
		ad.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		PullToRefreshListView posts = (PullToRefreshListView) detail.findViewById(R.id.course_common_kclt_detail_lv);
		StandIn.until(() -> rows(posts.getRefreshableView()).contains("回复：极限的定义怎么理解 我明白了"));

		tab.findViewById(R.id.course_common_kclt_content_public_new_post_bt).performClick();
		CoursePublicNewPostActivity post = started(tab, CoursePublicNewPostActivity.class);
		((TextView) post.findViewById(R.id.course_common_kclt_public_post_content_et)).setText("求几道极限习题");
		post.findViewById(R.id.course_common_kclt_public_bt_post).performClick();
		// A post with content but no title is refused with a dialog.
		assertEquals(tab.getString(R.string.alertdialog_public_post_limit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		((TextView) post.findViewById(R.id.course_common_kclt_pubilc_post_title_et)).setText("极限习题");
		post.findViewById(R.id.course_common_kclt_public_bt_post).performClick();
		StandIn.until(post::isFinishing);
		// Refreshes from the top so the new post shows, with the WANGWU user as author.
		pull(topics, false);
		StandIn.until(() -> rows(topics.getRefreshableView()).contains("极限习题 作者: 王五"));
	}

	@Test
	public void onlineAnsweringRecordsAttendanceAndShowsWhatWasSaid() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_zxdy);
		StandIn.until(() -> tab.findViewById(R.id.course_common_zxdy_enter_bt) != null && loaded());
		assertTrue(texts(tab.getWindow().getDecorView()).contains("高等数学在线答疑 主讲教师 : 王老师 19:00-21:00 进入答疑 "));
		tab.findViewById(R.id.course_common_zxdy_enter_bt).performClick();
		CourseZXDYContentActivity talk = started(tab, CourseZXDYContentActivity.class);
		StandIn.until(StudentScreens::loaded);
		// Entering must have recorded attendance for course 1001 among StandIn's attend records.
		assertEquals("1001", records(standIn, "attend").get(0).get("course"));
		talk.findViewById(R.id.course_common_zxdy_content_reply_bt).performClick();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) shadowOf(ad).getView()).setText("老师，洛必达法则何时能用？");
		ad.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ListView lv = ((PullToRefreshListView) talk.findViewById(R.id.course_common_zxdy_lv)).getRefreshableView();
		StandIn.until(() -> rows(lv).contains("老师，洛必达法则何时能用？"));
		// The student's own line carries the current time, so only its shape is matched. The
		// teacher's line is fixed text.
		assertTrue(rows(lv).matches("(?s).*王五\\(学生\\) [0-9:]+ 老师，洛必达法则何时能用？.*") && rows(lv).contains("王老师(老师) 19:00:00 同学们好"));
	}

	@Test
	public void courseSurveyIsAnsweredAndKeptByTheStandIn() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_kcdc);
		StandIn.until(() -> tab.findViewById(R.id.course_common_kcdc_lv) != null && loaded());
		ListView lv = (ListView) tab.findViewById(R.id.course_common_kcdc_lv);
		assertEquals("高等数学课程调查 \n", rows(lv));
		lv.performItemClick(null, 0, 0);
		WJDCContentActivity wj = started(tab, WJDCContentActivity.class);
		StandIn.until(StudentScreens::loaded);
		// Committing with a question left unanswered shows the not-all-answered message.
		wj.findViewById(R.id.course_wjdc_commit).performClick();
		assertEquals(wj.getString(R.string.wjdc_not_answer_all), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Moves to the next question, picks B, and commits again.
		wj.findViewById(R.id.course_wjdc_xyt).performClick();
		((CheckBox) ((LinearLayout) wj.findViewById(R.id.course_wjdc_select_ll)).getChildAt(1)).setChecked(true);
		wj.findViewById(R.id.course_wjdc_commit).performClick();
		StandIn.until(() -> wj.getString(R.string.wjdc_answer_all).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandIn.until(wj::isFinishing);
		// There is exactly one record. The list's brackets are stripped so the single map can be
		// compared as text.
		assertEquals("{user=2013003, survey=302, question=1, answer=B, course=1001}", records(standIn, "surveyans").toString().replaceAll("^\\[|\\]$", ""));
	}

	@Test
	public void schoolSurveyFromCommonQueriesTakesEveryKindOfAnswer() throws Exception {
		// This school survey is reached through the common-queries screen rather than through a
		// course.
		login(ZHANGSAN);
		StudentNavigationActivity nav = Robolectric.buildActivity(StudentNavigationActivity.class).setup().get();
		nav.findViewById(R.id.student_nagivation_common_query_ib).performClick();
		StudentMainTabViewCommonQueryActivity queries = started(nav, StudentMainTabViewCommonQueryActivity.class);
		queries.findViewById(R.id.student_radio_questionnaire).performClick();
		StandIn.until(() -> queries.findViewById(R.id.student_questionnaire_view_list) != null && loaded());
		ListView lv = (ListView) queries.findViewById(R.id.student_questionnaire_view_list);
		assertEquals("教学满意度调查 \n", rows(lv));
		lv.performItemClick(null, 0, 0);
		WJDCContentActivity wj = started(queries, WJDCContentActivity.class);
		StandIn.until(StudentScreens::loaded);
		LinearLayout ll = (LinearLayout) wj.findViewById(R.id.course_wjdc_select_ll);
		// Question 1 takes A alone, question 2 takes A and C, and question 3 takes free text typed
		// into its first child.
		wj.findViewById(R.id.course_wjdc_xyt).performClick();
		((CheckBox) ll.getChildAt(0)).setChecked(true);
		wj.findViewById(R.id.course_wjdc_xyt).performClick();
		((CheckBox) ll.getChildAt(0)).setChecked(true);
		((CheckBox) ll.getChildAt(2)).setChecked(true);
		wj.findViewById(R.id.course_wjdc_xyt).performClick();
		((TextView) ll.getChildAt(0)).setText("多开面授课");
		wj.findViewById(R.id.course_wjdc_commit).performClick();
		StandIn.until(() -> wj.getString(R.string.wjdc_answer_all).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		String kept = "";
		for (Map<String, String> a : records(standIn, "surveyans")) {
			// The course value is appended straight after the answer. The expected text has
			// nothing there, so course must be an empty string, because a missing key would add
			// the text null.
			kept += a.get("question") + "=" + a.get("answer") + a.get("course") + " ";
		}
		assertEquals("1=A 2=AC 3=多开面授课 ", kept);
	}

	@Test
	public void leavingTheForumBeforeItsSectionsCome() throws Exception {
		ActivityController<CourseTabActivity> c = openingCourseTab(WANGWU, R.id.course_content_kczy);
		// A copy of the launch Intent, kept for reopening after the activity is destroyed.
		Intent open = new Intent(c.get().getIntent());
		StandIn.until(StudentScreens::loaded);
		c.get().findViewById(R.id.course_common_tab_kclt).performClick();
		// Runs the tab switch now so the forum's request goes out before teardown.
		c.get().getSupportFragmentManager().executePendingTransactions();
		// The activity is torn down while the forum's sections are still on their way.
		c.pause().stop().destroy();
		// the forum opened again: the first answer has come by the time this one has
		open.putExtra("TabName", UIConstant.KCLT);
		CourseTabActivity again = Robolectric.buildActivity(CourseTabActivity.class, open).setup().get();
		ListView sections = (ListView) again.findViewById(R.id.course_common_kclt_lv);
		// The reopened forum must still fill in both sections.
		StandIn.until(() -> sections.getCount() == 2 && loaded());
	}

	@Test
	public void pastDeadlineHomeworkOffersNoActionInARecycledRow() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_kczy);
		ListView lv = (ListView) tab.findViewById(R.id.course_common_kczy_lv);
		StandIn.until(() -> lv.getCount() == 3 && loaded());
		// Row 0's view is passed as convertView for row 2, the way a scrolling list recycles it,
		// so whatever row 0 set on its action must be cleared for the past-deadline row.
		View row = lv.getAdapter().getView(2, lv.getAdapter().getView(0, null, lv), lv);
		assertTrue(rows(lv), texts(row).startsWith("期中自测 "));
		TextView action = (TextView) row.findViewById(R.id.course_common_kczy_item_zzy_tv);
		action.performClick();
		// The action text is empty, and tapping it starts nothing.
		assertEquals("", action.getText().toString());
		assertNull(shadowOf(tab).getNextStartedActivity());
	}

	@Test
	public void homeworkListResumedWhileLoadingLeavesNoDialogUp() throws Exception {
		ActivityController<CourseTabActivity> c = openingCourseTab(WANGWU, R.id.course_content_kczy);
		// Pauses and resumes while the list is loading. The dialog seen after the first resume
		// must be closed by the end, even after a second resume.
		c.pause().resume();
		Dialog first = ShadowDialog.getLatestDialog();
		c.pause().resume();
		StandIn.until(() -> ((ListView) c.get().findViewById(R.id.course_common_kczy_lv)).getCount() == 3 && loaded());
		assertFalse(first.isShowing());
	}

	@Test
	public void homeworkWithSomeSavedAnswersTakesAnswersToTheOthers() throws Exception {
		// A saved answer, B for question 1 of work 501, is added to StandIn's records before
		// opening. The page starts with B, and question 2 still takes a new answer.
		Map<String, String> saved = new HashMap<>(Map.of("user", WANGWU, "work", "501", "quesCode", "1", "quesType", "1", "answer", "B"));
		records(standIn, "answer").add(saved);
		CourseZZYActivity zy = openWork(courseTab(WANGWU, R.id.course_content_kczy), 0);
		assertEquals("B", checked(zy));
		zy.findViewById(R.id.course_zzy_xyt).performClick();
		check(zy, 0);
		assertEquals("A", checked(zy));
	}

	@Test
	public void homeworkThatFailsToLoadOffersNoNextQuestionNorSave() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_kczy);
		ListView lv = (ListView) tab.findViewById(R.id.course_common_kczy_lv);
		StandIn.until(() -> lv.getCount() > 0 && loaded());
		// The list loads first and only then does the server stop, so only the homework's own
		// questions fail.
		standIn.server.stop();
		CourseZZYActivity zy = openWork(tab, 0);
		StandIn.until(() -> zy.getString(R.string.get_netinfo_fail).equals(ShadowToast.getTextOfLatestToast()));
		zy.findViewById(R.id.course_zzy_xyt).performClick();
		// With no questions loaded, save and commit stay invisible even after the next-question
		// tap.
		assertEquals(View.INVISIBLE, zy.findViewById(R.id.course_zzy_save).getVisibility());
		assertEquals(View.INVISIBLE, zy.findViewById(R.id.course_zzy_commit).getVisibility());
	}

	@Test
	public void homeworkWithoutQuestionsOpens() throws Exception {
		// Adds a fourth homework to course 1001 with an empty url. It is opened at index 3.
		records(standIn, "homework").add(new HashMap<>(Map.of("course", "1001", "workCode", "504", "workName", "第三次作业", "ismustdo", "1",
				"repeatSubmit", "1", "type", "0", "endTime", "2099-12-31", "url", "", "examType", "1")));
		CourseZZYActivity zy = openWork(courseTab(WANGWU, R.id.course_content_kczy), 3);
		assertEquals("第三次作业", ((TextView) zy.findViewById(R.id.course_common_zzy_title_tv)).getText().toString());
		// No options are shown, so nothing is checked.
		assertEquals("", checked(zy));
	}

	@Test
	public void answersPageThatCameBackEmptyIsAskedForAgain() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_dyjj);
		ListView topics = (ListView) tab.findViewById(R.id.course_common_dyjj_lv);
		StandIn.until(() -> topics.getAdapter() != null);
		PullToRefreshListView ptr = answers(tab, 1);
		// The first pull on entry 1 finds nothing more.
		pull(ptr, true);
		StandIn.until(() -> !ptr.isRefreshing());
		// Twenty messages, numbered 2 to 21, are added after that empty page.
		for (int i = 2; i <= 21; i++) {
			records(standIn, "dyjjmsg").add(new HashMap<>(Map.of("code", "802", "name", "李四", "role", "5", "content", "问题" + i, "time", "2014-03-03 11:00:00")));
		}
		pull(ptr, true);
		StandIn.until(() -> !ptr.isRefreshing());
		// The page that came back empty is asked for again rather than skipped. The one original
		// message plus the 20 added makes 21, and the list must read just the 21st.
		assertEquals("李四(学生) 2014-03-03 11:00:00 问题21 \n", rows(ptr.getRefreshableView()));
	}

	@Test
	public void onlineAnsweringPulledDownWhileOfflineStopsRefreshing() throws Exception {
		CourseTabActivity tab = courseTab(WANGWU, R.id.course_content_zxdy);
		StandIn.until(() -> tab.findViewById(R.id.course_common_zxdy_enter_bt) != null && loaded());
		tab.findViewById(R.id.course_common_zxdy_enter_bt).performClick();
		CourseZXDYContentActivity talk = started(tab, CourseZXDYContentActivity.class);
		StandIn.until(StudentScreens::loaded);
		PullToRefreshListView ptr = (PullToRefreshListView) talk.findViewById(R.id.course_common_zxdy_lv);
		standIn.server.stop();
		// Pulls down from the top while the server is stopped.
		pull(ptr, false);
		StandIn.until(() -> talk.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
		// The failed refresh must end the refreshing state.
		assertFalse(ptr.isRefreshing());
	}
}
