/*
 * Builds the objects for a set of Koin definitions from one invoke method, choosing what to
 * construct by the integer definitionIndex fixed when the dispatcher is created. Branches that
 * need collaborators pull them from the Koin Scope by class, with no qualifier and no parameters,
 * and cast each result to the expected type. Only index 24 reads the ParametersHolder.
 * Dependencies between definitions go through the scope rather than direct calls, so resolving one
 * type can cause another definition to be built first. The index given at registration decides the
 * object returned, so it has to agree with the type that definition is declared for.
 */
package com.fenratro.library.qrencoder.di

import android.content.Context
import android.os.Bundle
import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.core.usecase.sfs.SfsConfigUseCase
import com.fenratro.feature.transportdocument.data.cleanup.TransportDocumentRoundDataCleaner
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.qrencoder.ZxingQrEncoder
import com.fenratro.library.scanner.DefaultScannerControllerFactory
import com.fenratro.library.scanner.di.scannerModule
import com.fenratro.library.signature.DefaultSignatureControllerFactory
import com.fenratro.library.signature.di.signatureModule
import com.fenratro.library.systeminfo.SystemInfoService
import com.fenratro.library.systeminfo.android.AndroidSystemInfoService
import com.fenratro.library.systeminfo.android.di.systemInfoModule
import com.fenratro.mobile.AndroidLogFileService
import com.fenratro.mobile.AppModules
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.configuration.service.ConfigurationService
import com.fenratro.mobile.core.files_utils.FileUtils
import com.fenratro.mobile.crashreport.CrashlyticsService
import com.fenratro.mobile.crashreport.sentry.SentryService
import com.fenratro.mobile.crashreporting.services.CompositeCrashReportService
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.metadata.ConvertInputMapToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelToJsonUseCase
import com.fenratro.mobile.feature.rounds.cleanup.RoundCleanupRepositoryImpl
import com.fenratro.mobile.integration.HereSdkInitializer
import com.fenratro.mobile.integration.FenratroLifecycleLoggingCallback
import com.fenratro.mobile.integration.FenratroProcessObserver
import com.fenratro.mobile.integration.buildconfig.BuildInfoServiceImpl
import com.fenratro.mobile.integration.environment.EnvironmentSourceImpl
import com.fenratro.mobile.integration.metadata.ConditionEvaluatorFactoryImpl
import com.fenratro.mobile.integration.metadata.MetadataContextSourceImpl
import com.fenratro.mobile.integration.metadata.MetadataDefinitionMapper
import com.fenratro.mobile.integration.metadata.MetadataDefinitionSourceImpl
import com.fenratro.mobile.integration.metadata.MetadataLanguageSourceImpl
import com.fenratro.mobile.integration.places.PlacesApiKeyProviderImpl
import com.fenratro.mobile.integration.recipientsurvey.RecipientSurveySignatureSourceImpl
import com.fenratro.mobile.integration.recipientsurvey.RecipientSurveyTaskSourceImpl
import com.fenratro.mobile.integration.remoteconfig.RemoteConfigAppVersionServiceImpl
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.FirebaseRemoteConfigService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigAppVersionService
import com.fenratro.mobile.shared.camera.ImageFileWriter
import com.fenratro.mobile.shared.color.ColorUtils
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.voip.VOIPParams
import com.fenratro.mobile.voip.VoIPFragment
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition shared by several modules; [definitionIndex] selects the instance to build.
 */
