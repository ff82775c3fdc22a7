/*
 * Holds one Kotlin Lazy per service and wires them together. The constructor only wraps a supplier
 * around this component for each service, and nothing is built until a caller reads a lazy's
 * value. Kotlin's lazy() defaults to synchronized mode, so each service is built at most once,
 * even when several threads read it first at the same time. The static create methods pass lazies,
 * not values, into their factories, so a service receives its dependencies still unbuilt. Getters
 * expose selected lazies, and settings, display and scopeFactory wrap three of them as
 * java.util.function.Supplier.
 */
package com.pellevan.saypromo.activity;

import android.content.Context;

import java.util.function.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.Dispatchers;

/**
 * Application-wide dependency container. Each service sits behind a Lazy, so nothing
 * is built until its getValue is first called.
 */
public final class AppComponent implements Component {
    /**
     * Kept as given. ComponentHolder passes the application context, which lives for the whole
     * process rather than for one activity.
     */
    final Context context;

    /**
     * These fields are private. Outside code reaches a few of them through the getters below; the
     * rest are read only by this class's static create methods.
     */
    private final Lazy advertisingManagerLazy;
    private final Lazy eventStoreLazy;
    private final Lazy eventQueueLazy;
    private final Lazy eventLogLazy;
    private final Lazy eventSenderLazy;
    private final Lazy advertisingLazy;
    private final Lazy deviceCacheLazy;
    private final Lazy androidIdSourceLazy;
    private final Lazy platformInfoLazy;
    private final Lazy storageLazy;
    private final Lazy analyticsDepLazy;
    private final Lazy settingsLazy;
    private final Lazy storageDirsLazy;
    private final Lazy jsonSourceLazy;
    private final Lazy httpCacheLazy;
    private final Lazy sessionManagerLazy;
    private final Lazy adShowerSourceLazy;
    private final Lazy adLoaderBaseLazy;
    private final Lazy permissionLazy;
    private final Lazy networkLazy;
    private final Lazy videoCacheLazy;
    private final Lazy webViewFactoryLazy;
    private final Lazy permissionDepLazy;
    private final Lazy settingsStoreLazy;
    private final Lazy analyticsLazy;
    private final Lazy schedulerDepLazy;
    private final Lazy platformInfoDepLazy;
    private final Lazy timeProviderLazy;
    private final Lazy metricsDepLazy;
    private final Lazy adLoaderLazy;
    private final Lazy loggerSourceLazy;
    private final Lazy jsonParserLazy;

    private final Lazy adShowerDepLazy;
    private final Lazy loggerLazy;

    private final Lazy bannerFactoryLazy;

    private final Lazy deviceCacheDepLazy;

    private final Lazy downloaderDepLazy;
    private final Lazy adLoaderSourceLazy;
    private final Lazy requestQueueSourceLazy;
    private final Lazy requestQueueLazy;
    private final Lazy configLoaderLazy;
    private final Lazy schedulerSourceLazy;
    private final Lazy metricsReporterLazy;
    private final Lazy sessionDepLazy;
    private final Lazy adLoaderExtraLazy;
    private final Lazy schedulerLazy;
    private final Lazy downloaderLazy;

