/*
 * Each class is a no-argument function that keeps its AppComponent and builds one value on invoke.
 * Most call the matching static AppComponent method with owner. StorageDirsSupplier and
 * JsonSourceSupplier call a factory directly, StorageSupplier builds its reader inline, and the
 * rest return EmptyFactory.create(). None caches its result, so repeated invokes repeat the call,
 * and holding one value is up to the wrapping lazy. The declared return type tells what a lazy
 * yields: PlatformInfoSupplier gives an AdvertisingIdSource, PermissionSupplier a SettingsStore,
 * JsonSourceSupplier a Base64Codec, StorageSupplier an AndroidIdReader.
 */
package com.pellevan.saypromo.activity

/*
 * The suppliers AppComponent gives its lazies: each builds one value when the lazy is first read.
 * Values that nothing reads yet are Empty.
 */

internal class AdvertisingManagerSupplier(private val owner: AppComponent) : () -> AdvertisingManagerHolder {
    override fun invoke(): AdvertisingManagerHolder = AppComponent.createAdvertisingManagerHolder(owner)
}

internal class AndroidIdSourceSupplier(private val owner: AppComponent) : () -> AndroidIdProvider {
    /**
     * AdvertisingIdSourceFactory.create casts its lazy's value to AndroidIdProvider. The lazy
     * handed to it must therefore be backed by this supplier or another of that type, or the first
     * refresh or fetchId throws.
     */
    override fun invoke(): AndroidIdProvider = AppComponent.createAndroidIdProvider(owner)
}

internal class PlatformInfoSupplier(private val owner: AppComponent) : () -> AdvertisingIdSource {
    override fun invoke(): AdvertisingIdSource = AppComponent.createAdvertisingIdSource(owner)
}

internal class SettingsSupplier(private val owner: AppComponent) : () -> SettingsProvider {
    override fun invoke(): SettingsProvider = AppComponent.createSettingsProvider(owner)
}

internal class StorageDirsSupplier(private val owner: AppComponent) : () -> StorageDirs {
    /**
     * Reads owner.context at invoke time and passes only that to StorageDirsFactory, without going
     * through an AppComponent method.
     */
    override fun invoke(): StorageDirs = StorageDirsFactory.create(owner.context)
}

internal class JsonSourceSupplier(private val owner: AppComponent) : () -> Base64Codec {
    /**
     * Leaves owner unused: Base64CodecFactory.create takes no arguments, so every invoke asks for
     * a codec without any component state.
     */
    override fun invoke(): Base64Codec = Base64CodecFactory.create()
}

internal class HttpCacheSupplier(private val owner: AppComponent) : () -> HttpCache {
    override fun invoke(): HttpCache = AppComponent.createHttpCache(owner)
}

internal class PermissionSupplier(private val owner: AppComponent) : () -> SettingsStore {
    /**
     * Settings casts its holder lazy's value to SettingsStore. The lazy given to Settings must be
     * backed by this supplier or another yielding that type, or the first activityConfig or
     * setActivityConfig call throws ClassCastException.
     */
    override fun invoke(): SettingsStore = AppComponent.createSettingsStore(owner)
}

internal class WebViewFactorySupplier(private val owner: AppComponent) : () -> WebViewFactory {
    override fun invoke(): WebViewFactory = AppComponent.createWebViewFactory(owner)
}

internal class AnalyticsSupplier(private val owner: AppComponent) : () -> Analytics {
    override fun invoke(): Analytics = AppComponent.createAnalytics(owner)
}

internal class PlatformInfoDepSupplier(private val owner: AppComponent) : () -> PlatformInfoProvider {
    override fun invoke(): PlatformInfoProvider = AppComponent.createPlatformInfoProvider(owner)
}

internal class TimeProviderSupplier(private val owner: AppComponent) : () -> TimeProvider {
    override fun invoke(): TimeProvider = AppComponent.createTimeProvider(owner)
}

internal class AdLoaderSupplier(private val owner: AppComponent) : () -> AdLoader {
    override fun invoke(): AdLoader = AppComponent.createAdLoader(owner)
}

internal class BannerFactorySupplier(private val owner: AppComponent) : () -> BannerFactory {
    override fun invoke(): BannerFactory = AppComponent.createBannerFactory(owner)
}

internal class AdShowerDepSupplier(private val owner: AppComponent) : () -> AdShowerFactory {
    override fun invoke(): AdShowerFactory = AppComponent.createAdShowerFactory(owner)
}

internal class JsonParserSupplier(private val owner: AppComponent) : () -> JsonParser {
    override fun invoke(): JsonParser = AppComponent.createJsonParser(owner)
}

internal class DownloaderDepSupplier(private val owner: AppComponent) : () -> FileStore {
    override fun invoke(): FileStore = AppComponent.createFileStore(owner)
}

internal class RequestQueueSupplier(private val owner: AppComponent) : () -> RequestQueue {
    override fun invoke(): RequestQueue = AppComponent.createRequestQueue(owner)
}

internal class ConfigLoaderSupplier(private val owner: AppComponent) : () -> ConfigLoader {
    override fun invoke(): ConfigLoader = AppComponent.createConfigLoader(owner)
}

internal class MetricsReporterSupplier(private val owner: AppComponent) : () -> MetricsReporter {
    override fun invoke(): MetricsReporter = AppComponent.createMetricsReporter(owner)
}

internal class SessionDepSupplier(private val owner: AppComponent) : () -> SessionController {
    override fun invoke(): SessionController = AppComponent.createSessionController(owner)
}

internal class SchedulerSupplier(private val owner: AppComponent) : () -> Scheduler {
    override fun invoke(): Scheduler = AppComponent.createScheduler(owner)
}

internal class DownloaderSupplier(private val owner: AppComponent) : () -> Downloader {
    override fun invoke(): Downloader = AppComponent.createDownloader(owner)
}

/**
 * The Android id of the device, as Settings.Secure holds it.
 */
internal class StorageSupplier(private val owner: AppComponent) : () -> AndroidIdReader {
    /**
     * Each invoke makes a new reader object that implements the AndroidId marker as well as
     * AndroidIdReader, so it fits either type; it keeps owner to reach the context.
     */
    override fun invoke(): AndroidIdReader = object : AndroidId, AndroidIdReader {
        // Queries Settings.Secure on every read and caches nothing, so a null from a device
        // without the value comes back as is. IdFormatter.format can normalise the result, turning
        // " AbC1 " into "abc1" and null or blank into null.
        override fun read(): String? = android.provider.Settings.Secure.getString(
            owner.context.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )
    }
}

internal class EventStoreSupplier(private val owner: AppComponent) : () -> Empty {
    /**
     * This and each supplier after it ignore owner and return EmptyFactory.create(). A lazy backed
     * by one yields an Empty, which has no state, so a reader that casts it to another type fails.
     */
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class EventQueueSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class EventLogSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class EventSenderSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class AnalyticsDepSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class AdShowerSourceSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class AdLoaderBaseSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class PermissionDepSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class SchedulerDepSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class MetricsDepSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class LoggerSourceSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class DeviceCacheDepSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class AdLoaderSourceSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class RequestQueueSourceSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class SchedulerSourceSupplier(private val owner: AppComponent) : () -> Empty {
    override fun invoke(): Empty = EmptyFactory.create()
}

internal class AdLoaderExtraSupplier(private val owner: AppComponent) : () -> Empty {
    /**
     * Last of the Empty suppliers; to give one of these lazies real content, change the function
     * type and invoke together, since () -> Empty fixes what invoke may return.
     */
    override fun invoke(): Empty = EmptyFactory.create()
}
