/*
 * Builds the app's dependency-injection objects and evaluates a few small checks, picking the work
 * by the integer n fixed at construction. Each instance acts as a two-argument function: for n
 * from 0 to 25 the first argument is a Koin Scope and the second a ParametersHolder, matching the
 * receiver-and-parameters shape of a Koin definition, and dependencies come from the scope through
 * get. Several cases request types that other cases construct, such as PlatformThemeManager,
 * NfcScanner, Moshi, LogService or PushNotificationUpdater, so which object a case receives
 * depends on how the scope binds those types. For n of 26 and above the arguments are plain
 * values, and the result is a pair, a boolean or a hub.
 */
package com.fenratro.mobile

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.ixsaza.moshi.adapters.DefaultOnDataMismatchAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.fenratro.api.infrastructure.AlwaysSerializeNullsFactory
import com.fenratro.api.infrastructure.ByteArrayAdapter
import com.fenratro.api.infrastructure.CreatedByDtoAdapter
import com.fenratro.api.infrastructure.DamageInfoAdapter
import com.fenratro.api.infrastructure.LocalDateAdapter
import com.fenratro.api.infrastructure.LocalDateTimeAdapter
import com.fenratro.api.infrastructure.LogResponseByAdapter
import com.fenratro.api.infrastructure.NotificationDeliveryTypeAdapter
import com.fenratro.api.infrastructure.NotificationTriggerAdapter
import com.fenratro.api.infrastructure.NullSafeWithDefaultValueJsonAdapter
import com.fenratro.api.infrastructure.OffsetDateTimeAdapter
import com.fenratro.api.infrastructure.OptimizeResponseOrRoundAdapter
import com.fenratro.api.infrastructure.RoundBaseOrRoundDashboardPreviewAdapter
import com.fenratro.api.infrastructure.RoundOrErrorAdapter
import com.fenratro.api.infrastructure.RoundSendersAdapter
import com.fenratro.api.infrastructure.SentNotificationDtoAdapter
import com.fenratro.api.infrastructure.UUIDAdapter
import com.fenratro.api.models.ContactlessMethodDto
import com.fenratro.api.models.DriverDto
import com.fenratro.api.models.Language
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.NotificationDeliveryType
import com.fenratro.api.models.Privilege
import com.fenratro.api.models.ServiceStatus
import com.fenratro.api.models.TransportDocumentMissingField
import com.fenratro.api.models.TransportDocumentReadinessCode
import com.fenratro.api.models.TransportDocumentStateOnRoundStartDto
import com.fenratro.api.models.TransportDocumentStatusOnRoundStartDto
import com.fenratro.api.models.TransportDocumentVersionStatus
import com.fenratro.core.jsevaluator.JsEvaluator
import com.fenratro.core.jsevaluator.TimeoutJsEvaluator
import com.fenratro.core.model.Crate
import com.fenratro.core.model.Hub
import com.fenratro.core.repository.platform.PlatformRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.controlparameter.GetControlParameterByIdUseCase
import com.fenratro.core.usecase.parcel.GetTasksForCollectionManagerUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.RegisterDeviceIdUseCase
import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.configuration.GetConfigurationUseCaseImpl
import com.fenratro.mobile.configuration.api.ConfigurationApi
import com.fenratro.mobile.configuration.service.ConfigurationService
import com.fenratro.mobile.configuration.service.ConfigurationServiceImpl
import com.fenratro.mobile.controlparameters.capture.ControlParameterCaptureArgs
import com.fenratro.mobile.controlparameters.capture.ManualCaptureControlParameterViewModel
import com.fenratro.mobile.controlparameters.capture.NfcCaptureControlParameterViewModel
import com.fenratro.mobile.controlparameters.di.scanTimeout
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcAvailabilityImpl
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanner
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScannerImpl
import com.fenratro.mobile.controlparameters.nfc.NfcScriptRunner
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScanner
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScannerImpl
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.UnauthorizedLogoutEvents
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.feature.rounds.tracking.RoundTrackerImpl
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.integration.location.BuiltInLocationProviderImpl
import com.fenratro.mobile.integration.location.CurrentDriverPositionProvider
import com.fenratro.mobile.integration.location.FusedLocationProviderImpl
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.integration.notifications.NotificationChannelProvider
import com.fenratro.mobile.integration.notifications.PushManager
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.integration.notifications.PushTokenProvider
import com.fenratro.mobile.integration.notifications.ShowPushNotificationUseCase
import com.fenratro.mobile.integration.notifications.internal.GetPushNotificationFromPayloadUseCase
import com.fenratro.mobile.integration.notifications.internal.PushTokenProviderImpl
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.color.PlatformBrandingSource
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.mobile.truetime.TrueTimeProvider
import com.fenratro.storage.services.KeysPreferencesService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Date