    /**
     * Package-private. ComponentHolder builds the single shared instance and passes in the
     * application context.
     */
    AppComponent(Context context) {
        this.context = context;

        // Each supplier receives this component while it is still being constructed. LazyKt.lazy
        // only stores the supplier without calling it, so no supplier runs here and the order of
        // these assignments does not matter.
        advertisingManagerLazy = LazyKt.lazy(new AdvertisingManagerSupplier(this));
        eventStoreLazy    = LazyKt.lazy(new EventStoreSupplier(this));
        eventQueueLazy    = LazyKt.lazy(new EventQueueSupplier(this));
        eventLogLazy      = LazyKt.lazy(new EventLogSupplier(this));
        eventSenderLazy   = LazyKt.lazy(new EventSenderSupplier(this));
        advertisingLazy   = LazyKt.lazy(new TrackingInfoProvider(this));
        deviceCacheLazy = LazyKt.lazy(new DeviceInfoProvider(this));

        androidIdSourceLazy = LazyKt.lazy(new AndroidIdSourceSupplier(this));
        platformInfoLazy = LazyKt.lazy(new PlatformInfoSupplier(this));

        storageLazy = LazyKt.lazy(new StorageSupplier(this));

        analyticsDepLazy = LazyKt.lazy(new AnalyticsDepSupplier(this));
        settingsLazy = LazyKt.lazy(new SettingsSupplier(this));
        storageDirsLazy = LazyKt.lazy(new StorageDirsSupplier(this));

        jsonSourceLazy = LazyKt.lazy(new JsonSourceSupplier(this));
        httpCacheLazy = LazyKt.lazy(new HttpCacheSupplier(this));
        sessionManagerLazy = LazyKt.lazy(new SessionInfoProvider(this));
        adShowerSourceLazy = LazyKt.lazy(new AdShowerSourceSupplier(this));
        adLoaderBaseLazy = LazyKt.lazy(new AdLoaderBaseSupplier(this));

        permissionLazy = LazyKt.lazy(new PermissionSupplier(this));
        networkLazy = LazyKt.lazy(new NetworkInfoProvider(this));
        videoCacheLazy = LazyKt.lazy(new VideoCacheSupplier(this));
        webViewFactoryLazy = LazyKt.lazy(new WebViewFactorySupplier(this));

        permissionDepLazy = LazyKt.lazy(new PermissionDepSupplier(this));
        settingsStoreLazy = LazyKt.lazy(new ConsentInfoProvider(this));
        analyticsLazy = LazyKt.lazy(new AnalyticsSupplier(this));
        schedulerDepLazy = LazyKt.lazy(new SchedulerDepSupplier(this));
        platformInfoDepLazy = LazyKt.lazy(new PlatformInfoDepSupplier(this));
        timeProviderLazy = LazyKt.lazy(new TimeProviderSupplier(this));
        metricsDepLazy = LazyKt.lazy(new MetricsDepSupplier(this));
        adLoaderLazy = LazyKt.lazy(new AdLoaderSupplier(this));
        loggerSourceLazy = LazyKt.lazy(new LoggerSourceSupplier(this));

        deviceCacheDepLazy = LazyKt.lazy(new DeviceCacheDepSupplier(this));
        bannerFactoryLazy = LazyKt.lazy(new BannerFactorySupplier(this));
        adShowerDepLazy = LazyKt.lazy(new AdShowerDepSupplier(this));
        loggerLazy = LazyKt.lazy(new LoggerSupplier(this));

        jsonParserLazy = LazyKt.lazy(new JsonParserSupplier(this));

        downloaderDepLazy = LazyKt.lazy(new DownloaderDepSupplier(this));
        adLoaderSourceLazy = LazyKt.lazy(new AdLoaderSourceSupplier(this));
        requestQueueSourceLazy = LazyKt.lazy(new RequestQueueSourceSupplier(this));
        requestQueueLazy = LazyKt.lazy(new RequestQueueSupplier(this));
        configLoaderLazy = LazyKt.lazy(new ConfigLoaderSupplier(this));
        schedulerSourceLazy = LazyKt.lazy(new SchedulerSourceSupplier(this));
        metricsReporterLazy = LazyKt.lazy(new MetricsReporterSupplier(this));
        sessionDepLazy = LazyKt.lazy(new SessionDepSupplier(this));
        adLoaderExtraLazy = LazyKt.lazy(new AdLoaderExtraSupplier(this));

        schedulerLazy = LazyKt.lazy(new SchedulerSupplier(this));
        downloaderLazy = LazyKt.lazy(new DownloaderSupplier(this));
    }

    /**
     * Returns advertisingLazy, the lazy backed by TrackingInfoProvider, not
     * advertisingManagerLazy; only createEventTracker reads advertisingManagerLazy.
     */
    public final Lazy getAdvertisingManagerLazy() {
        return advertisingLazy;
    }

