package com.albeto.ycjy.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.StandIn;
import com.albeto.ycjy.info.ResultInfo.LogInResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login job through User.login, as the app calls it, against the stand-in's records. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void loginChecksThePasswordAndStoresNameAndRole() {
		LogInResult ok = new User().login("2013001", "123456");
		assertTrue(ok.isSuccess() && ok.isLogined());
		assertEquals("张三", AlbetoApplication.getInstance().getUserInfoOfName());
		assertEquals("5", AlbetoApplication.getInstance().getUserInfoOfRole());

		// isSuccess means the service answered at all, while isLogined is the result of the
		// password check.
		LogInResult wrong = new User().login("t001", "bad");
		assertTrue(wrong.isSuccess());
		assertFalse(wrong.isLogined());
	}

	@Test
	public void loginReportsNoSuccessWhenTheServiceIsDown() {
		// Stopping the server before the call leaves the proxy pointing at a closed port, so the
		// request fails.
		standIn.server.stop();
		LogInResult down = new User().login("2013001", "123456");
		assertFalse(down.isSuccess());
		assertFalse(down.isLogined());
	}
}
