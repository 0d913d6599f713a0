/*
 * Builds an ad request result on each get call. It reads an AdConfig from its provider and the
 * application context, wraps both in a ConfigTask, and submits that task to the shared background
 * executor. It returns the pending result of that submission instead of a finished value.
 */
package ads;

import android.content.Context;

public final class AdRequestProvider implements InstanceFactory {

    public final InstanceProvider<AdConfig> config;
    public final InstanceProvider<Context> context;
    public final InstanceProvider<AsyncExecutor> scheduler;

    public AdRequestProvider(InstanceProvider<AdConfig> config, InstanceProvider<Context> context, InstanceProvider<AsyncExecutor> scheduler) {
        this.config = config;
        this.context = context;
        this.scheduler = scheduler;
    }

    @Override
    public final Object get() {
        AdConfig adConfig = this.config.get();
        // The context provider is cast to AppContextFactory and read through getContext, so any
        // other provider type injected here fails with ClassCastException.
        Context appContext = ((AppContextFactory) this.context).getContext();
        AsyncExecutor background = AdExecutors.background;
        // Fails at once if the shared background executor has not been set, before any task is
        // created.
        Checks.checkNotNull(background);
        ConfigTask task = new ConfigTask(adConfig, appContext);
        PendingResult result = background.submit(task);
        Checks.checkNotNull(result);
        return result;
    }
}
