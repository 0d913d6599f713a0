/*
 * Configures the Matisse image picker for an activity in two fixed setups, one for a single image
 * and one for up to 500 images. Both setups pick images only, lock portrait orientation, use a
 * three-column grid and Glide thumbnails at 0.6 scale, disable the original-image option and
 * enable preview. Neither method starts the picker.
 */
package app.image;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

public final class PickerLauncher {

    public static final PickerLauncher instance = new PickerLauncher();

    /**
     * Sets up the picker for one image; the caller then starts MatisseActivity.
     */
    public static void setUpSingleImagePicker(Activity activity) {
        // countable(true) numbers the selected thumbnails in the order they are picked; with a
        // limit of 1, at most one number ever appears.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)
                .maxOriginalSize(10)
                .showPreview(true);
    }

    /**
     * Same chain as setUpSingleImagePicker, except that maxSelectable receives 500 instead of 1.
     */
    public static void setUpMultiImagePicker(Activity activity) {
        // Keep this chain in step with setUpSingleImagePicker; otherwise the two pickers differ in
        // more than their selection limit.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(500)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.6f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)
                .maxOriginalSize(10)
                .showPreview(true);
    }
}
