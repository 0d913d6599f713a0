/*
 * Checks that FloatWindowService, started with an SKU extra, opens the Play Store subscription
 * page for that SKU and the app's package through an ACTION_VIEW intent.
 */
package com.sysalor.common.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatWindowServiceTest {
    @Test
    public void opensThePlaySubscriptionPageOfTheSku() {
        // create followed by startCommand with flags 0 and start ID 1 runs onStartCommand once;
        // the activity the service started is then read from the application's shadow.
        Robolectric.buildService(FloatWindowService.class, new Intent().putExtra("SKU", "pdf.month.3.99"))
                .create().startCommand(0, 1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=pdf.month.3.99"
                + "&package=pdf.mergepdf.compress.pdfeditor.convert.split.scan.pdfreader", opened.getDataString());
    }
}
