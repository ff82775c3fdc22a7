package com.pellevan.saypromo.activity;

import android.content.Context;

import java.util.function.Supplier;

import kotlinx.coroutines.Dispatchers;

/**
 * Application-wide dependency container. Each service sits behind a StorageMemoryLazy, so nothing
 * is built until its getValue is first called.
 */
public final class AppComponent implements Component {
    final Context context;

    private final StorageMemoryLazy advertisingManagerLazy;
    private final StorageMemoryLazy eventStoreLazy;
    private final StorageMemoryLazy eventQueueLazy;
    private final StorageMemoryLazy eventLogLazy;
    private final StorageMemoryLazy eventSenderLazy;
    private final StorageMemoryLazy advertisingLazy;
    private final StorageMemoryLazy deviceCacheLazy;
    private final StorageMemoryLazy androidIdSourceLazy;
    private final StorageMemoryLazy platformInfoLazy;
    private final StorageMemoryLazy storageLazy;
    private final StorageMemoryLazy analyticsDepLazy;
    private final StorageMemoryLazy settingsLazy;
    private final StorageMemoryLazy storageDirsLazy;
    private final StorageMemoryLazy jsonSourceLazy;
    private final StorageMemoryLazy httpCacheLazy;
    private final StorageMemoryLazy sessionManagerLazy;
    private final StorageMemoryLazy adShowerSourceLazy;
    private final StorageMemoryLazy adLoaderBaseLazy;
    private final StorageMemoryLazy permissionLazy;
    private final StorageMemoryLazy networkLazy;
    private final StorageMemoryLazy videoCacheLazy;
    private final StorageMemoryLazy webViewFactoryLazy;
    private final StorageMemoryLazy permissionDepLazy;
    private final StorageMemoryLazy settingsStoreLazy;
    private final StorageMemoryLazy analyticsLazy;
    private final StorageMemoryLazy schedulerDepLazy;
    private final StorageMemoryLazy platformInfoDepLazy;
    private final StorageMemoryLazy timeProviderLazy;
    private final StorageMemoryLazy metricsDepLazy;
    private final StorageMemoryLazy adLoaderLazy;
    private final StorageMemoryLazy loggerSourceLazy;
    private final StorageMemoryLazy jsonParserLazy;

    private final StorageMemoryLazy adShowerDepLazy;
    private final StorageMemoryLazy loggerLazy;

    private final StorageMemoryLazy bannerFactoryLazy;

    private final StorageMemoryLazy deviceCacheDepLazy;

    private final StorageMemoryLazy downloaderDepLazy;
    private final StorageMemoryLazy adLoaderSourceLazy;
    private final StorageMemoryLazy requestQueueSourceLazy;
    private final StorageMemoryLazy requestQueueLazy;
    private final StorageMemoryLazy configLoaderLazy;
    private final StorageMemoryLazy schedulerSourceLazy;
    private final StorageMemoryLazy metricsReporterLazy;
    private final StorageMemoryLazy sessionDepLazy;
    private final StorageMemoryLazy adLoaderExtraLazy;
    private final StorageMemoryLazy schedulerLazy;
    private final StorageMemoryLazy downloaderLazy;

