/*
 * Picks one of many small behaviours by an integer case number and exposes it through a single
 * Function1<Any?, Any?>. Most cases take a Koin Module and register definitions in it; the rest
 * are predicates, formatters or mappers over one argument. The caseId is fixed at construction,
 * and invoke switches on it and casts p1 to the type that case expects. A caller must therefore
 * pair each case number with the right argument type, or the cast throws ClassCastException. Case
 * 13 creates a CaseDispatcher(14) to fill an activity scope, and every number not matched by a
 * case falls through to the parcel-count branch.
 */
package com.fenratro.feature.charging.domain.di

import android.app.NotificationManager
import android.content.Context
import android.nfc.NdefRecord
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptionsBuilder
import com.squareup.moshi.Moshi
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.Privilege
import com.fenratro.core.KoinDefinitionFactory
import com.fenratro.core.UnauthorizedLogout
import com.fenratro.core.model.Driver
import com.fenratro.core.model.FetchedRound
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.User
import com.fenratro.core.repository.round.RoundCleanupRepository
import com.fenratro.core.shared.RoundTracker
import com.fenratro.design.theme.BrandingSource
import com.fenratro.feature.about.data.source.EnvironmentSource
import com.fenratro.feature.charging.domain.usecase.ObserveChargingStopUseCase
import com.fenratro.feature.charging.domain.usecase.UpdateChargingStopUseCase
import com.fenratro.feature.recipientidentification.data.mapper.IdentificationMapper
import com.fenratro.feature.recipientidentification.domain.repository.DriverPositionProvider
import com.fenratro.feature.recipientidentification.domain.repository.RecipientIdentificationRepository
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyRemoteSource
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveySignatureSource
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyTaskSource
import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository
import com.fenratro.feature.recipientsurvey.domain.usecase.CheckRecipientSurveyUseCase
import com.fenratro.feature.recipientsurvey.domain.usecase.GetSignerNameUseCase
import com.fenratro.feature.recipientsurvey.domain.usecase.StoreSignatureUseCase
import com.fenratro.feature.transportdocument.data.cleanup.TransportDocumentRoundDataCleaner
import com.fenratro.feature.transportdocument.data.mapper.RoundSenderNamesMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentListResultMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentRecordMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentsFailureReasonMapper
import com.fenratro.feature.transportdocument.data.source.TransportDocumentRemoteSource
import com.fenratro.feature.transportdocument.domain.repository.PendingSyncRepository
import com.fenratro.feature.transportdocument.domain.repository.RoundSenderNamesRepository
import com.fenratro.feature.transportdocument.domain.repository.TransportDocumentRepository
import com.fenratro.feature.transportdocument.domain.usecase.ObserveLatestTransportDocumentsUseCase
import com.fenratro.feature.transportdocument.domain.usecase.RegenerateTransportDocumentsUseCase
import com.fenratro.feature.transportdocument.presentation.TransportDocumentsScreenStateProducer
import com.fenratro.feature.transportdocument.presentation.TransportDocumentsViewModel
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.places.PlacesApiKeyProvider
import com.fenratro.library.qrencoder.di.KoinDefinitionDispatcher
import com.fenratro.mobile.AppDefinitionFactory
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.configuration.GetConfigurationUseCase
import com.fenratro.mobile.configuration.api.ConfigurationApi
import com.fenratro.mobile.configuration.di.provideApi
import com.fenratro.mobile.configuration.service.ConfigurationService
import com.fenratro.mobile.controlparameters.capture.ManualCaptureControlParameterViewModel
import com.fenratro.mobile.controlparameters.capture.NfcCaptureControlParameterViewModel
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcAvailability
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcScanner
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScanner
import com.fenratro.mobile.core.files_utils.FileUtils
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.dispatcher.ParcelScannerItemUiModel
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.integration.HereSdkInitializer
import com.fenratro.mobile.integration.FenratroLifecycleLoggingCallback
import com.fenratro.mobile.integration.FenratroProcessObserver
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.integration.metadata.MetadataDefinitionMapper
import com.fenratro.mobile.integration.notifications.NotificationChannelProvider
import com.fenratro.mobile.integration.notifications.PushManager
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.integration.notifications.PushTokenProvider
import com.fenratro.mobile.integration.notifications.ShowPushNotificationUseCase
import com.fenratro.mobile.integration.notifications.internal.GetPushNotificationFromPayloadUseCase
import com.fenratro.mobile.logging.services.LogFileService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigAppVersionService
import com.fenratro.mobile.remoteconfig.services.RemoteConfigService
import com.fenratro.mobile.shared.color.ColorUtils
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.hasParcelArrivedPrivilege
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.mobile.voip.VoIPFragment
import com.fenratro.shared.metadata.data.source.MetadataContextSource
import com.fenratro.shared.metadata.data.source.MetadataDefinitionSource
import com.fenratro.shared.metadata.data.source.MetadataLanguageSource
import com.fenratro.shared.metadata.presentation.ConditionEvaluatorFactory
import org.koin.androidx.scope.ActivityScopeArchetype
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import kotlin.math.abs

