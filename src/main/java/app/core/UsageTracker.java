/*
 * Applies a daily free quota to image-to-PDF, PDF merge and text extraction, using the counters
 * and dates kept in AppPreferences. The check methods only decide and reset, and counts grow only
 * through the increment methods. Google Play subscribers pass every check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.billing.SubscriptionConfig;

public final class UsageTracker {
  public static final UsageTracker instance = new UsageTracker();

  /**
   * Leaves the date alone; a count carried over from an earlier day is zeroed by the next check.
   */
  public final void incrementImageToPdfUsage() {
    AppPreferences prefs = AppPreferences.instance;
    prefs.setImageToPdfUsageCount(prefs.getImageToPdfUsageCount() + 1);
  }

  public final void incrementPdfMergeUsage() {
    AppPreferences prefs = AppPreferences.instance;
    prefs.setPdfMergeUsageCount(prefs.getPdfMergeUsageCount() + 1);
  }

  public final void incrementPdfTextExtractUsage() {
    AppPreferences prefs = AppPreferences.instance;
    prefs.setPdfTextExtractUsageCount(prefs.getPdfTextExtractUsageCount() + 1);
  }

  /**
   * Once the lock is cleared, a check past the daily limit returns false.
   */
  public final void clearAdLock() {
    AppPreferences.instance.setAdLock(false);
  }

  public final boolean isAdLocked() {
    return AppPreferences.instance.isAdLocked();
  }

  /**
   * Example with two free uses: on day D a count of 0 or 1 returns true; after the second
   * increment the count is 2 and the result is isAdLocked. On day D+1 the stored date differs, so
   * the count resets to 0 and the result is true again.
   */
  public final boolean checkImageToPdfQuota() {

    if (SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
      return true;
    }
    String currentDate = DateUtils.instance.getTodayDate();
    AppPreferences prefs = AppPreferences.instance;
    String firstUsageDate = prefs.getImageToPdfFirstUsageDate();
    int usageCount = prefs.getImageToPdfUsageCount();

    // After two free uses on the same day, access depends on the ad lock
    if (Intrinsics.areEqual(currentDate, firstUsageDate) && usageCount >= 2) {
      return isAdLocked();
    }

    // A new day resets the counter
    if (!Intrinsics.areEqual(currentDate, firstUsageDate)) {
      prefs.setImageToPdfUsageCount(0);
      prefs.setImageToPdfFirstUsageDate(currentDate);
      return true;
    }
    return true;
  }

  /**
   * Same rules as checkImageToPdfQuota, applied to the merge counter and date.
   */
  public final boolean checkPdfMergeQuota() {

    if (SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
      return true;
    }
    String currentDate = DateUtils.instance.getTodayDate();
    AppPreferences prefs = AppPreferences.instance;
    String firstUsageDate = prefs.getPdfMergeFirstUsageDate();
    int usageCount = prefs.getPdfMergeUsageCount();

    if (Intrinsics.areEqual(currentDate, firstUsageDate) && usageCount >= 2) {
      return isAdLocked();
    }

    if (!Intrinsics.areEqual(currentDate, firstUsageDate)) {
      prefs.setPdfMergeUsageCount(0);
      prefs.setPdfMergeFirstUsageDate(currentDate);
      return true;
    }
    return true;
  }

  public final boolean checkPdfTextExtractQuota() {

    if (SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
      return true;
    }
    String currentDate = DateUtils.instance.getTodayDate();
    AppPreferences prefs = AppPreferences.instance;
    String firstUsageDate = prefs.getPdfTextExtractFirstUsageDate();
    int usageCount = prefs.getPdfTextExtractUsageCount();

    if (Intrinsics.areEqual(currentDate, firstUsageDate) && usageCount >= 2) {
      return isAdLocked();
    }

    if (!Intrinsics.areEqual(currentDate, firstUsageDate)) {
      prefs.setPdfTextExtractUsageCount(0);
      prefs.setPdfTextExtractFirstUsageDate(currentDate);
      return true;
    }
    return true;
  }
}