    /**
     * Only suppliers are created here, each holding a reference back to this component. A supplier
     * may read any lazy field, whatever its declaration order, because no value is resolved during
     * construction.
     */
    AppComponent(Context context) {
        // ComponentHolder passes the application context, so the component may outlive any
        // activity without keeping one alive.
        this.context = context;

        advertisingManagerLazy = StorageMemoryLazyFactory.create(new AdvertisingManagerSupplier(this));
        eventStoreLazy    = StorageMemoryLazyFactory.create(new EventStoreSupplier(this));
        eventQueueLazy    = StorageMemoryLazyFactory.create(new EventQueueSupplier(this));
        eventLogLazy      = StorageMemoryLazyFactory.create(new EventLogSupplier(this));
        eventSenderLazy   = StorageMemoryLazyFactory.create(new EventSenderSupplier(this));
        advertisingLazy   = StorageMemoryLazyFactory.create(new TrackingInfoProvider(this));
        deviceCacheLazy = StorageMemoryLazyFactory.create(new DeviceInfoProvider(this));

        androidIdSourceLazy = StorageMemoryLazyFactory.create(new AndroidIdSourceSupplier(this));
        platformInfoLazy = StorageMemoryLazyFactory.create(new PlatformInfoSupplier(this));

        storageLazy = StorageMemoryLazyFactory.create(new StorageSupplier(this));

        analyticsDepLazy = StorageMemoryLazyFactory.create(new AnalyticsDepSupplier(this));
        settingsLazy = StorageMemoryLazyFactory.create(new SettingsSupplier(this));
        storageDirsLazy = StorageMemoryLazyFactory.create(new StorageDirsSupplier(this));

        jsonSourceLazy = StorageMemoryLazyFactory.create(new JsonSourceSupplier(this));
        httpCacheLazy = StorageMemoryLazyFactory.create(new HttpCacheSupplier(this));
        sessionManagerLazy = StorageMemoryLazyFactory.create(new SessionInfoProvider(this));
        adShowerSourceLazy = StorageMemoryLazyFactory.create(new AdShowerSourceSupplier(this));
        adLoaderBaseLazy = StorageMemoryLazyFactory.create(new AdLoaderBaseSupplier(this));

        permissionLazy = StorageMemoryLazyFactory.create(new PermissionSupplier(this));
        networkLazy = StorageMemoryLazyFactory.create(new NetworkInfoProvider(this));
        videoCacheLazy = StorageMemoryLazyFactory.create(new ClockProvider(this));
        webViewFactoryLazy = StorageMemoryLazyFactory.create(new WebViewFactorySupplier(this));

        permissionDepLazy = StorageMemoryLazyFactory.create(new PermissionDepSupplier(this));
        settingsStoreLazy = StorageMemoryLazyFactory.create(new ConsentInfoProvider(this));
        analyticsLazy = StorageMemoryLazyFactory.create(new AnalyticsSupplier(this));
        schedulerDepLazy = StorageMemoryLazyFactory.create(new SchedulerDepSupplier(this));
        platformInfoDepLazy = StorageMemoryLazyFactory.create(new PlatformInfoDepSupplier(this));
        timeProviderLazy = StorageMemoryLazyFactory.create(new TimeProviderSupplier(this));
        metricsDepLazy = StorageMemoryLazyFactory.create(new MetricsDepSupplier(this));
        adLoaderLazy = StorageMemoryLazyFactory.create(new AdLoaderSupplier(this));
        loggerSourceLazy = StorageMemoryLazyFactory.create(new LoggerSourceSupplier(this));

        deviceCacheDepLazy = StorageMemoryLazyFactory.create(new DeviceCacheDepSupplier(this));
        bannerFactoryLazy = StorageMemoryLazyFactory.create(new BannerFactorySupplier(this));
        adShowerDepLazy = StorageMemoryLazyFactory.create(new AdShowerDepSupplier(this));
        loggerLazy = StorageMemoryLazyFactory.create(new StorageInfoProvider(this));

        jsonParserLazy = StorageMemoryLazyFactory.create(new JsonParserSupplier(this));

        downloaderDepLazy = StorageMemoryLazyFactory.create(new DownloaderDepSupplier(this));
        adLoaderSourceLazy = StorageMemoryLazyFactory.create(new AdLoaderSourceSupplier(this));
        requestQueueSourceLazy = StorageMemoryLazyFactory.create(new RequestQueueSourceSupplier(this));
        requestQueueLazy = StorageMemoryLazyFactory.create(new RequestQueueSupplier(this));
        configLoaderLazy = StorageMemoryLazyFactory.create(new ConfigLoaderSupplier(this));
        schedulerSourceLazy = StorageMemoryLazyFactory.create(new SchedulerSourceSupplier(this));
        metricsReporterLazy = StorageMemoryLazyFactory.create(new MetricsReporterSupplier(this));
        sessionDepLazy = StorageMemoryLazyFactory.create(new SessionDepSupplier(this));
        adLoaderExtraLazy = StorageMemoryLazyFactory.create(new AdLoaderExtraSupplier(this));

        schedulerLazy = StorageMemoryLazyFactory.create(new SchedulerSupplier(this));
        downloaderLazy = StorageMemoryLazyFactory.create(new DownloaderSupplier(this));
    }