/**
 * Koin definitions and small predicates, selected by [n].
 */
@Suppress("UNCHECKED_CAST")
class AppDefinitionFactory(@JvmField val n: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Any? so one signature can serve every case; callers must cast the result to the type
     * their n produces, and must pass arguments of the types the chosen branch casts to, or the
     * cast throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // The branch is chosen only by n. Every case from 0 to 25 casts both arguments, even where
        // one is not used, so a wrong argument type fails immediately instead of later. Any n
        // above 28, or a negative n, falls through to the hub lookup at the end.
        when (n) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                // androidContext reads the Android Context that was registered with Koin at
                // startup; without one, this call fails.
                val context = scope.androidContext()
                val analyticsService = scope.get<AnalyticsService>()
                val logService = scope.get<LogService>()
                return TrueTimeProvider(context, analyticsService, logService)
            }
            1 -> {
                val scope = first as Scope
                second as ParametersHolder
                val logService = scope.get<LogService>()
                return UnauthorizedLogoutEvents(logService)
            }
            2 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Case 2 returns the system notification manager, but only after it has created
                // the default channel from string resources. The channel must exist before
                // notifications can be posted to it on Android 8 and later.
                val notificationManager = scope.androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val defaultChannelId = scope.androidContext().getString(R.string.notification_default_channel_id)
                val defaultChannelName = scope.androidContext().getString(R.string.notification_default_channel_name)
                // Creating a channel whose id already exists, with the same values, has no effect.
                // Running this definition more than once therefore leaves only one default
                // channel.
                notificationManager.createNotificationChannel(
                    NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT)
                )
                return notificationManager
            }
            3 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.androidContext()
                val logService = scope.get<LogService>()
                // RoundTrackerImpl and PushManager in case 12 both request PushNotificationUpdater
                // and Syncer, so any state held by those two objects is shared between round
                // tracking and push handling whenever the scope returns one instance.
                val pushNotificationUpdater = scope.get<PushNotificationUpdater>()
                val syncer = scope.get<Syncer>()
                return RoundTrackerImpl(context, logService, pushNotificationUpdater, syncer)
            }
            4 -> {
                val scope = first as Scope
                second as ParametersHolder
                val platformRepository = scope.get<PlatformRepository>()
                return PlatformThemeManager(platformRepository)
            }
            5 -> {
                val scope = first as Scope
                second as ParametersHolder
                val platformRepository = scope.get<PlatformRepository>()
                return PlatformBrandingSource(platformRepository)
            }
            6 -> {
                first as Scope
                second as ParametersHolder
                // Has no dependencies, so each resolution that reaches this case builds a new
                // PushNotificationUpdater unless the definition is registered as a single.
                return PushNotificationUpdater()
            }
            7 -> {
                val scope = first as Scope
                second as ParametersHolder
                // The payload parser uses whatever Moshi the scope provides, which means the
                // adapters configured in case 13 decide how push payloads are decoded.
                val moshi = scope.get<Moshi>()
                return GetPushNotificationFromPayloadUseCase(moshi)
            }
            8 -> {
                val scope = first as Scope
                second as ParametersHolder
                // The channel provider is built from the application context by the factory method
                // NotificationChannelProvider.create, not from a constructor.
                return NotificationChannelProvider.create(scope.androidContext())
            }
            9 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Unlike case 2, case 9 returns the system notification manager without creating
                // any channel.
                return scope.androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            10 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.androidContext()
                // Case 10 takes NotificationManager from the scope instead of the context, so the
                // binding decides whether case 2 or case 9 supplied it.
                val notificationManager = scope.get<NotificationManager>()
                val notificationChannelProvider = scope.get<NotificationChannelProvider>()
                return ShowPushNotificationUseCase(context, notificationManager, notificationChannelProvider)
            }
            11 -> {
                first as Scope
                second as ParametersHolder
                return PushTokenProviderImpl()
            }
            12 -> {
                val scope = first as Scope
                second as ParametersHolder
                val pushTokenProvider = scope.get<PushTokenProvider>()
                val preferenceManager = scope.get<PreferenceManager>()
                val registerDeviceIdUseCase = scope.get<RegisterDeviceIdUseCase>()
                val showPushNotificationUseCase = scope.get<ShowPushNotificationUseCase>()
                val pushNotificationUpdater = scope.get<PushNotificationUpdater>()
                val syncer = scope.get<Syncer>()
                // The argument order must match PushManager's constructor. Token provider,
                // preferences and device registration handle token upkeep, while the
                // show-notification use case, updater and syncer react to incoming pushes.
                return PushManager(
                    pushTokenProvider,
                    preferenceManager,
                    registerDeviceIdUseCase,
                    showPushNotificationUseCase,
                    pushNotificationUpdater,
                    syncer,
                )
            }
            // Case 13 builds a fresh Moshi on each call, so it is normally registered once and
            // shared.
            13 -> {
                first as Scope
                second as ParametersHolder
                // Moshi consults adapters and factories in the order they are added, and the first
                // one that handles a type wins. That makes the order of this chain significant:
                // the date and UUID adapters come before AlwaysSerializeNullsFactory. The
                // type-specific enum adapters each pair a type with a fallback value, so that an
                // unrecognized enum string becomes UNKNOWN, IRRELEVANT, PIN or EN_MINUS001 instead
                // of failing the whole response. For example, an unknown Privilege string decodes
                // to Privilege.IRRELEVANT.
                return Moshi.Builder()
                    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                    .add(OffsetDateTimeAdapter())
                    .add(LocalDateTimeAdapter())
                    .add(LocalDateAdapter())
                    .add(UUIDAdapter())
                    .add(DamageInfoAdapter())
                    .add(CreatedByDtoAdapter())
                    .add(RoundSendersAdapter())
                    .add(DefaultOnDataMismatchAdapter.createFactory(DriverDto::class.java, null))
                    .add(SentNotificationDtoAdapter())
                    .add(ByteArrayAdapter())
                    .add(AlwaysSerializeNullsFactory())
                    .add(NotificationDeliveryType::class.java, NotificationDeliveryTypeAdapter())
                    .add(DefaultOnDataMismatchAdapter.createFactory(TransportDocumentStateOnRoundStartDto::class.java, null))
                    .add(DefaultOnDataMismatchAdapter.createFactory(TransportDocumentStatusOnRoundStartDto::class.java, TransportDocumentStatusOnRoundStartDto.UNKNOWN))
                    .add(DefaultOnDataMismatchAdapter.createFactory(TransportDocumentVersionStatus::class.java, TransportDocumentVersionStatus.UNKNOWN))
                    .add(DefaultOnDataMismatchAdapter.createFactory(TransportDocumentReadinessCode::class.java, TransportDocumentReadinessCode.UNKNOWN))
                    .add(DefaultOnDataMismatchAdapter.createFactory(TransportDocumentMissingField::class.java, TransportDocumentMissingField.UNKNOWN))
                    .add(DefaultOnDataMismatchAdapter.createFactory(ServiceStatus::class.java, ServiceStatus.UNKNOWN))
                    .add(DefaultOnDataMismatchAdapter.createFactory(ContactlessMethodDto::class.java, ContactlessMethodDto.PIN))
                    .add(DefaultOnDataMismatchAdapter.createFactory(MetadataScope::class.java, MetadataScope.UNKNOWN))
                    .add(DefaultOnDataMismatchAdapter.createFactory(MetadataProvidedOn::class.java, MetadataProvidedOn.UNKNOWN))
                    .add(Privilege::class.java, EnumJsonAdapter.create(Privilege::class.java).withUnknownFallback(Privilege.IRRELEVANT))
                    .add(Language::class.java, EnumJsonAdapter.create(Language::class.java).withUnknownFallback(Language.EN_MINUS001))
                    .add(
                        MetadataType::class.java,
                        NullSafeWithDefaultValueJsonAdapter(
                            EnumJsonAdapter.create(MetadataType::class.java).withUnknownFallback(MetadataType.IRRELEVANT),
                            MetadataType.IRRELEVANT
                        )
                    )
                    .add(OptimizeResponseOrRoundAdapter())
                    .add(RoundBaseOrRoundDashboardPreviewAdapter())
                    .add(RoundOrErrorAdapter())
                    .add(LogResponseByAdapter())
                    .add(NotificationTriggerAdapter())
                    .build()
            }
            // The home screen view model combines theme, current-user flow and feature flags. Both
            // view models here request the same PlatformThemeManager type.
            14 -> {
                val scope = first as Scope
                second as ParametersHolder
                val platformThemeManager = scope.get<PlatformThemeManager>()
                val getCurrentUserFlowUseCase = scope.get<GetCurrentUserFlowUseCase>()
                val featureFlagService = scope.get<FeatureFlagService>()
                return HomeViewModel(platformThemeManager, getCurrentUserFlowUseCase, featureFlagService)
            }
            15 -> {
                val scope = first as Scope
                second as ParametersHolder
                val platformThemeManager = scope.get<PlatformThemeManager>()
                return ShipFromStoreViewModel(platformThemeManager)
            }
            // The fully qualified com.fenratro.api.models.Scope is needed because the imported
            // Koin Scope name would otherwise shadow it. The result is pinned to the DRIVER scope.
            16 -> {
                first as Scope
                second as ParametersHolder
                // Case 16 sets the scope after construction, so the object is returned already
                // configured and callers never see it without a scope.
                val metadataScopeUtil = MetadataScopeUtil()
                metadataScopeUtil.scope = com.fenratro.api.models.Scope.DRIVER
                return metadataScopeUtil
            }
            17 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Prefer the fused provider when Google Play services are available
                return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        scope.androidContext(),
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) == ConnectionResult.SUCCESS
                ) {
                    // The Play services check passes the client library's version code, so an
                    // older installed Play services version than that returns a non-SUCCESS result
                    // and the built-in provider is chosen.
                    val context = scope.androidContext()
                    val logService = scope.get<LogService>()
                    FusedLocationProviderImpl(context, logService)
                } else {
                    // The fallback provider takes the same context and LogService as the fused
                    // one, so both can be bound to FenratroLocationProvider.
                    val context = scope.androidContext()
                    val logService = scope.get<LogService>()
                    BuiltInLocationProviderImpl(context, logService)
                }
            }
            18 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.androidContext()
                val locationProvider = scope.get<FenratroLocationProvider>()
                val crashReportService = scope.get<CrashReportService>()
                // The location use case is created directly rather than resolved, so each
                // CurrentDriverPositionProvider gets its own use case instance built from the
                // scope's location provider.
                val getCurrentUserLocationUseCase = GetCurrentUserLocationUseCase(context, locationProvider, crashReportService)
                return CurrentDriverPositionProvider(getCurrentUserLocationUseCase)
            }
            19 -> {
                val scope = first as Scope
                second as ParametersHolder
                val configurationApi = scope.get<ConfigurationApi>()
                val configurationService = scope.get<ConfigurationService>()
                val crashReportService = scope.get<CrashReportService>()
                // The configuration use case combines the remote ConfigurationApi with the locally
                // backed ConfigurationService from case 20, and reports failures through
                // CrashReportService.
                return GetConfigurationUseCaseImpl(configurationApi, configurationService, crashReportService)
            }
            20 -> {
                val scope = first as Scope
                second as ParametersHolder
                val keysPreferencesService = scope.get<KeysPreferencesService>()
                // Configuration is kept through KeysPreferencesService, which is the only
                // dependency of this service.
                return ConfigurationServiceImpl(keysPreferencesService)
            }
            21 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.androidContext()
                // NfcScannerImpl needs only the Android context. Cases 22 and 25 obtain the
                // scanner from the scope as the NfcScanner type.
                return NfcScannerImpl(context)
            }
            22 -> {
                val scope = first as Scope
                second as ParametersHolder
                val nfcScanner = scope.get<NfcScanner>()
                // The availability check wraps the NfcScanner from the scope.
                return ControlParameterNfcAvailabilityImpl(nfcScanner)
            }
            23 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // The capture arguments are taken from the caller's parameters at index 0, so
                // callers must pass a ControlParameterCaptureArgs as the first Koin parameter when
                // requesting this view model.
                val captureArgs = params.elementAt<ControlParameterCaptureArgs>(0, ControlParameterCaptureArgs::class)
                val getControlParameterById = scope.get<GetControlParameterByIdUseCase>()
                val timeProviderService = scope.get<TimeProviderService>()
                return ManualCaptureControlParameterViewModel(captureArgs, getControlParameterById, timeProviderService)
            }
            24 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Case 24 uses the same parameter contract as case 23, with the capture arguments
                // first, but also needs the NFC control-parameter scanner built in case 25.
                val captureArgs = params.elementAt<ControlParameterCaptureArgs>(0, ControlParameterCaptureArgs::class)
                val getControlParameterById = scope.get<GetControlParameterByIdUseCase>()
                val timeProviderService = scope.get<TimeProviderService>()
                val controlParameterNfcScanner = scope.get<ControlParameterNfcScanner>()
                return NfcCaptureControlParameterViewModel(
                    captureArgs,
                    getControlParameterById,
                    timeProviderService,
                    controlParameterNfcScanner,
                )
            }
            25 -> {
                val scope = first as Scope
                second as ParametersHolder
                val nfcScanner = scope.get<NfcScanner>()
                val evaluator = scope.get<JsEvaluator>()
                val logService = scope.get<LogService>()
                // The JsEvaluator from the scope is wrapped with the scanTimeout value, and the
                // script runner receives only the wrapped evaluator, so every NFC script
                // evaluation goes through that timeout.
                val timeoutEvaluator = TimeoutJsEvaluator(evaluator, logService, scanTimeout)
                val runnerLogService = scope.get<LogService>()
                // LogService is resolved a second time for the runner; it is the same object as
                // the evaluator's only if the scope binds LogService as a single.
                val nfcScriptRunner = NfcScriptRunner(timeoutEvaluator, runnerLogService)
                return ControlParameterNfcScannerImpl(nfcScanner, nfcScriptRunner)
            }
            26 -> {
                // Case 26 packs its two arguments into a Pair. The filter type may be null, but
                // the value must be a non-null String or the cast fails.
                val filterType = first as GetTasksForCollectionManagerUseCase.FilterType?
                val value = second as String
                return Pair(filterType, value)
            }
            27 -> {
                // Case 27 is true only when a crate is present and the flag is explicitly false.
                // For example, (crate, false) gives true, while (crate, null), (crate, true) and
                // (null, false) all give false.
                val crate = first as Crate?
                val b = second as Boolean?
                return crate != null && b == false
            }
            28 -> {
                // Case 28 takes its arguments in the opposite order from case 27. Both
                // alternatives require b == false, so the result is true for (false, null) and
                // (false, crate), and false whenever b is null or true.
                val b = first as Boolean?
                val crate = second as Crate?
                return crate == null && b == false || crate != null && b == false
            }
            else -> {
                // The else branch returns the first hub whose id equals the given string. If no
                // hub matches, including when the list is empty, first throws
                // NoSuchElementException.
                val hubs = first as List<Hub>
                val hubMnemonic = second as String?
                return hubs.first { it.id == hubMnemonic }
            }
        }
    }
}
