/*
 * Builds, for one signal collection, a graph of value providers whose root gives the pending
 * signal result that collect() returns. Module and parent inputs feed shared values such as the
 * context, the request id, the client version and the request config. These values fan out into
 * three branches: a task monitor driven by a set of task listeners, a request builder behind a
 * signal requester, and thirty-two signal sources gathered by one signal collector. The signal
 * request builder and the final result provider join these branches. All wiring happens in the
 * constructor, in dependency order, so each provider already exists when a later factory takes it.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.z3_2;

import java.util.Map;
import java.util.Set;

import platform.DeviceSettings;
import signals.SignalComponent;
import signals.SignalModule;
import signals.SignalModuleConfigFactory;
import signals.SignalModuleIdFactory;
import signals.SignalModuleTagsFactory;
import signals.SignalRequester;
import signals.SignalRequesterFactory;
import signals.SignalResult;
import signals.SignalResultFactory;

/**
 * Wires the providers that collect the request signals and build the signal result.
 */
public final class AdsComponent2 extends SignalComponent {
    /**
     * Application-level component. Its static accessors, such as appContextOf, settingsOf,
     * schedulerOf and preferencesOf, supply the outer inputs used throughout the constructor.
     */
    public final AppComponent parent;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<String> packageNameProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.w_2> configProvider;
    public final ValueProvider<String> requestIdProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.v_2> adConfigurationProvider;
    public final ValueProvider<StageLogger> signalsLoggerProvider;
    public final ValueProvider<StageLogger> rendererLoggerProvider;
    public final ValueProvider<Map<com.google.android.gms.internal.ads.j5_2, StageLogger>> loggerMapProvider;
    public final ValueProvider<StageLoggerRegistry> loggerRegistryProvider;
    public final ValueProvider<Set<ListenerBinding<TaskListener>>> stageListenersProvider;
    public final ValueProvider<ClientVersion> versionProvider;
    public final ValueProvider<ReportClient> reportClientProvider;
    public final ValueProvider reportHandlersProvider;
    public final ValueProvider<ReportEmitter> reportEmitterProvider;
    public final ValueProvider offlineHandlersProvider;
    public final ValueProvider<TraceContext> traceContextProvider;
    public final ValueProvider<OfflineBuffer> offlineBufferProvider;
    public final ValueProvider<ListenerBinding<TaskListener>> reportListenerProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.k3_2> adapterConfigProvider;
    public final ValueProvider<Set<ListenerBinding<TaskListener>>> adapterListenersProvider;
    public final ValueProvider<LocalStore> localStoreProvider;
    public final ValueProvider<LocalStoreWriter> localStoreWriterProvider;
    public final ValueProvider<ListenerBinding<TaskListener>> localStoreListenerProvider;
    public final ValueProvider<Set<ListenerBinding<TaskListener>>> taskListenersProvider;
    public final ValueProvider listenerDispatcherProvider;
    public final ValueProvider<TaskMonitor> taskMonitorProvider;
    public final ValueProvider<SettingsLoader> settingsLoaderProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.t3_2> requestParamsProvider;
    public final ValueProvider<RequestBuilder> requestBuilderProvider;
    public final ValueProvider<SignalRequester> signalRequesterProvider;
    public final ValueProvider<Context> applicationContextProvider;
    public final ValueProvider<ApplicationInfo> applicationInfoProvider;
    public final ValueProvider<PackageInfo> packageInfoProvider;
    public final ValueProvider<ListenableResult<String>> appIdProvider;
    public final ValueProvider<DeviceSettings> deviceSettingsProvider;
    public final ValueProvider<RequestConfig> requestConfigProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.q1_2> settingsCacheProvider;
    public final ValueProvider<AdRequestInfo> adRequestInfoProvider;
    public final ValueProvider<String> adUnitIdProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.d5_2> deviceStateProvider;
    public final ValueProvider<AdInfoSource> adInfoSourceProvider;
    public final ValueProvider<ContextSource> contextSourceProvider;
    public final ValueProvider<ConfigSource> configSourceProvider;
    public final ValueProvider<Set<String>> tagsProvider;
    public final ValueProvider<TagSource> tagSourceProvider;
    public final ValueProvider<DeviceSource> deviceSourceProvider;
    public final ValueProvider<AppContextSource> appContextSourceProvider;
    public final ValueProvider tagSetSourceProvider;
    public final ValueProvider<Bundle> extrasProvider;
    public final ValueProvider<ExtrasSource> extrasSourceProvider;
    public final ValueProvider<RuntimeSource> runtimeSourceProvider;
    public final ValueProvider<PackageSource> packageSourceProvider;
    public final ValueProvider<ExtraParameters> extraParametersProvider;
    public final ValueProvider<ExtraParametersSource> extraParametersSourceProvider;
    public final ValueProvider<VersionSource> versionSourceProvider;
    public final ValueProvider<DisplaySource> displaySourceProvider;
    public final ValueProvider<ListenableResult<String>> asyncIdProvider;
    public final ValueProvider<AsyncIdSource> asyncIdSourceProvider;
    public final ValueProvider<NetworkSource> networkSourceProvider;
    public final ValueProvider<AudioSource> audioSourceProvider;
    public final ValueProvider<TimeSource> timeSourceProvider;
    public final ValueProvider<StorageSource> storageSourceProvider;
    public final ValueProvider<BuildSource> buildSourceProvider;
    public final ValueProvider<MemorySource> memorySourceProvider;
    public final ValueProvider<ClientVersionSource> clientVersionSourceProvider;
    public final ValueProvider<String> moduleIdProvider;
    public final ValueProvider<z3_2> sdkStateProvider;
    public final ValueProvider<RequestSource> requestSourceProvider;
    public final ValueProvider<BatterySource> batterySourceProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.o4_2> optionalConfigProvider;
    public final ValueProvider<OptionalConfigSource> optionalConfigSourceProvider;
    public final ValueProvider<String> sessionIdProvider;
    public final ValueProvider<SessionSource> sessionSourceProvider;
    public final ValueProvider<ModuleIdSource> moduleIdSourceProvider;
    public final ValueProvider<ReferrerSource> referrerSourceProvider;
    public final ValueProvider<LocationSource> locationSourceProvider;
    public final ValueProvider<AdRequestSource> adRequestSourceProvider;
    public final ValueProvider<ScreenSource> screenSourceProvider;
    /**
     * Set of every signal source, each yielding a Signal over a Bundle; the signal collector is
     * built over it.
     */
    public final ValueProvider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    public final ValueProvider<SignalCollector<Bundle>> signalCollectorProvider;
    public final ValueProvider<SignalRequestBuilder> signalRequestBuilderProvider;
    public final ValueProvider<ListenableResult<SignalResult>> signalResultProvider;