    public final StorageMemoryLazy getAdvertisingManagerLazy() {
        // The getter name and the returned field differ: this returns advertisingLazy, not
        // advertisingManagerLazy.
        return advertisingLazy;
    }

    public final StorageMemoryLazy getDeviceCacheLazy() {
        return deviceCacheLazy;
    }

    public final StorageMemoryLazy getPlatformInfoLazy() {
        return platformInfoLazy;
    }

    public final StorageMemoryLazy getSessionManagerLazy() {
        return sessionManagerLazy;
    }

    public final StorageMemoryLazy getVideoCacheLazy() {
        return videoCacheLazy;
    }

    public final StorageMemoryLazy getAnalyticsLazy() {
        return analyticsLazy;
    }

    public final StorageMemoryLazy getAdLoaderLazy() {
        return adLoaderLazy;
    }

    public final StorageMemoryLazy getBannerFactoryLazy() {
        return bannerFactoryLazy;
    }

    public final StorageMemoryLazy getLoggerLazy() {
        return loggerLazy;
    }

    public final StorageMemoryLazy getSchedulerLazy() {
        return schedulerLazy;
    }

    public final StorageMemoryLazy getDownloaderLazy() {
        return downloaderLazy;
    }

    public final StorageMemoryLazy getRequestQueueLazy() {
        return requestQueueLazy;
    }

    public final StorageMemoryLazy getConfigLoaderLazy() {
        return configLoaderLazy;
    }

    public final StorageMemoryLazy getMetricsReporterLazy() {
        return metricsReporterLazy;
    }

    /**
     * A new Settings on each get, over the one settings store.
     */
    public final Supplier<Settings> settings() {
        return () -> ((SettingsProvider) settingsLazy.getValue()).createSettings();
    }

    /**
     * The clock of the activity's timers.
     */
    public final Supplier<TimeProvider> display() {
        return () -> (TimeProvider) timeProviderLazy.getValue();
    }

    public final Supplier<CoroutineDispatchers> scopeFactory() {
        return () -> createCoroutineDispatchers(this);
    }

    /**
     * Static builders take the component explicitly and read its private lazies directly, passing
     * them on unresolved.
     */
    public static final PlatformInfoProvider createPlatformInfoProvider(AppComponent component) {
        return PlatformInfoProviderFactory.create(
            component.platformInfoLazy,
            component.analyticsDepLazy,
            component.settingsLazy,
            component.videoCacheLazy,
            component.permissionDepLazy,
            component.analyticsLazy,
            component.schedulerDepLazy
        );
    }

    public static final AdvertisingManagerHolder createAdvertisingManagerHolder(AppComponent component) {
        return AdvertisingManagerFactory.create(
                                    component.platformInfoLazy);
    }

    /**
     * Arguments are matched by position, and SessionManagerFactory names its parameters
     * differently. For example, platformInfoDepLazy lands in the configLoaderLazy slot. Check the
     * receiving order before reordering.
     */
    public static final SessionManager createSessionManager(AppComponent component) {
        return SessionManagerFactory.create(
            component.platformInfoDepLazy,
            component.adLoaderLazy,
            component.deviceCacheDepLazy,
            component.configLoaderLazy
        );
    }

    public static final SessionController createSessionController(AppComponent component) {
        return SessionControllerFactory.create(
            component.jsonSourceLazy,
            component.platformInfoDepLazy,
            component.adLoaderLazy,
            component.configLoaderLazy,
            component.sessionDepLazy
        );
    }

    public static final NetworkClient createNetworkClient(AppComponent component) {
        return NetworkClientFactory.create(
                component.networkLazy,
                component.downloaderDepLazy
        );
    }

    public static final JsonParser createJsonParser(AppComponent component) {
        return JsonParserFactory.create(
            component.jsonParserLazy
        );
    }

