/*
 * Builds one name per UI event, a fixed per-screen prefix followed by the event, and sends that
 * same name to two sinks: first a StatsBootstrap probe, then an Analytics event. All methods are
 * static and keep no state, so the shared INSTANCE carries nothing. Only the scan tracker chooses
 * its prefix at call time. It does so from the value that QrCodeActivity.Companion.getType()
 * returns at that moment.
 */
package app.image;

import com.sysalor.pdf.activity.QrCodeActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.Analytics;
import app.util.StatsBootstrap;

/**
 * Each track method sends one string, a fixed screen prefix plus event, both as a stats probe and
 * as the analytics event name.
 */
public final class EventTracker {
    /**
     * Kotlin-style singleton handle; none of the static tracking methods need it.
     */
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static void trackFileClick(String event) {
        // A null event throws here from the Kotlin null check, before either sink is called.
        Intrinsics.checkNotNullParameter(event, "event");
        StatsBootstrap.addProbe("文件页点击" + event);
        // Mask 2 tells the $default helper that the second argument was omitted, so the null
        // passed in its place is replaced by that parameter's default.
        Analytics.logEvent$default(Analytics.instance, "文件页点击" + event, null, 2, null);
    }

    /** The home list's more sheet: its events follow the file page's "列表更多". */
    public static void track(String event) {
        // This uses the file-page prefix, so track("X") logs exactly the same name as
        // trackFileClick("X") and the two calls cannot be told apart.
        trackFileClick(event);
    }

    public static void trackEdit(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        StatsBootstrap.addProbe("转换_编辑页" + event);
        Analytics.logEvent$default(Analytics.instance, "转换_编辑页" + event, null, 2, null);
    }

    public static void trackCrop(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        StatsBootstrap.addProbe("转换_裁剪页" + event);
        Analytics.logEvent$default(Analytics.instance, "转换_裁剪页" + event, null, 2, null);
    }

    public static void trackBatchCrop(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        StatsBootstrap.addProbe("转换_批量裁剪页" + event);
        Analytics.logEvent$default(Analytics.instance, "转换_批量裁剪页" + event, null, 2, null);
    }

    public static void trackSort(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        StatsBootstrap.addProbe("转换_排序页" + event);
        Analytics.logEvent$default(Analytics.instance, "转换_排序页" + event, null, 2, null);
    }

    public static void trackShare(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        StatsBootstrap.addProbe("转换_分享页" + event);
        Analytics.logEvent$default(Analytics.instance, "转换_分享页" + event, null, 2, null);
    }

    public static void trackScan(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String prefix = "二维码扫描_";
        String type = QrCodeActivity.Companion.getType();
        // areEqual is null-safe: a null type, or any value other than "bar_code", keeps the QR
        // prefix; only an exact "bar_code" switches to the barcode prefix.
        if (Intrinsics.areEqual(type, "bar_code")) {
            prefix = "条形码扫描_";
        }
        StatsBootstrap.addProbe(prefix + event);
        Analytics.logEvent$default(Analytics.instance, prefix + event, null, 2, null);
    }
}