    /**
     * Each module feeds one part of the graph. signalModule gives the config, tags and module id;
     * requestModule gives the application context, request config, extras and ad unit id;
     * contextModule gives the context, client version and device settings; listenerModule gives
     * the adapter listeners. extraParameters and optionalConfig are wrapped with
     * InstanceProvider.of so their sources can take them like any other provider.
     */
    public AdsComponent2(AppComponent parent, SignalModule signalModule, LoaderModule loaderModule,
            ListenerModule listenerModule, RequestModule requestModule, ContextModule contextModule,
            ExtraParameters extraParameters, com.google.android.gms.internal.ads.o4_2 optionalConfig,
            ComponentScope scope) {
        this.parent = parent;
        // This context is read by the package name, the device state and most device-facing
        // sources, among them display, audio, battery, runtime, network, storage and screen.
        contextProvider = new ModuleContextFactory(contextModule, AppComponent.appContextOf(parent));
        this.packageNameProvider = new PackageNameFactory(contextProvider);
        configProvider = CachedProvider.of(new SignalModuleConfigFactory(signalModule));
        // One request id provider is shared by the ad configuration, the trace context, the
        // session source and the signal request builder, so all four draw from the same provider.
        this.requestIdProvider = CachedProvider.of(RequestIdFactory.create());
        // The ad configuration combines the app context, package name, version info, module config
        // and request id. It is one of the two inputs of the stage logger registry.
        adConfigurationProvider = CachedProvider.of(new AdConfigurationFactory(AppComponent.appContextOf(parent),
                this.packageNameProvider, AppComponent.versionInfoOf(parent), configProvider, this.requestIdProvider));
        signalsLoggerProvider = CachedProvider.of(SignalsStageLoggerFactory.create());
        rendererLoggerProvider = CachedProvider.of(RendererStageLoggerFactory.create());
        // The map is sized 2 to match its two entries, keyed by the SIGNALS and RENDERER
        // constants. The registry below takes this map together with the ad configuration.
        MapProviderBuilder loggers = MapProviderFactory.builder(2);
        loggers.put(com.google.android.gms.internal.ads.j5_2.SIGNALS, signalsLoggerProvider);
        loggers.put(com.google.android.gms.internal.ads.j5_2.RENDERER, rendererLoggerProvider);
        loggerMapProvider = loggers.build();
        loggerRegistryProvider = new StageLoggerRegistryFactory(adConfigurationProvider, loggerMapProvider);
        // ExecutorFactory.instance() is passed here and to every other executor-taking factory in
        // this constructor.
        stageListenersProvider = CachedProvider.of(
                new StageListenerSetFactory(ExecutorFactory.instance(), loggerRegistryProvider));
        // The client version from the context module is reused by the report client, the settings
        // cache, the device state and the version source.
        this.versionProvider = new ModuleVersionFactory(contextModule, AppComponent.clientVersionOf(parent));
        reportClientProvider = CachedProvider.of(
                new ReportClientFactory(AppComponent.httpClientOf(parent), this.versionProvider));
        // The two builder sizes match the counts of addProvider and addCollectionProvider calls
        // that follow. Here that is one handler and no collections; the offline handlers below use
        // the same shape.
        SetProviderBuilder reportHandlers = SetProviderFactory.builder(1, 0);
        reportHandlers.addProvider(DefaultReportHandlerFactory.create());
        reportHandlersProvider = reportHandlers.build();
        reportEmitterProvider = CachedProvider.of(new ReportEmitterFactory(reportClientProvider,
                reportHandlersProvider, AppComponent.settingsOf(parent)));
        SetProviderBuilder offlineHandlers = SetProviderFactory.builder(1, 0);
        offlineHandlers.addProvider(OfflineHandlerFactory.create());
        offlineHandlersProvider = offlineHandlers.build();
        // The trace context is derived from the request id, and the offline buffer pairs it with
        // the offline handlers.
        traceContextProvider = CachedProvider.of(new TraceContextFactory(this.requestIdProvider));
        offlineBufferProvider = CachedProvider.of(
                new OfflineBufferFactory(offlineHandlersProvider, traceContextProvider));
        // Combines the report emitter, the executor and the offline buffer into one task listener
        // for the set below.
        this.reportListenerProvider = CachedProvider.of(
                new ReportListenerFactory(reportEmitterProvider, ExecutorFactory.instance(), offlineBufferProvider));
        adapterConfigProvider = CachedProvider.of(
                new AdapterConfigFactory(AppComponent.adapterOf(parent), AppComponent.locationOf(parent)));
        adapterListenersProvider = new AdapterListenerSetFactory(listenerModule, adapterConfigProvider,
                ExecutorFactory.instance());
        localStoreProvider = CachedProvider.of(LocalStoreFactory.create());
        localStoreWriterProvider = new LocalStoreWriterFactory(localStoreProvider);
        this.localStoreListenerProvider = CachedProvider.of(
                new LocalStoreListenerFactory(localStoreWriterProvider, ExecutorFactory.instance()));
        // Merges two whole listener sets, the stage listeners and the adapter listeners, with two
        // single listeners, the report listener and the local store listener. The sizes 2 and 2
        // mirror these calls. The dispatcher is built over the merged set and handed to the task
        // monitor.
        SetProviderBuilder taskListeners = SetProviderFactory.builder(2, 2);
        taskListeners.addCollectionProvider(stageListenersProvider);
        taskListeners.addProvider(this.reportListenerProvider);
        taskListeners.addCollectionProvider(adapterListenersProvider);
        taskListeners.addProvider(this.localStoreListenerProvider);
        taskListenersProvider = taskListeners.build();
        listenerDispatcherProvider = new ListenerDispatcherFactory(taskListenersProvider);
        // The task monitor is shared by the app id lookup, the signal request builder and the
        // final result provider.
        taskMonitorProvider = CachedProvider.of(new TaskMonitorFactory(ExecutorFactory.instance(),
                AppComponent.schedulerOf(parent), listenerDispatcherProvider));
        // Request path: the settings loader and the request params feed the request builder, and
        // the signal requester wraps that builder with the executor.
        settingsLoaderProvider = new SettingsLoaderFactory(AppComponent.appContextOf(parent));
        requestParamsProvider = new RequestParamsFactory(AppComponent.appContextOf(parent),
                AppComponent.clockOf(parent), ClockProviders.clock(), AppComponent.requestInfoOf(parent),
                AppComponent.userAgentOf(parent), AppComponent.cookieInfoOf(parent), TimerProviders.timer());
        requestBuilderProvider = new RequestBuilderFactory(AppComponent.schedulerOf(parent),
                ExecutorFactory.instance(), settingsLoaderProvider, requestParamsProvider);
        signalRequesterProvider = new SignalRequesterFactory(ExecutorFactory.instance(), requestBuilderProvider);
        // The application context comes from the request module and the base context. Application
        // info, package info, the app id, the app-context source, the request source and the
        // location source all read it.
        applicationContextProvider = CachedProvider.of(new ApplicationContextFactory(requestModule, contextProvider));
        applicationInfoProvider = new ApplicationInfoFactory(applicationContextProvider);
        packageInfoProvider = CachedProvider.of(
                new PackageInfoFactory(applicationContextProvider, applicationInfoProvider));
        // The app id is produced through the task monitor as a ListenableResult, so it can
        // complete asynchronously.
        appIdProvider = CachedProvider.of(new AsyncAppIdFactory(taskMonitorProvider, applicationContextProvider));
        deviceSettingsProvider = new ModuleSettingsFactory(contextModule, AppComponent.clientVersionOf(parent));
        // The request config from the request module is read widely: by the settings cache, the ad
        // info, context, config, version, request, module id, location and ad request sources.
        requestConfigProvider = new RequestConfigFactory(requestModule);
        // The settings cache combines the parent settings, the client version and the request
        // config. The ad request info then uses the settings and this cache, and the ad unit id
        // draws on both the request module and the ad request info.
        settingsCacheProvider = CachedProvider.of(new SettingsCacheFactory(AppComponent.settingsOf(parent),
                this.versionProvider, requestConfigProvider));
        adRequestInfoProvider = CachedProvider.of(
                new AdRequestInfoFactory(AppComponent.settingsOf(parent), settingsCacheProvider));
        adUnitIdProvider = new AdUnitIdFactory(requestModule, adRequestInfoProvider);
        deviceStateProvider = CachedProvider.of(new DeviceStateFactory(contextProvider, this.versionProvider));
        // The ad info source joins the ad unit id, the parent ad info, the ad request info, the
        // device state and the request config.
        adInfoSourceProvider = new AdInfoSourceFactory(adUnitIdProvider, AppComponent.adInfoOf(parent),
                adRequestInfoProvider, deviceStateProvider, requestConfigProvider);
        contextSourceProvider = new ContextSourceFactory(AppComponent.cachedSignalSourceOf(parent),
                requestConfigProvider, contextProvider, AppComponent.clientVersionOf(parent));
        configSourceProvider = new ConfigSourceFactory(AppComponent.settingsOf(parent), requestConfigProvider);
        // The tags from the signal module are shared by the tag source and the tag set source.
        tagsProvider = CachedProvider.of(new SignalModuleTagsFactory(signalModule));
        tagSourceProvider = new TagSourceFactory(ExecutorFactory.instance(), contextProvider, tagsProvider);
        deviceSourceProvider = new DeviceSourceFactory(ExecutorFactory.instance(), AppComponent.preferencesOf(parent),
                AppComponent.deviceInfoOf(parent), AppComponent.networkInfoOf(parent));
        appContextSourceProvider = new AppContextSourceFactory(applicationContextProvider, ExecutorFactory.instance());
        tagSetSourceProvider = new TagSetSourceFactory(tagsProvider);
        extrasProvider = new ExtrasFactory(requestModule);
        extrasSourceProvider = new ExtrasSourceFactory(ExecutorFactory.instance(), extrasProvider);
        runtimeSourceProvider = new RuntimeSourceFactory(contextProvider, ExecutorFactory.instance());
        packageSourceProvider = new PackageSourceFactory(applicationInfoProvider, packageInfoProvider);
        // The constructor argument is exposed as a provider so the extra parameters source can
        // depend on it.
        extraParametersProvider = InstanceProvider.of(extraParameters);
        this.extraParametersSourceProvider = new ExtraParametersSourceFactory(extraParametersProvider);
        versionSourceProvider = new VersionSourceFactory(ExecutorFactory.instance(), requestConfigProvider,
                AppComponent.versionInfoOf(parent), this.versionProvider);
        this.displaySourceProvider = new DisplaySourceFactory(ExecutorFactory.instance(), contextProvider);
        // The async id comes from the parent id client, the context and the executor; its source
        // re-wraps it with the executor.
        asyncIdProvider = CachedProvider.of(new AsyncIdFactory(AppComponent.idClientOf(parent), contextProvider,
                ExecutorFactory.instance()));
        this.asyncIdSourceProvider = new AsyncIdSourceFactory(asyncIdProvider, ExecutorFactory.instance());
        this.networkSourceProvider = new NetworkSourceFactory(ExecutorFactory.instance(), contextProvider,
                AppComponent.versionInfoOf(parent));
        this.audioSourceProvider = new AudioSourceFactory(ExecutorFactory.instance(), contextProvider);
        this.timeSourceProvider = new TimeSourceFactory(ExecutorFactory.instance());
        this.storageSourceProvider = new StorageSourceFactory(AppComponent.storageOf(parent),
                ExecutorFactory.instance(), contextProvider);
        this.buildSourceProvider = new BuildSourceFactory(ExecutorFactory.instance());
        this.memorySourceProvider = new MemorySourceFactory(ExecutorFactory.instance(),
                AppComponent.memoryInfoOf(parent));
        clientVersionSourceProvider = new ClientVersionSourceFactory(ExecutorFactory.instance(),
                AppComponent.clientVersionOf(parent));
        // The module id is shared by the request source, the module id source and the location
        // source.
        moduleIdProvider = CachedProvider.of(new SignalModuleIdFactory(signalModule));
        sdkStateProvider = CachedProvider.of(new SdkStateFactory(AppComponent.preferencesOf(parent)));
        // The request source takes the most inputs of any source: scheduler, module id, adapter
        // registry, app context, request config, SDK state and preferences.
        requestSourceProvider = new RequestSourceFactory(ExecutorFactory.instance(), AppComponent.schedulerOf(parent),
                moduleIdProvider, AppComponent.adapterRegistryOf(parent), applicationContextProvider,
                requestConfigProvider, sdkStateProvider, AppComponent.preferencesOf(parent));
        this.batterySourceProvider = new BatterySourceFactory(ExecutorFactory.instance(), contextProvider);
        optionalConfigProvider = InstanceProvider.of(optionalConfig);
        this.optionalConfigSourceProvider = new OptionalConfigSourceFactory(optionalConfigProvider);
        // The session id is paired with the shared request id in the session source.
        sessionIdProvider = CachedProvider.of(SessionIdFactory.create());
        this.sessionSourceProvider = new SessionSourceFactory(this.requestIdProvider, sessionIdProvider);
        this.moduleIdSourceProvider = new ModuleIdSourceFactory(ExecutorFactory.instance(),
                AppComponent.moduleInfoOf(parent), requestConfigProvider, moduleIdProvider);
        this.referrerSourceProvider = new ReferrerSourceFactory(ExecutorFactory.instance(),
                AppComponent.referrerOf(parent));
        locationSourceProvider = new LocationSourceFactory(ExecutorFactory.instance(),
                AppComponent.schedulerOf(parent), moduleIdProvider, applicationContextProvider,
                requestConfigProvider, AppComponent.locationOf(parent));
        adRequestSourceProvider = new AdRequestSourceFactory(ExecutorFactory.instance(), requestConfigProvider);
        screenSourceProvider = new ScreenSourceFactory(contextProvider);
        // Of the thirty-two sources, thirty are built in this component and two come from the
        // parent: cachedSignalSourceOf and appSignalSourceOf. The cached signal source is also an
        // input of the context source.
        SetProviderBuilder signalSources = SetProviderFactory.builder(32, 0);
        signalSources.addProvider(adInfoSourceProvider);
        signalSources.addProvider(contextSourceProvider);
        signalSources.addProvider(configSourceProvider);
        signalSources.addProvider(tagSourceProvider);
        signalSources.addProvider(deviceSourceProvider);
        signalSources.addProvider(appContextSourceProvider);
        signalSources.addProvider(tagSetSourceProvider);
        signalSources.addProvider(extrasSourceProvider);
        signalSources.addProvider(runtimeSourceProvider);
        signalSources.addProvider(packageSourceProvider);
        signalSources.addProvider(extraParametersSourceProvider);
        signalSources.addProvider(versionSourceProvider);
        signalSources.addProvider(displaySourceProvider);
        signalSources.addProvider(asyncIdSourceProvider);
        signalSources.addProvider(networkSourceProvider);
        signalSources.addProvider(AppComponent.cachedSignalSourceOf(parent));
        signalSources.addProvider(audioSourceProvider);
        signalSources.addProvider(AppComponent.appSignalSourceOf(parent));
        signalSources.addProvider(timeSourceProvider);
        signalSources.addProvider(storageSourceProvider);
        signalSources.addProvider(buildSourceProvider);
        signalSources.addProvider(memorySourceProvider);
        signalSources.addProvider(clientVersionSourceProvider);
        signalSources.addProvider(requestSourceProvider);
        signalSources.addProvider(batterySourceProvider);
        signalSources.addProvider(optionalConfigSourceProvider);
        signalSources.addProvider(sessionSourceProvider);
        signalSources.addProvider(moduleIdSourceProvider);
        signalSources.addProvider(referrerSourceProvider);
        signalSources.addProvider(locationSourceProvider);
        signalSources.addProvider(adRequestSourceProvider);
        signalSources.addProvider(screenSourceProvider);
        signalSourcesProvider = signalSources.build();
        // The collector gathers from the whole source set using the shared executor.
        signalCollectorProvider = new SignalCollectorFactory<>(ExecutorFactory.instance(), signalSourcesProvider);
        // Joins the task monitor, version info, application and package info, package name,
        // timestamp, app id, device settings, request id and signal collector. The built request
        // therefore sees both the app and package identity and the collected signals.
        signalRequestBuilderProvider = new SignalRequestBuilderFactory(taskMonitorProvider,
                AppComponent.versionInfoOf(parent), applicationInfoProvider, this.packageNameProvider,
                TimestampFactory.create(), packageInfoProvider, appIdProvider, deviceSettingsProvider,
                this.requestIdProvider, signalCollectorProvider);
        // Root of the graph: combines the task monitor, the signal requester and the signal
        // request builder.
        signalResultProvider = CachedProvider.of(
                new SignalResultFactory(taskMonitorProvider, signalRequesterProvider, signalRequestBuilderProvider));
    }

    /**
     * Entry point. It asks the root provider for the pending result, so the whole graph above is
     * reached through this one get().
     */
    @Override
    public final ListenableResult<SignalResult> collect() {
        return signalResultProvider.get();
    }
}
