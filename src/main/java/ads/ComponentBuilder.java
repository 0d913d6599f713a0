/*
 * Collects modules through chained setters and assembles an AdComponentImpl from them in build.
 * The setters only store references and may be called in any order, but all six required modules
 * must be set before build, or the checks there throw. build adds freshly created event, tracking,
 * listener, reporting and adapter modules to the ones supplied, and passes the parent given at
 * construction.
 */
package ads;

public final class ComponentBuilder implements AdComponentBuilder {
    @Override
    public final ComponentBuilderBase setRequestInfo(RequestParams requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public final AdComponent build() {
        // These modules have to be set before the component is built.
        Checks.checkBuilderRequirement(signals, SignalsModule.class);
        Checks.checkBuilderRequirement(clock, ClockModule.class);
        Checks.checkBuilderRequirement(storage, StorageModule.class);
        Checks.checkBuilderRequirement(requestSource, RequestSourceModule.class);
        Checks.checkBuilderRequirement(config, ConfigModule.class);
        Checks.checkBuilderRequirement(pool, PoolModule.class);
        // Arguments are positional, so their order must match the AdComponentImpl constructor;
        // requestInfo and adStore are not checked and are passed through even when null, next to
        // the two literal null slots.
        return new AdComponentImpl(
                parent,
                config,
                pool,
                new EventModule(),
                new TrackingModule(),
                new ListenerModule(),
                new ReportingModule(),
                signals,
                clock,
                new AdapterModule(),
                storage,
                requestSource,
                null,
                requestInfo,
                adStore,
                null
        );
    }


    @Override
    public final AdComponentBuilder setSignals(SignalsModule signals) {
        this.signals = signals;
        return this;
    }

    @Override
    public final AdComponentBuilder setClock(ClockModule clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public final AdComponentBuilder setStorage(StorageModule storage) {
        this.storage = storage;
        return this;
    }

    /**
     * The store is optional: build does not check it and passes it on as is.
     */
    @Override
    public final ComponentBuilderBase setAdStore(com.google.android.gms.internal.ads.o4_2 store) {
        this.adStore = store;
        return this;
    }

    @Override
    public final AdComponentBuilder setPool(PoolModule pool) {
        this.pool = pool;
        return this;
    }

    /**
     * Despite the method name, the value is stored as requestSource and is required by build.
     */
    @Override
    public final AdComponentBuilder setFlags(RequestSourceModule requestSource) {
        this.requestSource = requestSource;
        return this;
    }

    @Override
    public final AdComponentBuilder setConfig(ConfigModule config) {
        this.config = config;
        return this;
    }

    public final AppComponentImpl parent;
    public SignalsModule signals;
    public ClockModule clock;
    public StorageModule storage;
    public RequestSourceModule requestSource;
    public ConfigModule config;
    public PoolModule pool;
    public RequestParams requestInfo;
    public com.google.android.gms.internal.ads.o4_2 adStore;


    /**
     * Only the parent is kept; the marker argument has no effect on the builder.
     */
    public ComponentBuilder(AppComponentImpl parent, ComponentMarker marker) {
        this.parent = parent;
    }
}
