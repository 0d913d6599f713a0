package config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import storage.KeyValueStore;

/**
 * The app's language setting: either follow the system or a locale the user picked on the
 * language screen. The choice is kept in KeyValueStore and applied to the app's resources. The
 * text-size and image switches the screens ask for follow from the language in use.
 */
public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public static final RemoteConfigManager instance = INSTANCE;
    public static final Companion Companion = new Companion();

    private static final String KEY_FOLLOW_SYSTEM = "language_follow_system";
    private static final String KEY_LOCALE = "language_locale";

    /** Languages whose texts fit the normal font; the others run longer and get the small one. */
    private static final List<String> SHORT_TEXT_LANGUAGES = Arrays.asList("en", "zh", "ja", "ko");
    /** Right-to-left languages, which get the mirrored five-star image. */
    private static final List<String> RTL_LANGUAGES = Arrays.asList("ar", "fa", "iw", "he", "ur");

    private Context context;

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public static final class Companion {
        public RemoteConfigManager getInstance() {
            return INSTANCE;
        }

        public RemoteConfigManager getConfig() {
            return INSTANCE;
        }
    }

    /** Applies the stored choice to the app's resources; App.onCreate calls it once. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        apply(getLocale());
    }

    public RemoteConfigManager getConfig() {
        return this;
    }

    public boolean isFollowSystem() {
        Boolean follow = KeyValueStore.store.getBoolean(KEY_FOLLOW_SYSTEM, true);
        return follow == null || follow;
    }

    /** The locale the app shows: the picked one, or the system's while following the system. */
    public Locale getLocale() {
        if (!isFollowSystem()) {
            String tag = KeyValueStore.store.getString(KEY_LOCALE, "");
            if (tag != null && !tag.isEmpty()) {
                return Locale.forLanguageTag(tag);
            }
        }
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public void followSystem(Context context) {
        KeyValueStore.store.put(KEY_FOLLOW_SYSTEM, true);
        this.context = context.getApplicationContext();
        apply(getLocale());
    }

    public void setLocale(Context context, Locale locale) {
        KeyValueStore.store.put(KEY_FOLLOW_SYSTEM, false);
        KeyValueStore.store.put(KEY_LOCALE, locale.toLanguageTag());
        this.context = context.getApplicationContext();
        apply(locale);
    }

    public boolean isSmallFontEnabled() {
        return !SHORT_TEXT_LANGUAGES.contains(getLocale().getLanguage());
    }

    public boolean isLargeTextMode() {
        return isSmallFontEnabled();
    }

    public boolean isRtlLanguage() {
        return RTL_LANGUAGES.contains(getLocale().getLanguage());
    }

    @SuppressWarnings("deprecation")
    private void apply(Locale locale) {
        Locale.setDefault(locale);
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
