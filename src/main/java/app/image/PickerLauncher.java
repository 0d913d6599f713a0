package app.image;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

public final class PickerLauncher {

    public static final PickerLauncher instance = new PickerLauncher();

    public static void openGalleryPicker(Activity activity) {
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(1)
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
     * Same chain as openGalleryPicker, except that maxSelectable receives 500 instead of 1.
     */
    public static void openCameraPicker(Activity activity) {
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(500)
                .restrictOrientation(1)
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