internal class KoinDefinitionDispatcher(private val definitionIndex: Int): (Scope, ParametersHolder) -> Any {
    /**
     * The return type is Any, so the caller depends on the index alone to know the concrete
     * result. For example, index 3 yields an AndroidSystemInfoService and index 26 yields a
     * StringProvider.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Indices 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls to the else branch and yields an ErrorParserImpl instead of failing.
        return when(definitionIndex) {
            0 -> {
                // Needs nothing from the scope, so building it cannot fail on a missing
                // definition.
                ZxingQrEncoder()
            }
            1 -> {
                val module = scannerModule
                // Koin's get throws when the scope has no definition for a requested class. This
                // factory is therefore only built once both Context and LogService resolve.
                DefaultScannerControllerFactory(context = scope.get(Context::class, null, null) as Context, logService = scope.get(LogService::class, null, null) as LogService)
            }
            2 -> {
                val module = signatureModule
                DefaultSignatureControllerFactory()
            }
            3 -> {
                val module = systemInfoModule
                AndroidSystemInfoService(context = scope.get(Context::class, null, null) as Context)
            }
            4 -> {
                val module = AppModules.appModule
                BuildInfoServiceImpl()
            }
            5 -> {
                val module = AppModules.appModule
                // Both this source and the one at index 6 read from the same PreferenceManager
                // type resolved from the scope.
                EnvironmentSourceImpl(preferenceManager = scope.get(PreferenceManager::class, null, null) as PreferenceManager)
            }
            6 -> {
                val module = AppModules.appModule
                RemoteConfigAppVersionServiceImpl(prefs = scope.get(PreferenceManager::class, null, null) as PreferenceManager)
            }
            7 -> {
                val module = AppModules.appModule
                // No constructor is called here, so every resolution hands back the same
                // MetadataDefinitionMapper instance.
                MetadataDefinitionMapper
            }
            8 -> {
                val module = AppModules.appModule
                // The mapper comes through the scope, so this source receives whatever is bound to
                // the MetadataDefinitionMapper type rather than naming it directly.
                MetadataDefinitionSourceImpl(platformLocalSource = scope.get(PlatformLocalSource::class, null, null) as PlatformLocalSource, mapper = scope.get(MetadataDefinitionMapper::class, null, null) as MetadataDefinitionMapper)
            }
            9 -> {
                val module = AppModules.appModule
                // Indices 9, 11 and 12 all resolve GetLocalParcelByIdUseCase, so each of these
                // sources looks up parcels through whatever the scope provides for that type.
                MetadataContextSourceImpl(getLocalParcelById = scope.get(GetLocalParcelByIdUseCase::class, null, null) as GetLocalParcelByIdUseCase, convertParcelToJson = scope.get(ConvertParcelToJsonUseCase::class, null, null) as ConvertParcelToJsonUseCase)
            }
            10 -> {
                val module = AppModules.appModule
                MetadataLanguageSourceImpl(preferenceManager = scope.get(PreferenceManager::class, null, null) as PreferenceManager)
            }
            11 -> {
                val module = AppModules.appModule
                RecipientSurveyTaskSourceImpl(getLocalParcelByIdUseCase = scope.get(GetLocalParcelByIdUseCase::class, null, null) as GetLocalParcelByIdUseCase)
            }
            12 -> {
                val module = AppModules.appModule
                // The ImageFileWriter is constructed inline rather than resolved, so each
                // signature source gets its own writer built on the Android context.
                // androidContext throws if no Android context was registered with Koin.
                RecipientSurveySignatureSourceImpl(imageFileWriter = ImageFileWriter(context = scope.androidContext()), getLocalParcelByIdUseCase = scope.get(GetLocalParcelByIdUseCase::class, null, null) as GetLocalParcelByIdUseCase, uploadParcelRelatedImageUseCase = scope.get(UploadParcelRelatedImageUseCase::class, null, null) as UploadParcelRelatedImageUseCase)
            }
            13 -> {
                val module = AppModules.appModule
                ConditionEvaluatorFactoryImpl(logService = scope.get(LogService::class, null, null) as LogService, convertInputMapToJson = scope.get(ConvertInputMapToJsonUseCase::class, null, null) as ConvertInputMapToJsonUseCase)
            }
            14 -> {
                val module = AppModules.appModule
                // Reports fan out to both services in list order. There are no scope lookups here,
                // so building it never needs LogService, which FenratroLogService below requires
                // this service to build.
                CompositeCrashReportService(listOf(CrashlyticsService(), SentryService()))
            }
            15 -> {
                val module = AppModules.appModule
                PlacesApiKeyProviderImpl(sfsConfigUseCase = scope.get(SfsConfigUseCase::class, null, null) as SfsConfigUseCase)
            }
            16 -> {
                val module = AppModules.appModule
                FileUtils()
            }
            17 -> {
                val module = AppModules.appModule
                // Uses androidContext rather than a Context lookup, so it fails with Koin's
                // missing-Android-context error if none was set at start-up.
                HereSdkInitializer(context = scope.androidContext(), configurationService = scope.get(ConfigurationService::class, null, null) as ConfigurationService)
            }
            18 -> {
                val module = AppModules.appModule
                // The three lookups run in argument order before the constructor. If any of them
                // throws, no FirebaseRemoteConfigService is created.
                FirebaseRemoteConfigService(logService = scope.get(LogService::class, null, null) as LogService, remoteConfigAppVersionService = scope.get(RemoteConfigAppVersionService::class, null, null) as RemoteConfigAppVersionService, buildInfoService = scope.get(BuildInfoService::class, null, null) as BuildInfoService)
            }
            19 -> {
                val module = AppModules.appModule
                // FileUtils is taken from the scope instead of being constructed here, so this
                // service shares whatever instance the scope provides for that type.
                AndroidLogFileService(context = scope.get(Context::class, null, null) as Context, fileUtils = scope.get(FileUtils::class, null, null) as FileUtils)
            }
            20 -> {
                val module = AppModules.appModule
                FenratroLogService(crashReportService = scope.get(CrashReportService::class, null, null) as CrashReportService)
            }
            21 -> {
                val module = AppModules.appModule
                FirebaseAnalyticsService(context = scope.androidContext(), logService = scope.get(LogService::class, null, null) as LogService, systemInfoService = scope.get(SystemInfoService::class, null, null) as SystemInfoService)
            }
            22 -> {
                val module = AppModules.appModule
                // The resolved LogService is discarded. The lookup still makes this branch fail
                // when no LogService can be resolved, and it forces LogService to be created
                // before the observer.
                scope.get(LogService::class, null, null) as LogService
                FenratroProcessObserver()
            }
            23 -> {
                val module = AppModules.appModule
                FenratroLifecycleLoggingCallback(logService = scope.get(LogService::class, null, null) as LogService)
            }
            24 -> {
                val module = AppModules.appModule
                // The caller must pass a VOIPParams as the first injection parameter. If it is
                // absent, the lookup fails before any fragment is made.
                val params = parametersHolder.elementAt(0, VOIPParams::class) as VOIPParams
                // The params travel in the fragment's arguments Bundle under the literal key
                // voipParams, so code reading them back has to use the same text.
                VoIPFragment().also { fragment ->
                    fragment.arguments = Bundle().also { args ->
                        args.putParcelable("voipParams", params)
                    }
                }
            }
            25 -> {
                val module = AppModules.appModule
                // The cleaners list holds exactly one entry, TransportDocumentRoundDataCleaner. It
                // is the only round cleaner this repository receives from here.
                RoundCleanupRepositoryImpl(cleaners = listOf(scope.get(TransportDocumentRoundDataCleaner::class, null, null) as TransportDocumentRoundDataCleaner), logService = scope.get(LogService::class, null, null) as LogService)
            }
            26 -> {
                val module = AppModules.appModule
                StringProvider(context = scope.get(Context::class, null, null) as Context)
            }
            27 -> {
                val module = AppModules.appModule
                // As at index 22, the Context is resolved and dropped, so ColorUtils is only built
                // when a Context definition exists.
                scope.get(Context::class, null, null) as Context
                ColorUtils()
            }
            28 -> {
                val module = AppModules.appModule
                DateFormatter(context = scope.get(Context::class, null, null) as Context)
            }
            else -> {
                val module = AppModules.appModule
                // Needs both StringProvider and CrashReportService, so an out-of-range index still
                // triggers these two lookups and throws if either is missing.
                ErrorParserImpl(stringProvider = scope.get(StringProvider::class, null, null) as StringProvider, crashReportService = scope.get(CrashReportService::class, null, null) as CrashReportService)
            }
        }
    }
}
