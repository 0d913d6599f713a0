/*
 * Adjusts the system bars through the decor view's system UI visibility flags: immersive layouts,
 * a light status bar, and a toolbar padded to sit under the status bar.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarKt {

    static {
        new StatusBarKt();
    }

    public static final int getSystemUiFlags(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    public static final void setImmersiveMode(Activity activity, boolean showStatusBar, boolean showNavigationBar) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Both branches keep stable fullscreen layout with sticky immersion. Hiding the status bar
        // adds SYSTEM_UI_FLAG_FULLSCREEN, and hiding navigation adds
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION.
        int flags = showStatusBar ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (!showNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Pass the current flags, such as from getSystemUiFlags. When value is false, the light bit
     * is cleared and LAYOUT_STABLE is ORed in. Below API 23 nothing
     * changes.
     */
    public static final void setLightStatusBar(Activity activity, int flags, boolean value) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int mask = value ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Example: flags 0x500 with value true gives 0x2500. Flags 0x2400 with value false
            // clears 0x2000 and adds 0x100, giving 0x500.
            activity.getWindow().getDecorView().setSystemUiVisibility((value ? flags : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | mask);
        }
    }

    public static final void adjustToolbarForStatusBar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        int currentHeight = toolbar.getLayoutParams().height;
        Context context = toolbar.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int statusBarHeight = ScreenKt.getStatusBarHeight(context);
        // Height and top padding both grow by the status bar height, so the toolbar's content sits
        // below the bar. Each call adds the height again, so calling it twice on one toolbar
        // doubles the offset.
        toolbar.getLayoutParams().height = currentHeight + statusBarHeight;
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
