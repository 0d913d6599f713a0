/*
 * Reads the current screen size in pixels from the display metrics, and the status bar height from
 * the platform's status_bar_height dimension resource.
 */
package app.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenKt {

    public static final int getScreenWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getStatusBarHeight(Context c) {
        int statusBarHeight = 0;
        Intrinsics.checkNotNullParameter(c, "<this>");
        int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist. In that case the height stays
        // 0.
        if (resourceId != 0) {
            statusBarHeight = c.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
