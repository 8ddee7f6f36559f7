package com.albeto.ycjy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.ui.activity.LoginActivity;
import com.albeto.ycjy.ui.activity.LogoutActivity;
import com.albeto.ycjy.ui.activity.MainTabViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, logout and leaving the app, through their screens and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {
	@Rule
	public StandIn standIn = new StandIn();

	private static void login(Activity a, String id, String pw) {
		((EditText) a.findViewById(R.id.login_edittext_id)).setText(id);
		((EditText) a.findViewById(R.id.login_edittext_pw)).setText(pw);
		touch(a.findViewById(R.id.login_bt_login));
	}

	/**
	 * The view gets ACTION_DOWN then ACTION_UP at point 0,0 through dispatchTouchEvent, as a
	 * finger would, rather than through performClick.
	 */
	private static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/**
	 * Confirms the latest dialog, then runs the main looper so the work it posts is done before
	 * the asserts.
	 */
	private static void clickPositive() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void wrongThenRightPasswordRemembersTheLogin() throws Exception {
		Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login(a, "t001", "bad");
		// A wrong password brings up an alert. answered ignores the progress dialog, so the wait
		// ends only when the real answer appears.
		StandIn.until(StandIn::answered);
		assertEquals(a.getString(R.string.login_pwerror), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(AlbetoApplication.getInstance().isLogined());

		// Auto-login is ticked before the right password is tried, and the test then expects both
		// savepwflg and atuoflg to be saved along with the id and password.
		a.findViewById(R.id.login_checkbox_autologin).performClick();
		login(a, "t001", "123456");
		// A successful login finishes the login screen, which is the sign to wait for.
		StandIn.until(a::isFinishing);
		assertTrue(AlbetoApplication.getInstance().isLogined());
		SharedPreferences p = a.getSharedPreferences("userDatabase", 0);
		assertTrue(p.getBoolean("savepwflg", false) && p.getBoolean("atuoflg", false));
		assertEquals("t001", p.getString("userid", ""));
		assertEquals("123456", p.getString("userpw", ""));

		// A fresh login screen reads the saved preferences back into the id field and the
		// checkbox.
		Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("t001", ((EditText) again.findViewById(R.id.login_edittext_id)).getText().toString());
		assertTrue(((CheckBox) again.findViewById(R.id.login_checkbox_autologin)).isChecked());
	}

	@Test
	public void serverDownShowsTheNetworkError() throws Exception {
		standIn.server.stop();
		Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login(a, "2013001", "123456");
		// With the server stopped, the app shows a network-error toast and stays on the login
		// screen.
		StandIn.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void logoutAsksThenLogsOut() throws Exception {
		Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login(a, "2013001", "123456");
		StandIn.until(a::isFinishing);
		AlbetoApplication.getInstance().setVersionChecked(true);
		Activity main = Robolectric.buildActivity(MainTabViewActivity.class, new Intent().putExtra("viewIndex", "main")).setup().get();
		touch(main.findViewById(R.id.land_imagebt_set));
		Intent set = shadowOf(main).getNextStartedActivity();
		// The touch starts exactly one activity; the second call finding none shows that it did
		// not start twice.
		assertNull(shadowOf(main).getNextStartedActivity());
		LogoutActivity out = Robolectric.buildActivity(LogoutActivity.class, set).setup().get();
		// The logout screen shows the name stored by the login above, together with the role as a
		// word.
		assertEquals("欢迎您，学生 张三", ((TextView) out.findViewById(R.id.logout_view_name)).getText().toString());
		out.findViewById(R.id.logout_view_btlogout).performClick();
		// The logout button opens a confirm dialog, and the looper runs so that dialog exists
		// before clickPositive finds it.
		shadowOf(Looper.getMainLooper()).idle();
		clickPositive();
		assertFalse(AlbetoApplication.getInstance().isLogined());
		assertTrue(out.isFinishing());
	}

	@Test
	public void backOnTheMainScreenAsksToExit() {
		AlbetoApplication.getInstance().setVersionChecked(true);
		Activity main = Robolectric.buildActivity(MainTabViewActivity.class, new Intent().putExtra("viewIndex", "main")).setup().get();
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.exit_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		clickPositive();
		// Confirming exit stops the download service by its action, which ServiceByAction lets
		// Robolectric accept; the test reads the action of the last stopped intent.
		assertEquals("com.albeto.ycjy.mobile.DownloadService", shadowOf(main.getApplication()).getNextStoppedService().getAction());
		assertTrue(main.isFinishing());
	}
}