    public static final EventTracker createEventTracker(AppComponent component) {
        return EventTrackerFactory.create(
                component.advertisingManagerLazy,
                component.eventStoreLazy,
                component.eventQueueLazy,
                component.eventLogLazy,
                component.eventSenderLazy,
                component.settingsStoreLazy
        );
    }

    public static final AdvertisingIdSource createAdvertisingIdSource(AppComponent component) {
        return AdvertisingIdSourceFactory.create(component.androidIdSourceLazy);
    }

    public static final HttpCache createHttpCache(AppComponent component) {
        return HttpCacheFactory.create(
                component.httpCacheLazy
        );
    }

    /**
     * The default dispatcher is read and its result discarded. Only the IO dispatcher and the
     * immediate main dispatcher reach the factory.
     */
    public static final CoroutineDispatchers createCoroutineDispatchers(AppComponent component) {
        Dispatchers.getDefault();
        return CoroutineDispatchersFactory.create(
                Dispatchers.getIO(),
                Dispatchers.getMain().getImmediate()
        );
    }

    public static final AdLoader createAdLoader(AppComponent component) {
        return AdLoaderFactory.create(
                component.adShowerSourceLazy,
                component.adLoaderBaseLazy,
                component.bannerFactoryLazy,
                component.adLoaderSourceLazy,
                component.adLoaderExtraLazy
        );
    }

    public static final WebViewFactory createWebViewFactory(AppComponent component) {
        return WebViewFactoryProvider.create(
                component.webViewFactoryLazy
        );
    }

    public static final AndroidIdProvider createAndroidIdProvider(AppComponent component) {
        return AndroidIdFactory.create(
                                    component.storageLazy);
    }

    public static final TimeProvider createTimeProvider(AppComponent component) {
        return TimeProviderFactory.create(component.timeProviderLazy);
    }

    public static final RequestQueue createRequestQueue(AppComponent component) {
        return RequestQueueFactory.create(
                    component.requestQueueSourceLazy
        );
    }

    public static final ConfigLoader createConfigLoader(AppComponent component) {
        return ConfigLoaderFactory.create(
                component.platformInfoDepLazy,
                component.requestQueueLazy
        );
    }

    public static final MetricsReporter createMetricsReporter(AppComponent component) {
        return MetricsReporterFactory.create(
                component.settingsStoreLazy,
                component.metricsDepLazy,
                component.sessionDepLazy
        );
    }

    public static final AdShowerFactory createAdShowerFactory(AppComponent component) {
        return AdShowerFactoryProvider.create(
                component.adShowerDepLazy
        );
    }

    public static final Logger createLogger(AppComponent component) {
        return LoggerFactory.create(
                component.loggerSourceLazy,
                component.adShowerDepLazy
        );
    }

    public static final BannerFactory createBannerFactory(AppComponent component) {
        return BannerFactoryProvider.create(
                    component.sessionManagerLazy
        );
    }

    public static final FileStore createFileStore(AppComponent component) {
        return FileStoreFactory.create(
                    component.storageDirsLazy
        );
    }

    public static final Downloader createDownloader(AppComponent component) {
        // Downloader and VideoCache are built from the same downloaderDepLazy through two
        // different factory methods.
        return DownloaderFactory.createDownloader(component.downloaderDepLazy);
    }

    public static final VideoCache createVideoCache(AppComponent component) {
        return DownloaderFactory.createVideoCache(
                component.downloaderDepLazy
        );
    }

    public static final SettingsProvider createSettingsProvider(AppComponent component) {
        return SettingsProviderFactory.create(
                                    component.permissionLazy
        );
    }

    public static final SettingsStore createSettingsStore(AppComponent component) {
        return SettingsStoreFactory.create(component.videoCacheLazy);
    }

    public static final Analytics createAnalytics(AppComponent component) {
        return AnalyticsFactory.create(
                component.platformInfoLazy,
                component.analyticsDepLazy,
                component.settingsLazy,
                component.jsonSourceLazy,
                component.analyticsLazy,
                component.schedulerDepLazy,
                component.jsonParserLazy
        );
    }

    public static final Scheduler createScheduler(AppComponent component) {
        return SchedulerFactory.create(
                component.requestQueueLazy,
                component.schedulerSourceLazy
        );
    }
}
