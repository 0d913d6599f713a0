/*
 * Keeps the Application in a static field so that static helpers such as isDebuggable can reach
 * it. setApplication must be called before they are used.
 */
package app.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AppHolder {

	public static final AppHolder instance = new AppHolder();

	public static Application application;

	public final void setApplication(Application app) {
		Intrinsics.checkNotNullParameter(app, "application");
		application = app;
	}

	public static final boolean isDebuggable() {
		ApplicationInfo applicationInfo;
		int flags;
		Application app = application;
		// With no application set, or no ApplicationInfo, flags stay 0 and the app reads as not
		// debuggable.
		if (app == null || (applicationInfo = app.getApplicationInfo()) == null) {
			flags = 0;
		} else {
			flags = applicationInfo.flags;
		}
		return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
