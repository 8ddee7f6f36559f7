package com.albeto.ycjy;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The app starts and stops its services by action. Android lets an app that targets SDK 19 do so
 * (it only logs a warning); Robolectric refuses whatever the target, so this does as Android does.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl")
public class ServiceByAction extends ShadowContextImpl {
	@Override
	protected void validateServiceIntent(Intent service) {
		// From Lollipop on, an intent naming only an action is refused, as on a device. Below it
		// the check is skipped and such services start and stop.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
			super.validateServiceIntent(service);
		}
	}
}
