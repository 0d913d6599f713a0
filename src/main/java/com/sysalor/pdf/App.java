/*
 * Sets up process-wide services once when the app process starts, and shrinks Glide's memory cache
 * under memory pressure. onCreate first stores this Application in two static holders. It then
 * reads the debug flag once and passes it to logging, stats and API setup. Next it wires toast,
 * storage, remote config, analytics and file helpers. Last, it registers the open-ad object for
 * activity lifecycle events.
 */
package com.sysalor.pdf;

import android.app.Application;
import android.content.pm.PackageManager;

import com.bumptech.glide.Glide;
import com.sysalor.pdf.ads.adImpl.admob.AdmobOpenAd;

import config.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils;

import callback.ToastCallback;

import storage.DatabaseHelper;
import storage.KeyValueStore;

import log.Logger;

import app.core.AppContext;
import app.image.FileHelper;
import app.network.ApiConfig;
import app.util.Analytics;
import app.util.AppHolder;
import app.util.DeviceInfo;
import app.util.StatsBootstrap;

public final class App extends Application {

    /**
     * Set only through holder.setApplication in onCreate; null before that.
     */
    public static Application application;

    public static final ApplicationHolder holder = new ApplicationHolder();

    public static final class ApplicationHolder {
        public final Application getApplication() {
            Application application = App.application;
            // throwUninitializedPropertyAccessException throws, so a call made before onCreate
            // fails here with UninitializedPropertyAccessException instead of returning null.
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("application");
            }
            return application;
        }

        public final void setApplication(Application application) {
            App.application = application;
        }

        public ApplicationHolder() {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.instance.setApplication(this);
        holder.setApplication(this);
        // Read once so Logger, StatsBootstrap and ApiConfig all receive the same value.
        final boolean isDebug = AppHolder.isDebuggable();
        Logger.INSTANCE.setDebug(isDebug);
        Logger.INSTANCE.setVerbose(false);
        ToastUtils.INSTANCE.init(this, new ToastCallback(this));
        KeyValueStore.store.init(this);
        DatabaseHelper.INSTANCE.init(this);
        RemoteConfigManager.INSTANCE.init(this);
        StatsBootstrap.init(this, isDebug);

        Analytics.instance.init(this);
        // Hand the app-wide config the debug flag, user agent and device id.
        try {
            ApiConfig.configure$default(ApiConfig.INSTANCE, isDebug, DeviceInfo.getUserAgent(this), StatsBootstrap.getDeviceId(this, isDebug), null, null, 24, null);
        } catch (PackageManager.NameNotFoundException e) {
            // The user agent reads this app's own package, which is always there.
            e.printStackTrace();
        }
        AppContext.Companion.init(this);

        FileHelper.Companion.init(this);
        // Runs after every other setup step; from here on this object gets a callback for each
        // activity lifecycle event in the process.
        registerActivityLifecycleCallbacks(AdmobOpenAd.Companion.getInstance());

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drop Glide's in-memory bitmap cache when the system runs low on memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clear the whole cache once the UI is hidden, then let Glide trim for the given level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        // Runs for every level, including right after the full clear above when the level is
        // TRIM_MEMORY_UI_HIDDEN.
        Glide.get(this).trimMemory(level);
    }


}
