/*
 * Stand-in for Matisse (com.zhihu.android:matisse, not served): from(activity) starts a selection whose
 * settings MatisseActivity, a plain picker, reads; obtainPathResult reads the paths it returns.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

public final class Matisse {
    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mimeTypes);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }
}
