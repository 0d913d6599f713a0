package x3;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Debounced clicks: a tap runs the block only when at least the interval has passed since the last
 * tap that ran it, so a double tap opens one screen, not two. The static methods below are the forms
 * the Java screens call (the ones ending in $default, or taking a mask, are Kotlin default-argument
 * bridges: bit 0 of the mask means "use the default interval"). Kotlin screens use the extension
 * functions in ViewClicks.kt. All of them end in setOnClick(view, interval, block).
 */
public final class ViewExtensions {
    /** Interval used when the caller passes none, in ms. */
    public static final long DEFAULT_INTERVAL = 500L;

    private ViewExtensions() {
    }

    public static <T extends View> void setOnClick(final T view, final long interval, final Function1<? super T, Unit> block) {
        view.setOnClickListener(new View.OnClickListener() {
            // -1 until the first handled tap, so the first tap always runs.
            private long lastClickTime = -1L;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClickTime < 0 || now - lastClickTime >= interval) {
                    lastClickTime = now;
                    block.invoke(view);
                }
            }
        });
    }

    public static <T extends View> void setOnClick(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, (mask & 1) != 0 ? DEFAULT_INTERVAL : interval, block);
    }

    public static <T extends View> void singleClick(T view, Function1<? super T, Unit> block) {
        setOnClick(view, DEFAULT_INTERVAL, block);
    }

    public static <T extends View> void clickWithTrigger(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void clickWithTrigger$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void setDebouncedClick$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void setDebounceClick$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void setSafeClickListener$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void setOnClickDebounced$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void setThrottleClick$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void onSingleClick$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }

    public static <T extends View> void clickWithDefaults$default(T view, long interval, Function1<? super T, Unit> block, int mask, Object marker) {
        setOnClick(view, interval, block, mask, marker);
    }
}