    /**
     * These getters hand out the shared lazy itself. Calling getValue on it, as SayPromoWebView
     * does for the scheduler and downloader, builds the service on first use and returns the same
     * instance afterwards.
     */
    public final Lazy getDeviceCacheLazy() {
        return deviceCacheLazy;
    }

    public final Lazy getPlatformInfoLazy() {
        return platformInfoLazy;
    }

    public final Lazy getSessionManagerLazy() {
        return sessionManagerLazy;
    }

    public final Lazy getVideoCacheLazy() {
        return videoCacheLazy;
    }

    public final Lazy getAnalyticsLazy() {
        return analyticsLazy;
    }

    public final Lazy getAdLoaderLazy() {
        return adLoaderLazy;
    }

    public final Lazy getBannerFactoryLazy() {
        return bannerFactoryLazy;
    }

    public final Lazy getLoggerLazy() {
        return loggerLazy;
    }

    public final Lazy getSchedulerLazy() {
        return schedulerLazy;
    }

    public final Lazy getDownloaderLazy() {
        return downloaderLazy;
    }

    public final Lazy getRequestQueueLazy() {
        return requestQueueLazy;
    }

    public final Lazy getConfigLoaderLazy() {
        return configLoaderLazy;
    }

    public final Lazy getMetricsReporterLazy() {
        return metricsReporterLazy;
    }

    /**
     * A new Settings on each get, over the one settings store.
     */
    public final Supplier<Settings> settings() {
        // settingsLazy resolves to the same SettingsProvider every time, and createSettings gives
        // each new Settings that provider's own lazy.
        return () -> ((SettingsProvider) settingsLazy.getValue()).createSettings();
    }

    /**
     * The clock of the activity's timers.
     */
    public final Supplier<TimeProvider> display() {
        // Unlike settings(), every get returns the same TimeProvider instance, because it is the
        // lazy's value itself.
        return () -> (TimeProvider) timeProviderLazy.getValue();
    }

    public final Supplier<CoroutineDispatchers> scopeFactory() {
        // Nothing is cached here: each get builds a fresh CoroutineDispatchers through
        // createCoroutineDispatchers, although the dispatchers placed in it are kotlinx's shared
        // ones.
        return () -> createCoroutineDispatchers(this);
    }

    /**
     * Seven lazies go in unread, and this method calls getValue on none of them.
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

    /**
     * The holder reads platformInfoLazy only when resolveSource or refresh is first called.
     */
    public static final AdvertisingManagerHolder createAdvertisingManagerHolder(AppComponent component) {
        return AdvertisingManagerFactory.create(
                                    component.platformInfoLazy);
    }

    /**
     * Four lazies go in unread. SessionManagerFactory forwards them to the SessionManager
     * constructor in the same order.
     */
    public static final SessionManager createSessionManager(AppComponent component) {
        return SessionManagerFactory.create(
            component.platformInfoDepLazy,
            component.adLoaderLazy,
            component.deviceCacheDepLazy,
            component.configLoaderLazy
        );
    }

    /**
     * Shares platformInfoDepLazy, adLoaderLazy and configLoaderLazy with createSessionManager, so
     * once built, both objects sit over the same instances of those services.
     */
    public static final SessionController createSessionController(AppComponent component) {
        return SessionControllerFactory.create(
            component.jsonSourceLazy,
            component.platformInfoDepLazy,
            component.adLoaderLazy,
            component.configLoaderLazy,
            component.sessionDepLazy
        );
    }

    /**
     * Receives networkLazy plus downloaderDepLazy, the same lazy that createDownloader and
     * createVideoCache use.
     */
    public static final NetworkClient createNetworkClient(AppComponent component) {
        return NetworkClientFactory.create(
                component.networkLazy,
                component.downloaderDepLazy
        );
    }

    /**
     * Passes jsonParserLazy, which createAnalytics also receives.
     */
    public static final JsonParser createJsonParser(AppComponent component) {
        return JsonParserFactory.create(
            component.jsonParserLazy
        );
    }

