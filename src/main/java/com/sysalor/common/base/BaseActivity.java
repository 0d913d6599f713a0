/*
 * Base activity that ignores the user's font-size setting: getResources returns resources built
 * for a font scale of 1.
 */
package com.sysalor.common.base;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public class BaseActivity extends AppCompatActivity {
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "super.getResources()");
        // Works on a copy so the activity's own configuration is left as it is. For example, a
        // fontScale of 1.3 becomes 1.0 and the resources come from a new configuration context,
        // while 1.0 returns the original resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (((double) configuration.fontScale) != 1.0d) {
            configuration.fontScale = 1.0f;
            Resources resources2 = createConfigurationContext(configuration).getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "createConfigurationContext(config).resources");
            return resources2;
        }
        return resources;
    }
}
