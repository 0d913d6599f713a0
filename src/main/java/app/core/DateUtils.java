/*
 * Formats the current time, or a given epoch-millisecond time, as strings in three fixed patterns.
 * Each call builds a new SimpleDateFormat, which uses the device's default time zone.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
  public static final DateUtils instance = new DateUtils();
  public static final DateUtils INSTANCE = instance;

  public final String getTodayDate() {

    // Day-granular key: UsageTracker and AppPreferences compare these strings for equality, so
    // changing the pattern makes every stored date look like a different day.
    String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-M…ale.CHINA).format(Date())");
    return format;
  }

  public final String getCompactTimestamp() {

    String format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyyMM…ale.CHINA).format(Date())");
    return format;
  }

  public final String formatDate(long time) {

    String format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(time));
    Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy/M…CHINA).format(Date(time))");
    return format;
  }
}
