package com.albeto.ycjy.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.commoncourse.CourseTabActivity;
import com.albeto.ycjy.ui.activity.student.navigation.StudentMainTabViewActivity;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import schoolstub.SchoolServer;

/** How a student reaches the course screens: login, 课程学习, a course of the list, an entry of the course page. */
final class StudentScreens {
	/** 张三 studies 1001 and 1002 (统考), 1004 (在修), 1003 (已修); 王五 studies 1001 (在修). */
	static final String ZHANGSAN = "2013001", WANGWU = "2013003";

	static void login(String id) {
		new User().login(id, "123456");
		AlbetoApplication.getInstance().setLogined(true);
	}

	/** The navigation screen's 课程学习: the tab activity on the course list, loaded. */
	static Activity courseList(String id) throws Exception {
		login(id);
		StudentNavigationActivity nav = Robolectric.buildActivity(StudentNavigationActivity.class).setup().get();
		nav.findViewById(R.id.student_nagivation_courselearning_ib).performClick();
		Activity tabs = started(nav, StudentMainTabViewActivity.class);
		StandIn.until(() -> list(tabs) != null && list(tabs).getExpandableListAdapter().getGroupCount() == 4 && loaded());
		return tabs;
	}

	static ExpandableListView list(Activity tabs) {
		return (ExpandableListView) tabs.findViewById(R.id.student_course_learning_elv);
	}

	/** Opens the group and taps its course as the student does. */
	static void tapCourse(Activity tabs, int group, int child) {
		ExpandableListView lv = list(tabs);
		// The group must be expanded first: its children get flat positions only then, so the
		// child's is computed after.
		lv.performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
		int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		// The child is clicked with a view drawn by the adapter, as a real tap would pass one.
		lv.performItemClick(lv.getAdapter().getView(flat, null, lv), flat, child);
	}

	/** The student's first 在修 course, its page loaded, then the entry tapped: the tab activity it opens. */
	static CourseTabActivity courseTab(String id, int entry) throws Exception {
		return openingCourseTab(id, entry).get();
	}

	/** As courseTab, with the controller that drives the tab activity's life. */
	static ActivityController<CourseTabActivity> openingCourseTab(String id, int entry) throws Exception {
		Activity tabs = courseList(id);
		// Group 1 is 在修; its first course is the one opened.
		tapCourse(tabs, 1, 0);
		StandIn.until(() -> tabs.findViewById(entry) != null && loaded());
		tabs.findViewById(entry).performClick();
		return starting(tabs, CourseTabActivity.class);
	}

	/** Each shown tab of a bar is a label with no radio circle, on two lines at most. */
	static void labelsShow(int bar, Activity a) {
		// Idling lets the bar lay out, so each button has a text layout to count lines on.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup g = (ViewGroup) a.findViewById(bar);
		for (int i = 0; i < g.getChildCount(); i++) {
			RadioButton rb = (RadioButton) g.getChildAt(i);
			// Hidden tabs are exempt; && binds before ||.
			assertTrue(rb.getText().toString(), rb.getVisibility() != View.VISIBLE || rb.getButtonDrawable() == null && rb.getLayout().getLineCount() <= 2);
		}
	}

	/** No progress dialog is up any more: the screen has its answer. */
	static boolean loaded() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only the latest dialog counts; no dialog at all means loaded.
		return d == null || !d.isShowing();
	}

	/** The activity that `from` asked to start, created and shown. */
	static <T extends Activity> T started(Activity from, Class<T> c) {
		return starting(from, c).get();
	}

	static <T extends Activity> ActivityController<T> starting(Activity from, Class<T> c) {
		// Taking the intent consumes it, so each started activity is matched once; a different
		// class fails the test.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup();
	}

	/** A finger drags the list down (more from the start) or up (more from the end) and lets go. */
	static void pull(View list, boolean fromEnd) {
		long t = SystemClock.uptimeMillis();
		// 15 moves of 40 pixels: a 600 pixel drag over 150 ms, let go at 200 ms; a negative step
		// drags upward.
		float x = list.getWidth() / 2f, y = list.getHeight() / 2f, step = fromEnd ? -40 : 40;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 15; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 15 * step, 0));
	}

	/** The records the stand-in keeps in a table, as the app has left them (what no screen reads back). */
	@SuppressWarnings("unchecked")
	static List<Map<String, String>> records(StandIn standIn, String table) throws Exception {
		Field data = SchoolServer.class.getDeclaredField("data");
		data.setAccessible(true);
		Method rows = data.getType().getDeclaredMethod("rows", String.class);
		rows.setAccessible(true);
		return (List<Map<String, String>>) rows.invoke(data.get(standIn.server), table);
	}

	/** The texts of every row of a list, one row a line (the pull-to-refresh list's empty header and footer left out). */
	static String rows(AdapterView<?> lv) {
		Adapter a = lv.getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.getCount(); i++) {
			String t = texts(a.getView(i, null, lv));
			b.append(t.isEmpty() ? "" : t + "\n");
		}
		return b.toString();
	}

	/** The texts shown under a view, space-separated. */
	static String texts(View v) {
		// Views that are gone or invisible add nothing, along with all their children.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		// Buttons and radio buttons are TextViews, so their labels such as 返回 and 下载 are included.
		if (v instanceof TextView) {
			return ((TextView) v).getText() + " ";
		}
		StringBuilder b = new StringBuilder();
		// A view that is neither a TextView nor a ViewGroup, such as an image, adds nothing.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			b.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return b.toString();
	}
}
