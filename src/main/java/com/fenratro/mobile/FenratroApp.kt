/*
 * Sets up the application process: it starts Koin and loads the feature modules, reports crashes
 * to Sentry tagged with an environment, starts logging, time, remote config, push, feature flags
 * and analytics, and queues recurring background work. Every injected field is resolved lazily on
 * first use, so none may be read before startKoin runs in onCreate. The class also supplies Coil's
 * singleton image loader, which reuses the injected OkHttp client. It acts as its own coroutine
 * scope for the IO startup tasks.
 */
package com.fenratro.mobile

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import coil3.ImageLoader
import android.content.Context
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.svg.SvgDecoder
import com.google.firebase.FirebaseApp
import com.fenratro.core.caseDispatcherModule
import com.fenratro.core.dataSourceModule
import com.fenratro.core.mappersModuleFour
import com.fenratro.core.mappersModuleOne
import com.fenratro.core.mappersModuleThree
import com.fenratro.core.mappersModuleTwo
import com.fenratro.core.repositoryModule
import com.fenratro.core.returnToHubModule
import com.fenratro.core.sendLogsModule
import com.fenratro.core.serviceModule
import com.fenratro.core.sharedModule
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.user.GetStoredFeatureFlagUserUseCase
import com.fenratro.core.useCaseModule
import com.fenratro.feature.charging.domain.di.caseModule
import com.fenratro.feature.transportdocument.data.di.transportDocumentModule
import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.configuration.di.configurationModule
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.sessionModule
import com.fenratro.mobile.feature.update.appUpdateModule
import com.fenratro.mobile.feature.update.work.SyncAppVersionsWorkScheduler
import com.fenratro.mobile.integration.FileWritingTree
import com.fenratro.mobile.integration.FenratroExceptionHandler
import com.fenratro.mobile.integration.notifications.PushManager
import com.fenratro.mobile.logging.services.LogFileService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.FirebaseRemoteConfigService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigService
import com.fenratro.mobile.shared.FenratroEnvironment
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.mobile.truetime.TrueTimeProvider
import com.fenratro.mobile.usecase.LogImagesToClearOnStartupUseCase
import com.fenratro.sync.SyncerImpl
import com.fenratro.sync.work.CleanLogFilesWorker
import com.fenratro.sync.work.CleanUploadedImagesWorker
import com.fenratro.sync.work.SyncConfigurationWork
import io.sentry.SentryOptions
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import timber.log.Timber

class FenratroApp : Application(), SingletonImageLoader.Factory, CoroutineScope {

    /**
     * The by inject() delegates resolve their instance from Koin on first access, not at
     * construction.
     */
    private val logService: LogService by inject()
    private val pushManager: PushManager by inject()
    private val preferenceManager: PreferenceManager by inject()
    private val featureFlagService: FeatureFlagService by inject()
    private val getStoredFeatureFlagUserUseCase: GetStoredFeatureFlagUserUseCase by inject()
    private val analyticsService: AnalyticsService by inject()
    private val crashReportService: CrashReportService by inject()
    private val logImagesToClearOnStartupUseCase: LogImagesToClearOnStartupUseCase by inject()
    private val logFileService: LogFileService by inject()
    private val syncer: Syncer by inject()
    private val remoteConfigService: RemoteConfigService by inject()
    private val syncAppVersionsWorkScheduler: SyncAppVersionsWorkScheduler by inject()
    private val timeProviderService: TimeProviderService by inject()
    /**
     * Public so that code holding the application can reuse the same client.
     */
    val okHttpClient: OkHttpClient by inject()

