/*
 * Singleton view over KeyValueStore for subscription settings: three SKU strings defaulting to
 * empty, a guide type defaulting to 3, a trial flag defaulting to 1 and a boolean defaulting to
 * false, each with a getter and a setter on its own key.
 */
package app.billing;

import storage.KeyValueStore;

public final class SubscriptionConfig {
    public static final SubscriptionConfig INSTANCE = new SubscriptionConfig();

    // Default-argument variants: bit 0 of mask selects the default value.
    public static void setGuideType$default(SubscriptionConfig config, int guideType, int mask, Object marker) {
        // Example: mask 1 stores 3 whatever guideType is, mask 0 stores guideType, and marker is
        // never read.
        config.setGuideType((mask & 1) != 0 ? 3 : guideType);
    }

    public static void setOrdinaryMonth$default(SubscriptionConfig config, String ordinaryMonth, int mask, Object marker) {
        config.setOrdinaryMonth((mask & 1) != 0 ? "" : ordinaryMonth);
    }

    public static void setOrdinaryWeek$default(SubscriptionConfig config, String ordinaryWeek, int mask, Object marker) {
        config.setOrdinaryWeek((mask & 1) != 0 ? "" : ordinaryWeek);
    }

    public static void setOrdinaryYear$default(SubscriptionConfig config, String ordinaryYear, int mask, Object marker) {
        config.setOrdinaryYear((mask & 1) != 0 ? "" : ordinaryYear);
    }

    public static void setShowTrial$default(SubscriptionConfig config, int showTrial, int mask, Object marker) {
        config.setShowTrial((mask & 1) != 0 ? 1 : showTrial);
    }

    /**
     * 线上配置：普通订阅 SKU
     */
    public final String getOrdinaryWeek() {
        String value = KeyValueStore.store.getString("google_sub_ordinary_week", "");
        // The null check repeats the default, so a stored null still reads as empty, and
        // BillingManager.setSkus skips empty SKUs.
        return value != null ? value : "";
    }

    public final void setOrdinaryWeek(String ordinaryWeek) {
        // Writes the value as given, including an empty string, which the getter then returns and
        // setSkus ignores.
        KeyValueStore.store.put("google_sub_ordinary_week", ordinaryWeek);
    }

    public final String getOrdinaryMonth() {
        String value = KeyValueStore.store.getString("google_sub_ordinary_month", "");
        return value != null ? value : "";
    }

    public final void setOrdinaryMonth(String ordinaryMonth) {
        KeyValueStore.store.put("google_sub_ordinary_month", ordinaryMonth);
    }

    public final String getOrdinaryYear() {
        String value = KeyValueStore.store.getString("google_sub_ordinary_year", "");
        return value != null ? value : "";
    }

    public final void setOrdinaryYear(String ordinaryYear) {
        KeyValueStore.store.put("google_sub_ordinary_year", ordinaryYear);
    }

    /**
     * 引导页类型，默认 3
     */
    public final int getGuideType() {
        Integer value = KeyValueStore.store.getInt("google_sub_guide_type", 3);
        // A null result falls back to 3, the same value used by setGuideType$default.
        return value != null ? value.intValue() : 3;
    }

    public final void setGuideType(int guideType) {
        KeyValueStore.store.put("google_sub_guide_type", guideType);
    }

    /**
     * 是否显示试用文案，默认 1
     */
    public final int getShowTrial() {
        Integer value = KeyValueStore.store.getInt("google_sub_show_trial", 1);
        // Falls back to 1 on null, matching setShowTrial$default.
        return value != null ? value.intValue() : 1;
    }

    public final void setShowTrial(int showTrial) {
        KeyValueStore.store.put("google_sub_show_trial", showTrial);
    }

    public final boolean isGooglePlaySub() {
        Boolean value = KeyValueStore.store.getBoolean("google_play_sub", false);
        // This flag has no $default variant; a missing or null value reads as false.
        return value != null ? value.booleanValue() : false;
    }

    public final void setGooglePlaySub(boolean googlePlaySub) {
        KeyValueStore.store.put("google_play_sub", googlePlaySub);
    }
}
