/*
 * Typed getters and setters over keys in the shared KeyValueStore: feature statuses, per-feature
 * daily usage counters with the date each count started, the ad lock, rating prompt state and
 * subscription check dates. Each getter passes a default to the store and applies the same default
 * again if the store returns null, so callers never see null. UsageTracker reads and rewrites the
 * counters and their dates to decide quotas. Feature statuses are stored as ints, where only 1
 * means enabled.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import storage.KeyValueStore;

public final class AppPreferences {
  public static final AppPreferences instance = new AppPreferences();
  public static final AppPreferences INSTANCE = instance;

  /**
   * Only the value 1 makes isPdfExportEnabled return true; any other int disables the feature.
   */
  public final void setPdfExportStatus(int status) {

    KeyValueStore.store.put("pdf_export_status", status);
  }

  public final void setPdfHomeInterStatus(int status) {

    KeyValueStore.store.put("pdf_home_inter_status", status);
  }

  public final void setPdfMergeUsageCount(int count) {

    KeyValueStore.store.put("pdf_merge_usage_count", count);
  }

  /**
   * Expected to hold a value from DateUtils.getTodayDate, because UsageTracker compares it to
   * today by plain string equality.
   */
  public final void setPdfMergeFirstUsageDate(String date) {
    Intrinsics.checkNotNullParameter(date, "date");

    KeyValueStore.store.put("pdf_merge_first_usage_date", date);
  }

  public final void setPdfOpenStatus(int status) {

    KeyValueStore.store.put("pdf_open_status", status);
  }

  public final void setPdfTextExtractUsageCount(int count) {

    KeyValueStore.store.put("pdf_text_extract_usage_count", count);
  }

  public final void setPdfTextExtractFirstUsageDate(String date) {
    Intrinsics.checkNotNullParameter(date, "date");

    KeyValueStore.store.put("pdf_text_extract_first_usage_date", date);
  }

  public final boolean isAdLocked() {

    // Defaults to false, so a missing key means not locked.
    Boolean value = KeyValueStore.store.getBoolean("ad_lock", false);
    return value != null ? value : false;
  }

  public final int getFiveStarNum() {

    Integer num = KeyValueStore.store.getInt("five_star_num", 0);
    return num != null ? num : 0;
  }

  public final String getFiveStarTime() {

    String string = KeyValueStore.store.getString("five_star_time", "");
    return string != null ? string : "";
  }

  public final String getGoogleSubRetentionTime() {

    String string = KeyValueStore.store.getString("google_sub_retention_time", "");
    return string != null ? string : "";
  }

  public final String getGoogleSubVipTime() {

    String string = KeyValueStore.store.getString("google_sub_vip_time", "");
    return string != null ? string : "";
  }

  /**
   * The key must match the one in setImageToPdfUsageCount exactly, character for character;
   * changing it on one side orphans stored counts.
   */
  public final int getImageToPdfUsageCount() {

    Integer num = KeyValueStore.store.getInt("imgae_to_pdf_usage_count", 0);
    return num != null ? num : 0;
  }

  public final String getImageToPdfFirstUsageDate() {

    String string = KeyValueStore.store.getString("imgae_to_pdf_first_usage_date", "");
    return string != null ? string : "";
  }

  public final boolean isPdfExportEnabled() {

    // A missing key reads as 1, so the feature stays enabled until some other status is written.
    Integer num = KeyValueStore.store.getInt("pdf_export_status", 1);
    return (num != null ? num : 1) == 1;
  }

  public final boolean isPdfHomeInterEnabled() {

    Integer num = KeyValueStore.store.getInt("pdf_home_inter_status", 1);
    return (num != null ? num : 1) == 1;
  }

  public final int getPdfMergeUsageCount() {

    Integer num = KeyValueStore.store.getInt("pdf_merge_usage_count", 0);
    return num != null ? num : 0;
  }

  public final String getPdfMergeFirstUsageDate() {

    String string = KeyValueStore.store.getString("pdf_merge_first_usage_date", "");
    return string != null ? string : "";
  }

  public final boolean isPdfOpenEnabled() {

    Integer num = KeyValueStore.store.getInt("pdf_open_status", 1);
    return (num != null ? num : 1) == 1;
  }

  public final int getPdfTextExtractUsageCount() {

    Integer num = KeyValueStore.store.getInt("pdf_text_extract_usage_count", 0);
    return num != null ? num : 0;
  }

  public final String getPdfTextExtractFirstUsageDate() {

    String string = KeyValueStore.store.getString("pdf_text_extract_first_usage_date", "");
    return string != null ? string : "";
  }

  /**
   * Read-then-write on one key: an unset key yields the default true, which is replaced by false
   * before returning true, and every later call returns false. Writing true back to the key
   * re-arms it.
   */
  public final boolean shouldShowSortingTips() {

    Boolean value = KeyValueStore.store.getBoolean("sorting_tips_dialog", true);
    if (value == null) {
      value = true;
    }
    // Shown only once: the flag is cleared on first query
    if (value.booleanValue()) {

      KeyValueStore.store.put("sorting_tips_dialog", false);
      return true;
    }
    return false;
  }

  public final boolean isFiveStarSubmitted() {

    Boolean value = KeyValueStore.store.getBoolean("five_star_submit", false);
    return value != null ? value : false;
  }

  /**
   * True whenever the stored string differs from today's yyyy-MM-dd string. For example, a value
   * written yesterday, or never written, reads as stale.
   */
  public final boolean isRetentionTimeStale() {
    return !Intrinsics.areEqual(getGoogleSubRetentionTime(), DateUtils.instance.getTodayDate());
  }

  public final boolean isVipTimeStale() {
    return !Intrinsics.areEqual(getGoogleSubVipTime(), DateUtils.instance.getTodayDate());
  }

  public final void setAdLock(boolean locked) {

    KeyValueStore.store.put("ad_lock", locked);
  }

  public final void setFiveStarNum(int num) {

    KeyValueStore.store.put("five_star_num", num);
  }

  public final void setFiveStarSubmitted(boolean submitted) {

    KeyValueStore.store.put("five_star_submit", submitted);
  }

  /**
   * Stores the string as given; nothing here parses or checks its format.
   */
  public final void setFiveStarTime(String currentTime) {
    Intrinsics.checkNotNullParameter(currentTime, "currentTime");

    KeyValueStore.store.put("five_star_time", currentTime);
  }

  public final void setGoogleSubRetentionTime(String currentTime) {
    Intrinsics.checkNotNullParameter(currentTime, "currentTime");

    KeyValueStore.store.put("google_sub_retention_time", currentTime);
  }

  public final void setGoogleSubVipTime(String currentTime) {
    Intrinsics.checkNotNullParameter(currentTime, "currentTime");

    KeyValueStore.store.put("google_sub_vip_time", currentTime);
  }

  public final void setImageToPdfUsageCount(int count) {

    KeyValueStore.store.put("imgae_to_pdf_usage_count", count);
  }

  public final void setImageToPdfFirstUsageDate(String date) {
    Intrinsics.checkNotNullParameter(date, "date");

    KeyValueStore.store.put("imgae_to_pdf_first_usage_date", date);
  }
}