    /**
     * Coil calls this when its singleton loader is first needed, so okHttpClient is resolved only
     * then. The loader is built on the application context rather than the passed one.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // Adds SVG decoding alongside Coil's built-in decoders.
                add(SvgDecoder.Factory())
                add(
                    OkHttpNetworkFetcherFactory(
                        callFactory = { okHttpClient },
                    )
                )
            }
            .memoryCache {
                // Sized at zero percent of available memory, so decoded images are not held in the
                // memory cache. Coil's strong cache takes no zero size (it fails every request), so
                // its strong references are off.
                MemoryCache.Builder()
                    .maxSizePercent(this@FenratroApp, ZERO.toDouble())
                    .strongReferencesEnabled(false)
                    .build()
            }
            .build()

    }

    /**
     * Each access builds a new SupervisorJob on Dispatchers.IO, so each launch below runs under
     * its own parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        FenratroExceptionHandler.initialize()

        // Koin must be running before any injected field is touched.
        startKoin { AppKoinInitializer(this@FenratroApp, 0).invoke(this) }

        // This first read of preferenceManager resolves it from the graph started above, so
        // PreferenceManager must come from AppKoinInitializer's modules rather than from those
        // loaded below.
        AppModules.init(preferenceManager.baseUrl)

        loadKoinModules(caseDispatcherModule())

        loadKoinModules(transportDocumentModule())

        loadKoinModules(
            listOf(
                repositoryModule,
                sharedModule,
                dataSourceModule,
                useCaseModule,
                sendLogsModule,
                serviceModule,
                mappersModuleOne,
                mappersModuleTwo,
                mappersModuleThree,
                mappersModuleFour,
                returnToHubModule
            )
        )

        loadKoinModules(caseModule())

        loadKoinModules(sessionModule)

        loadKoinModules(appUpdateModule)

        loadKoinModules(configurationModule)

        val baseUrl = preferenceManager.baseUrl

        // A blank base URL yields "unknown"; otherwise the environment is the matching
        // FenratroEnvironment constant's name in lower case.
        val environment = if (baseUrl.isBlank()) "unknown"
        else FenratroEnvironment.fromBaseUrl(baseUrl).name.lowercase()


        if ("<SENTRY_DSN>".isNotBlank()) {
            SentryAndroid.init(this, AndroidLogger()) { options ->
                // Add a callback that will be used before the event is sent to Sentry.
                // With this callback, you can modify the event or, when returning null, also discard the event.
                options.beforeSend = SentryOptions.BeforeSendCallback { event, hint ->
                    event.environment = environment
                    event
                }
            }
        }
        // Timber calls from here on are also passed to FileWritingTree, which is given the log
        // file service.
        Timber.plant(FileWritingTree(logFileService))

        // The cast requires the bound TimeProviderService to be a TrueTimeProvider; any other
        // binding throws inside this coroutine.
        launch(Dispatchers.IO) {
            (timeProviderService as TrueTimeProvider).initialize()

            val ntpDateTime = Date()
            val systemDateTime = timeProviderService.now()

            // diff is the device clock minus the provider's time in milliseconds: a device clock
            // running 1,500 ms ahead logs 1500, and one running behind logs a negative value.
            val diff = ntpDateTime.time - systemDateTime.time
            logService.logDebug("FenratroApp", "TrueTime time difference at startup: $diff ms")
        }

        FirebaseApp.initializeApp(this)
        FenratroExceptionHandler.initialize()
        (remoteConfigService as FirebaseRemoteConfigService).initialize()

        pushManager.initialize()

        // Reads the base URL again and maps it to the backend used for feature flags.
        val backend = FenratroEnvironment.fromBaseUrl(preferenceManager.baseUrl).backend

        // Runs on IO without being awaited, so flags may still be on their previous backend while
        // onCreate returns.
        launch {
            featureFlagService.setBackend(
                backend = backend,
                user = getStoredFeatureFlagUserUseCase.invoke()
            )
        }

        analyticsService.initialize(true)

        (syncer as SyncerImpl).newSyncScheduler.workManager.enqueueUniquePeriodicWork(
            "clearLogs",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(CleanLogFilesWorker::class.java, 1, TimeUnit.DAYS)
                .addTag("clearLogs")
                .build()
        )

        (syncer as SyncerImpl).newSyncScheduler.workManager.enqueueUniquePeriodicWork(
            "syncConfigurationTag",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(SyncConfigurationWork::class.java, 8, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()
                )
                .addTag("syncConfigurationTag")
                .build()
        )

        (syncer as SyncerImpl).newSyncScheduler.workManager.enqueueUniquePeriodicWork(
            "cleanUploadedImages",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(CleanUploadedImagesWorker::class.java, 1, TimeUnit.DAYS)
                .addTag("cleanUploadedImages")
                .build()
        )

        syncAppVersionsWorkScheduler.scheduleSync()
    }

    /**
     * Only logs the event; caches are not trimmed here.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        logService.logDebug(javaClass.simpleName, "on low memory")
    }

    companion object {
        /**
         * Used as the memory cache percentage in newImageLoader.
         */
        const val ZERO = 0
    }
}
