/*
 * Shows or hides the soft keyboard through the system InputMethodManager. Each call does nothing
 * if that service is unavailable.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardKt {

    public static final KeyboardKt instance = new KeyboardKt();

    public static final void hideActivityKeyboard(Activity activity) {
        View view;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View currentFocus = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View stands in so that the hide call still has
        // a view to pass.
        if (currentFocus != null) {
            view = currentFocus;
        } else {
            view = new View(activity);
        }
        hideViewKeyboard(view);
    }

    public static final void hideViewKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void showViewKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (im != null) {
            // The keyboard is requested for this specific view, so the view passed in should be
            // the one that takes input.
            im.showSoftInput(view, 0);
        }
    }
}