    /**
     * The only reader of advertisingManagerLazy, eventStoreLazy, eventQueueLazy, eventLogLazy and
     * eventSenderLazy. settingsStoreLazy is shared with createMetricsReporter.
     */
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

    /**
     * Passes androidIdSourceLazy. The AndroidIdProvider type is built separately by
     * createAndroidIdProvider over storageLazy.
     */
    public static final AdvertisingIdSource createAdvertisingIdSource(AppComponent component) {
        return AdvertisingIdSourceFactory.create(component.androidIdSourceLazy);
    }

    public static final HttpCache createHttpCache(AppComponent component) {
        return HttpCacheFactory.create(
                component.httpCacheLazy
        );
    }

    /**
     * Pairs Dispatchers.IO with Main.immediate. The immediate dispatcher runs a block at once when
     * already on the main thread instead of posting it to the main looper.
     */
    public static final CoroutineDispatchers createCoroutineDispatchers(AppComponent component) {
        Dispatchers.getDefault();
        return CoroutineDispatchersFactory.create(
                Dispatchers.getIO(),
                Dispatchers.getMain().getImmediate()
        );
    }

    /**
     * Five lazies go in unread. bannerFactoryLazy among them is also exposed through
     * getBannerFactoryLazy.
     */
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

    /**
     * AndroidIdProvider reads storageLazy only inside getId, and only while no id has been set
     * through setCachedId.
     */
    public static final AndroidIdProvider createAndroidIdProvider(AppComponent component) {
        return AndroidIdFactory.create(
                                    component.storageLazy);
    }

    /**
     * Hands timeProviderLazy to its factory; display() returns that same lazy's value.
     */
    public static final TimeProvider createTimeProvider(AppComponent component) {
        return TimeProviderFactory.create(component.timeProviderLazy);
    }

    /**
     * requestQueueSourceLazy is read only here, while requestQueueLazy goes to both
     * createConfigLoader and createScheduler.
     */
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

    /**
     * settingsStoreLazy and sessionDepLazy here are the same lazies given to createEventTracker
     * and createSessionController.
     */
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

    /**
     * adShowerDepLazy is shared with createAdShowerFactory.
     */
    public static final Logger createLogger(AppComponent component) {
        return LoggerFactory.create(
                component.loggerSourceLazy,
                component.adShowerDepLazy
        );
    }

    /**
     * Receives sessionManagerLazy, the lazy built by SessionInfoProvider in the constructor.
     */
    public static final BannerFactory createBannerFactory(AppComponent component) {
        return BannerFactoryProvider.create(
                    component.sessionManagerLazy
        );
    }

    /**
     * storageDirsLazy is read only here.
     */
    public static final FileStore createFileStore(AppComponent component) {
        return FileStoreFactory.create(
                    component.storageDirsLazy
        );
    }

    /**
     * createDownloader and createVideoCache use one factory class and one lazy, so both sit over a
     * single downloader dependency once it is built.
     */
    public static final Downloader createDownloader(AppComponent component) {
        return DownloaderFactory.createDownloader(component.downloaderDepLazy);
    }

    public static final VideoCache createVideoCache(AppComponent component) {
        return DownloaderFactory.createVideoCache(
                component.downloaderDepLazy
        );
    }

    /**
     * SettingsProvider keeps permissionLazy and passes it to every Settings it creates.
     */
    public static final SettingsProvider createSettingsProvider(AppComponent component) {
        return SettingsProviderFactory.create(
                                    component.permissionLazy
        );
    }

    /**
     * Receives videoCacheLazy, which createPlatformInfoProvider also takes and getVideoCacheLazy
     * exposes.
     */
    public static final SettingsStore createSettingsStore(AppComponent component) {
        return SettingsStoreFactory.create(component.videoCacheLazy);
    }

    /**
     * Seven lazies go in. Five of them (platformInfo, analyticsDep, settings, analytics,
     * schedulerDep) also go to createPlatformInfoProvider; the other two are jsonSourceLazy and
     * jsonParserLazy.
     */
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
