package app.image;

import android.app.Activity;

import td.a_2;
import td.b_2;

public final class PickerLauncher {

    public static final PickerLauncher instance = new PickerLauncher();

    public final void openGalleryPicker(Activity activity) {
        a_2.b(activity)
                .a(b_2.l(), false)
                .b(true)
                .e(1)
                .g(1)
                .k(0.6f)
                .c(new wd.a_2())
                .i(true)
                .f(false)
                .j(3)
                .h(true)
                .d(10)
                .a(true);
    }

    /**
     * Same chain as openGalleryPicker, except that e receives 500 instead of 1.
     */
    public final void openCameraPicker(Activity activity) {
        a_2.b(activity)
                .a(b_2.l(), false)
                .b(true)
                .e(500)
                .g(1)
                .k(0.6f)
                .c(new wd.a_2())
                .i(true)
                .f(false)
                .j(3)
                .h(true)
                .d(10)
                .a(true);
    }
}
