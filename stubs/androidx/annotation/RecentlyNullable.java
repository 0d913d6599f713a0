/*
 * The Android SDK's compile-time annotation androidx.annotation.RecentlyNullable (it ships in the SDK's android.jar
 * stubs, not in any served artifact nor in Robolectric's runtime jar). No behaviour.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