/**
 * Koin module declarations and small mapping lambdas, selected by [caseId].
 */
class CaseDispatcher(val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Accepts a ViewModel but neither stores nor uses it. Only caseId is kept, so this builds the
     * same dispatcher as the primary constructor with that number.
     */
    constructor(model: ViewModel, caseId: Int) : this(caseId)

    /**
     * The casts to Definition<T> are unchecked because generic types are erased at runtime. A
     * mismatched definition would only fail later, when Koin resolves the type, not at
     * registration.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Case 0 registers the two charging-stop use cases with factory, so each resolution builds
        // a fresh instance and nothing is shared between injection sites.
        0 -> {
            // Every Module case casts p1 first, so a wrong argument type throws here before any
            // definition is added to the module.
            val module: Module = p1 as Module
            module.factory<ObserveChargingStopUseCase>(definition = KoinDefinitionFactory(29) as Definition<ObserveChargingStopUseCase>)
            module.factory<UpdateChargingStopUseCase>(definition = DiModuleDefinition(0) as Definition<UpdateChargingStopUseCase>)
            // Module cases return Unit, which matches the Module.() -> Unit shape that Koin module
            // builders expect.
            Unit
        }
        // Case 1 registers the recipient-identification mapper and repository, both as factories,
        // so the repository holds no state across resolutions.
        1 -> {
            val module: Module = p1 as Module
            module.factory<IdentificationMapper>(definition = DiModuleDefinition(1) as Definition<IdentificationMapper>)
            module.factory<RecipientIdentificationRepository>(definition = DiModuleDefinition(2) as Definition<RecipientIdentificationRepository>)
            Unit
        }
        // Case 2 registers the recipient-survey remote source and repository, both as factories.
        2 -> {
            val module: Module = p1 as Module
            module.factory<RecipientSurveyRemoteSource>(definition = DiModuleDefinition(5) as Definition<RecipientSurveyRemoteSource>)
            module.factory<RecipientSurveyRepository>(definition = DiModuleDefinition(6) as Definition<RecipientSurveyRepository>)
            Unit
        }
        // Case 3 registers the three recipient-survey use cases (check, signer name, store
        // signature), each as a factory.
        3 -> {
            val module: Module = p1 as Module
            module.factory<CheckRecipientSurveyUseCase>(definition = DiModuleDefinition(8) as Definition<CheckRecipientSurveyUseCase>)
            module.factory<GetSignerNameUseCase>(definition = DiModuleDefinition(9) as Definition<GetSignerNameUseCase>)
            module.factory<StoreSignatureUseCase>(definition = DiModuleDefinition(10) as Definition<StoreSignatureUseCase>)
            Unit
        }
        // Case 4 builds the transport-document data layer. Only TransportDocumentRepository and
        // RoundSenderNamesRepository are single, so those two keep one instance and any state they
        // hold for the life of the Koin application. Mappers, remote source, cleaner, pending-sync
        // repository and use cases are rebuilt on each resolution. Koin resolves definitions
        // lazily when a type is requested, so the order of these lines does not affect which
        // dependency a definition receives.
        4 -> {
            val module: Module = p1 as Module
            module.factory<TransportDocumentMapper>(definition = DiModuleDefinition(14) as Definition<TransportDocumentMapper>)
            module.factory<TransportDocumentRecordMapper>(definition = DiModuleDefinition(17) as Definition<TransportDocumentRecordMapper>)
            module.factory<TransportDocumentsFailureReasonMapper>(definition = DiModuleDefinition(18) as Definition<TransportDocumentsFailureReasonMapper>)
            module.factory<TransportDocumentListResultMapper>(definition = DiModuleDefinition(19) as Definition<TransportDocumentListResultMapper>)
            module.factory<RoundSenderNamesMapper>(definition = DiModuleDefinition(20) as Definition<RoundSenderNamesMapper>)
            module.factory<TransportDocumentRemoteSource>(definition = DiModuleDefinition(21) as Definition<TransportDocumentRemoteSource>)
            module.single<TransportDocumentRepository>(definition = DiModuleDefinition(22) as Definition<TransportDocumentRepository>)
            module.single<RoundSenderNamesRepository>(definition = DiModuleDefinition(11) as Definition<RoundSenderNamesRepository>)
            module.factory<TransportDocumentRoundDataCleaner>(definition = DiModuleDefinition(12) as Definition<TransportDocumentRoundDataCleaner>)
            module.factory<PendingSyncRepository>(definition = DiModuleDefinition(13) as Definition<PendingSyncRepository>)
            module.factory<ObserveLatestTransportDocumentsUseCase>(definition = DiModuleDefinition(15) as Definition<ObserveLatestTransportDocumentsUseCase>)
            module.factory<RegenerateTransportDocumentsUseCase>(definition = DiModuleDefinition(16) as Definition<RegenerateTransportDocumentsUseCase>)
            Unit
        }
        // Case 5 registers the transport-documents screen-state producer and its ViewModel, both
        // as factories, so each request builds new instances.
        5 -> {
            val module: Module = p1 as Module
            module.factory<TransportDocumentsScreenStateProducer>(definition = DiModuleDefinition(23) as Definition<TransportDocumentsScreenStateProducer>)
            module.factory<TransportDocumentsViewModel>(definition = DiModuleDefinition(24) as Definition<TransportDocumentsViewModel>)
            Unit
        }
        // Case 6 builds and returns a CameraX preview view for the given Context instead of
        // registering anything.
        6 -> {
            val context: Context = p1 as Context
            val view: PreviewView = PreviewView(context)
            // COMPATIBLE makes PreviewView render through a TextureView. The preview then behaves
            // like an ordinary view for transforms, animation and clipping, at some cost compared
            // with a SurfaceView.
            view.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            // FILL_CENTER scales the camera frame to cover the whole view while keeping its aspect
            // ratio, cropping equal amounts from the overflowing edges.
            view.scaleType = PreviewView.ScaleType.FILL_CENTER
            view
        }
        // Case 7 is the broad application module and mixes singles and factories from
        // KoinDefinitionDispatcher and AppDefinitionFactory. Each single is built on its first
        // resolution and then shared, except BuildInfoService, which is built at start.
        7 -> {
            val module: Module = p1 as Module
            module.single<CrashReportService>(definition = KoinDefinitionDispatcher(14) as Definition<CrashReportService>)
            module.single<RemoteConfigAppVersionService>(definition = KoinDefinitionDispatcher(6) as Definition<RemoteConfigAppVersionService>)
            module.single<RemoteConfigService>(definition = KoinDefinitionDispatcher(18) as Definition<RemoteConfigService>)
            module.factory<StringProvider>(definition = KoinDefinitionDispatcher(26) as Definition<StringProvider>)
            module.factory<ColorUtils>(definition = KoinDefinitionDispatcher(27) as Definition<ColorUtils>)
            module.factory<DateFormatter>(definition = KoinDefinitionDispatcher(28) as Definition<DateFormatter>)
            module.factory<ErrorParser>(definition = KoinDefinitionDispatcher(29) as Definition<ErrorParser>)
            module.single<TimeProviderService>(definition = AppDefinitionFactory(0) as Definition<TimeProviderService>)
            module.single<UnauthorizedLogout>(definition = AppDefinitionFactory(1) as Definition<UnauthorizedLogout>)
            module.single<NotificationManager>(definition = AppDefinitionFactory(2) as Definition<NotificationManager>)
            module.factory<RoundCleanupRepository>(definition = KoinDefinitionDispatcher(25) as Definition<RoundCleanupRepository>)
            module.single<RoundTracker>(definition = AppDefinitionFactory(3) as Definition<RoundTracker>)
            module.single<Moshi>(definition = AppDefinitionFactory(13) as Definition<Moshi>)
            // HomeViewModel and ShipFromStoreViewModel are factories, so Koin itself keeps no
            // instance between requests.
            module.factory<HomeViewModel>(definition = AppDefinitionFactory(14) as Definition<HomeViewModel>)
            module.factory<ShipFromStoreViewModel>(definition = AppDefinitionFactory(15) as Definition<ShipFromStoreViewModel>)
            module.single<MetadataScopeUtil>(definition = AppDefinitionFactory(16) as Definition<MetadataScopeUtil>)
            module.factory<FenratroLocationProvider>(definition = AppDefinitionFactory(17) as Definition<FenratroLocationProvider>)
            module.factory<DriverPositionProvider>(definition = AppDefinitionFactory(18) as Definition<DriverPositionProvider>)
            // Build info is created eagerly when Koin starts
            module.single<BuildInfoService>(createdAtStart = true, definition = KoinDefinitionDispatcher(4) as Definition<BuildInfoService>)
            module.factory<EnvironmentSource>(definition = KoinDefinitionDispatcher(5) as Definition<EnvironmentSource>)
            module.factory<MetadataDefinitionMapper>(definition = KoinDefinitionDispatcher(7) as Definition<MetadataDefinitionMapper>)
            module.factory<MetadataDefinitionSource>(definition = KoinDefinitionDispatcher(8) as Definition<MetadataDefinitionSource>)
            module.factory<MetadataContextSource>(definition = KoinDefinitionDispatcher(9) as Definition<MetadataContextSource>)
            module.factory<MetadataLanguageSource>(definition = KoinDefinitionDispatcher(10) as Definition<MetadataLanguageSource>)
            module.factory<RecipientSurveyTaskSource>(definition = KoinDefinitionDispatcher(11) as Definition<RecipientSurveyTaskSource>)
            module.factory<RecipientSurveySignatureSource>(definition = KoinDefinitionDispatcher(12) as Definition<RecipientSurveySignatureSource>)
            module.factory<ConditionEvaluatorFactory>(definition = KoinDefinitionDispatcher(13) as Definition<ConditionEvaluatorFactory>)
            module.factory<PlacesApiKeyProvider>(definition = KoinDefinitionDispatcher(15) as Definition<PlacesApiKeyProvider>)
            // FileUtils and the logging, analytics and lifecycle classes below are singles, so
            // every consumer shares one instance and whatever state it holds.
            module.single<FileUtils>(definition = KoinDefinitionDispatcher(16) as Definition<FileUtils>)
            module.single<HereSdkInitializer>(definition = KoinDefinitionDispatcher(17) as Definition<HereSdkInitializer>)
            module.single<LogFileService>(definition = KoinDefinitionDispatcher(19) as Definition<LogFileService>)
            module.single<LogService>(definition = KoinDefinitionDispatcher(20) as Definition<LogService>)
            module.single<AnalyticsService>(definition = KoinDefinitionDispatcher(21) as Definition<AnalyticsService>)
            module.single<FenratroProcessObserver>(definition = KoinDefinitionDispatcher(22) as Definition<FenratroProcessObserver>)
            module.single<FenratroLifecycleLoggingCallback>(definition = KoinDefinitionDispatcher(23) as Definition<FenratroLifecycleLoggingCallback>)
            // Registering the fragment as a factory gives each request its own fragment object
            // rather than one shared instance.
            module.factory<VoIPFragment>(definition = KoinDefinitionDispatcher(24) as Definition<VoIPFragment>)
            Unit
        }
        // Case 8 registers the push-notification pieces. The updater and NotificationManager are
        // single; payload parsing, channel provider and the show use case are rebuilt per
        // resolution.
        8 -> {
            val module: Module = p1 as Module
            module.single<PushNotificationUpdater>(definition = AppDefinitionFactory(6) as Definition<PushNotificationUpdater>)
            module.factory<GetPushNotificationFromPayloadUseCase>(definition = AppDefinitionFactory(7) as Definition<GetPushNotificationFromPayloadUseCase>)
            module.factory<NotificationChannelProvider>(definition = AppDefinitionFactory(8) as Definition<NotificationChannelProvider>)
            module.single<NotificationManager>(definition = AppDefinitionFactory(9) as Definition<NotificationManager>)
            module.factory<ShowPushNotificationUseCase>(definition = AppDefinitionFactory(10) as Definition<ShowPushNotificationUseCase>)
            Unit
        }
        // Case 9 registers theming. PlatformThemeManager is single, so theme state is shared,
        // while BrandingSource is created fresh each time.
        9 -> {
            val module: Module = p1 as Module
            module.single<PlatformThemeManager>(definition = AppDefinitionFactory(4) as Definition<PlatformThemeManager>)
            module.factory<BrandingSource>(definition = AppDefinitionFactory(5) as Definition<BrandingSource>)
            Unit
        }
        // Case 10 registers the push-token provider as a factory and PushManager as a single
        // shared instance.
        10 -> {
            val module: Module = p1 as Module
            module.factory<PushTokenProvider>(definition = AppDefinitionFactory(11) as Definition<PushTokenProvider>)
            module.single<PushManager>(definition = AppDefinitionFactory(12) as Definition<PushManager>)
            Unit
        }
        // Case 11 registers configuration. The use case is a factory and the service a single, and
        // ConfigurationApi comes from the provideApi extension rather than a numbered definition.
        11 -> {
            val module: Module = p1 as Module
            module.factory<GetConfigurationUseCase>(definition = AppDefinitionFactory(19) as Definition<GetConfigurationUseCase>)
            module.single<ConfigurationService>(definition = AppDefinitionFactory(20) as Definition<ConfigurationService>)
            module.provideApi<ConfigurationApi>()
            Unit
        }
        // Case 12 returns true only for a non-null string that parses to a finite Double.
        // Examples: "3.5" gives true; "abc" or null gives false. "NaN" and "1e400" parse, but NaN
        // fails every comparison and 1e400 becomes Infinity, so both give false.
        12 -> {
            val string: String? = p1 as String?
            // Only finite numbers count as valid
            val number: Double? = string?.toDoubleOrNull()?.takeIf { abs(it) <= Double.MAX_VALUE }
            number != null
        }
        // Case 13 registers NFC control-parameter capture. The low-level scanner and the
        // availability check are singles, and both capture ViewModels are factories.
        13 -> {
            val module: Module = p1 as Module
            module.single<NfcScanner>(definition = AppDefinitionFactory(21) as Definition<NfcScanner>)
            module.single<ControlParameterNfcAvailability>(definition = AppDefinitionFactory(22) as Definition<ControlParameterNfcAvailability>)
            module.factory<ManualCaptureControlParameterViewModel>(definition = AppDefinitionFactory(23) as Definition<ManualCaptureControlParameterViewModel>)
            module.factory<NfcCaptureControlParameterViewModel>(definition = AppDefinitionFactory(24) as Definition<NfcCaptureControlParameterViewModel>)
            // ControlParameterNfcScanner is declared inside the scope named by
            // ActivityScopeArchetype, not at the module root. It can therefore only be
            // resolved from that scope, and each scope instance gets its own scanner.
            CaseDispatcher(14).invoke(ScopeDSL(ActivityScopeArchetype, module))
            Unit
        }
        // Case 14 expects a ScopeDSL. A scoped definition builds one scanner per scope instance,
        // reuses it within that scope and drops it when the scope closes.
        14 -> {
            val scope: ScopeDSL = p1 as ScopeDSL
            scope.scoped<ControlParameterNfcScanner>(definition = AppDefinitionFactory(25) as Definition<ControlParameterNfcScanner>)
            Unit
        }
        // Case 15 decodes the whole NDEF record payload as UTF-8 text. Byte sequences that are not
        // valid UTF-8 become replacement characters rather than causing an error.
        15 -> {
            val payload: ByteArray = (p1 as NdefRecord).payload
            String(payload, Charsets.UTF_8)
        }
        // Case 16 formats one byte as exactly two uppercase hexadecimal digits.
        16 -> {
            val value: Byte = p1 as Byte
            // Masking with 255 undoes sign extension. Without it, the byte -1 would become -1 and
            // print as "-1"; with it, it becomes 255.
            val like: Int = value.toInt() and 255
            val hexString: String = like.toString(16)
            // Tracing two values: 255 gives "ff" and then "FF"; the byte 10 gives "a", is padded
            // to "0a" and ends as "0A".
            val format: String = hexString.padStart(2, '0').uppercase()
            format
        }
        // Case 17 configures navigation options that leave the PIN sign-in screen behind and set
        // the transition animations.
        17 -> {
            val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
            // inclusive = true also pops the PIN sign-in destination itself, so pressing Back
            // after this navigation cannot return to it.
            builder.popUpTo(R.id.profileSignInWithPinFragment) {
                inclusive = true
            }
            // The new screen slides in from the right while the old one fades out; on Back, the
            // previous screen fades in while this one slides out to the right.
            builder.anim {
                enter = R.anim.slide_in_right
                exit = R.anim.fade_out
                popEnter = R.anim.fade_in
                popExit = R.anim.slide_out_right
            }
            Unit
        }
        // Case 18 returns whether the user's role passes the hasParcelArrivedPrivilege check.
        18 -> {
            val user: User = p1 as User
            user.role.hasParcelArrivedPrivilege()
        }
        // Cases 19 and 20 return true only when the role's privilege collection contains that
        // exact Privilege value.
        19 -> {
            val user: User = p1 as User
            user.role.privileges.contains(Privilege.COLLECTION_MINUS_POINT_PERIOD_LIST)
        }
        20 -> {
            val user: User = p1 as User
            user.role.privileges.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED)
        }
        // Case 21 returns true for any non-empty string; the empty string gives false.
        21 -> {
            val string: String = p1 as String
            string.length > 0
        }
        // Cases 22 and 25 behave the same: true only for a list with no elements, whatever their
        // type.
        22 -> {
            val list: List<*> = p1 as List<*>
            list.isEmpty()
        }
        // Case 23 returns true when no scanner item model is present; case 24 returns the
        // opposite.
        23 -> {
            val model: ParcelScannerItemUiModel? = p1 as ParcelScannerItemUiModel?
            model == null
        }
        24 -> {
            val model: ParcelScannerItemUiModel? = p1 as ParcelScannerItemUiModel?
            model != null
        }
        25 -> {
            val parcelItems: List<*> = p1 as List<*>
            parcelItems.isEmpty()
        }
        // Case 26 builds a display name from the round's driver. Each name part is appended only
        // when it is non-null, and a missing driver yields an empty string.
        26 -> {
            val fetchedRound: FetchedRound = p1 as FetchedRound
            val gases: StringBuilder = StringBuilder()
            val driver: Driver? = fetchedRound.driver
            driver?.firstName?.let { firstName -> gases.append(firstName) }
            // The last name always gets a leading space. First "A" and last "B" give "A B", but a
            // missing first name leaves " B" with the space still at the front.
            driver?.lastName?.let { lastName -> gases.append(" ".plus(lastName)) }
            gases.toString()
        }
        // Case 27 maps a possibly null parcel item to a receive-task item model, in the order
        // name, quantity, barcode.
        27 -> {
            val item: ParcelItem? = p1 as ParcelItem?
            val name: String = item?.name ?: ""
            val barcode: String = item?.barcode ?: ""
            // toString on the nullable quantity turns a null item or null quantity into the
            // four-character text "null", not an empty string.
            val quantity: String = item?.quantity.toString()
            ReceiveTaskViewModel.ItemUiModel(name, quantity, barcode)
        }
        // Case 28 returns the number of elements in the list.
        28 -> {
            val itemUiModels: List<*> = p1 as List<*>
            itemUiModels.size
        }
        else -> {
            // Runs for any caseId above 28 or below 0. It counts parcel items whose status is
            // neither MISSING nor DELIVERED, and a null parcel counts as 0. Example: statuses
            // DELIVERED, MISSING and two others give 2.
            val parcel: Parcel? = p1 as Parcel?
            if (parcel != null) parcel.items.filterNot { it.status == DeliveryStatus.MISSING || it.status == DeliveryStatus.DELIVERED }.size else 0
        }
    }
}
