package com.albeto.ycjy.ui.student;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.activity.commoncourse.CourseTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
	@Rule public StandIn standIn = new StandIn();

	static void dump(View v, String ind) {
		String s = ind + v.getClass().getSimpleName() + (v.getVisibility() != 0 ? "(hidden)" : "");
		if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
		System.out.println(s);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}

	@Test
	public void homework() throws Exception {
		new User().login("2013001", "123456");
		AlbetoApplication.getInstance().setLogined(true);
		AlbetoApplication.getInstance().setCourseCode("1001");
		AlbetoApplication.getInstance().setCourseName("高等数学");
		Intent i = new Intent(AlbetoApplication.getInstance(), CourseTabActivity.class).putExtra("TabName", 13);
		CourseTabActivity a = Robolectric.buildActivity(CourseTabActivity.class, i).setup().get();
		for (int k = 0; k < 50; k++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
		dump(a.getWindow().getDecorView(), "");
	}
}
