/*
 * Wraps Firebase Analytics in a singleton. init stores the FirebaseAnalytics instance in a static
 * field and tags it with the device id that StatsBootstrap resolves, using AppHolder's debuggable
 * flag to choose between the debug id and the release id. logEvent reads that same field, so init
 * must run first.
 */
package app.util;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class Analytics {

	public static final Analytics instance = new Analytics();
	public static final Analytics INSTANCE = instance;

	public static FirebaseAnalytics firebase;
	public final void init(Application application) {
		Intrinsics.checkNotNullParameter(application, "application");

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
		Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(application)");
		firebase = firebaseAnalytics;

		if (firebaseAnalytics == null) {
			Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
			firebaseAnalytics = null;
		}
		firebaseAnalytics.setUserId(StatsBootstrap.getDeviceId(application, AppHolder.isDebuggable()));
	}

	/**
	 * Before init the field is null, so the Kotlin intrinsic throws
	 * UninitializedPropertyAccessException and no event is sent.
	 */
	public void logEvent(String eventName, Bundle bundle) {
		Intrinsics.checkNotNullParameter(eventName, "name");

		FirebaseAnalytics firebaseAnalytics = firebase;

		if (firebaseAnalytics == null) {
			Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
			firebaseAnalytics = null;
		}

		firebaseAnalytics.logEvent(eventName, bundle);
	}

	// Default-argument variant: bit 2 of the mask means no bundle was given.
	public static void logEvent$default(Analytics analytics, String str, Bundle bundle, int i, Object obj) {

		if ((i & 2) != 0) {
			bundle = null;
		}

		analytics.logEvent(str, bundle);
	}
}
