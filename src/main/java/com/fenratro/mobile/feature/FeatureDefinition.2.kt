package com.fenratro.mobile.feature

import androidx.lifecycle.SavedStateHandle

import com.fenratro.api.models.MetadataScope
import com.fenratro.mobile.feature.collectionpointmanager.TaskListViewModel
import com.fenratro.mobile.feature.dashboard.DashboardViewModel
import com.fenratro.mobile.feature.dashboard.hubs.HubsViewModel
import com.fenratro.mobile.feature.dispatcher.ParcelScannerViewModel
import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelsViewModel
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelFailureItemMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.metadata.ParcelFailureTaskMetadataViewModel
import com.fenratro.mobile.feature.parcel.detail.TaskDetailViewModel
import com.fenratro.mobile.feature.profile.ProfileViewModel
import com.fenratro.mobile.feature.profile.image.ImageUploadViewModel
import com.fenratro.mobile.feature.profile.language.LanguageViewModel
import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailViewModel
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundManualViewModel
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModelImpl
import com.fenratro.mobile.feature.scanner.standalone.BarcodeScannerViewModel
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModelDelegate
import com.fenratro.mobile.shared.reason.selection.RoundCompleteReasonSelectionViewModel
import com.fenratro.mobile.shared.reason.selection.RoundStepReasonSelectionViewModel
import com.fenratro.mobile.shared.savedstate.ConvertSavableParamsToNormalUseCase
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.mobile.shared.savedstate.SuccessfulDeliveryParametersSavedStateHelper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import timber.log.Timber

/**
 * Koin definition factory of the feature module; [index] selects which instance is built.
 */
class FeatureDefinition<out T : Any>(@JvmField val index: Int) : Function2<Scope, ParametersHolder, T> {
    /**
     * The branch result is cast to T without a runtime check because T is erased. An index that
     * builds the wrong type fails only where the caller uses the value as its expected type, not
     * here.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): T {
        // Each index maps to exactly one built type. Renumbering a branch changes what every
        // definition created with that index returns.
        return when (index) {
            0 -> {
                RefuseToWorkOnItemScreenHelperImpl(
                    refuseHelper = scope.get(),
                    imageService = scope.get(),
                    themeManager = scope.get()
                )
            }
            1 -> {
                // Destructuring a ParametersHolder is positional, so the caller's parametersOf
                // must pass the barcode first and the flag second.
                val (operatedBarcode: String, requestedButtonRes: Boolean) = holder
                BarcodeScannerViewModel(
                    operatedBarcode = operatedBarcode,
                    requestedButtonRes = requestedButtonRes,
                    scannerViewModel = scope.get(),
                    themeManager = scope.get(),
                    crashReportService = scope.get(),
                    logService = scope.get()
                )
            }
            2 -> {
                EmbeddedScannerViewModelImpl()
            }
            3 -> {
                ConvertSavableParamsToNormalUseCase(
                    parcelLocalSource = scope.get(),
                    assetLocalSource = scope.get(),
                    parcelItemLocalSource = scope.get(),
                    productLocalSource = scope.get()
                )
            }
            4 -> {
                // The shared failure view model comes from the caller and is handed both to this
                // view model and to its metadata view model, so they observe the same instance.
                val (sharedViewModelInstance: ParcelFailureDeliverySharedViewModel) = holder
                // One handle is shared by the metadata helper and the metadata view model, so both
                // read and write the same saved entries.
                val handle: SavedStateHandle = scope.get()
                ParcelFailureItemMetadataViewModel(
                    metadataHelper = scope.get { parametersOf(handle) },
                    sharedViewModelInstance = sharedViewModelInstance,
                    metadataViewModel = scope.get { parametersOf(handle, sharedViewModelInstance, MetadataFeatureType.TaskMetadata.ItemMetadataParcelFailure) },
                    logService = scope.get(),
                    imageService = scope.get()
                )
            }
            5 -> {
                // The handle comes from the caller, not from the scope. Whoever resolves this
                // helper decides which saved state it writes into, and indices 12 and 17 pass
                // their own.
                val (handle: SavedStateHandle) = holder
                SuccessfulDeliveryParametersSavedStateHelper(
                    handle = handle,
                    moshi = scope.get(),
                    logService = scope.get()
                )
            }
            6 -> {
                // As with index 5, the handle is supplied by the caller, so the helper shares
                // state with whichever view model requested it.
                val (handle: SavedStateHandle) = holder
                SaveAndRestoreMetadataHelper(
                    handle = handle,
                    moshi = scope.get(),
                    logService = scope.get()
                )
            }
            7 -> ImageService(userRepository = scope.get())
            8 -> {
                // The parent delivery view model is supplied by the caller. This view model is
                // layered on top of that instance instead of creating its own.
                val (parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel) = holder
                ParcelFailureDeliverySharedViewModel(
                    savedStateHandle = scope.get(),
                    parcelDeliverySharedViewModel = parcelDeliverySharedViewModel,
                    getLocalRoundStepByParcelIdUseCase = scope.get(),
                    getLocalParcelByIdUseCase = scope.get(),
                    currentUserFlowUseCase = scope.get(),
                    themeManager = scope.get(),
                    getCurrentUserLocationUseCase = GetCurrentUserLocationUseCase(scope.androidContext(), scope.get(), scope.get()),
                    metadataScopeUtil = scope.get(),
                    logService = scope.get(),
                    isRecipientSurveyStepEnabledUseCase = scope.get()
                )
            }
            9 -> {
                val (sharedViewModelInstance: ParcelFailureDeliverySharedViewModel) = holder
                RoundStepReasonSelectionViewModel(
                    errorParser = scope.get(),
                    sharedViewModelInstance = sharedViewModelInstance,
                    logService = scope.get()
                )
            }
            10 -> {
                // The round id is taken as given; it is not checked for emptiness before use.
                val (roundId: String) = holder
                RoundCompleteReasonSelectionViewModel(
                    roundId = roundId,
                    errorParser = scope.get(),
                    currentUserFlowUseCase = scope.get(),
                    uploadPlatformRelatedImageUseCase = scope.get(),
                    closeRoundUseCase = scope.get(),
                    roundRepository = scope.get(),
                    refreshRoundDataUseCase = scope.get(),
                    metadataScopeUtil = scope.get(),
                    crashReportService = scope.get(),
                    logService = scope.get()
                )
            }
            11 -> {
                // All three positions are read whatever the flow type, so the holder must always
                // carry three values in this order, even though each branch below uses only one of
                // the last two.
                val (
                    flowType: ReasonSelectionFragment.FlowType,
                    targetEntityId: String,
                    sharedViewModelInstance: ParcelFailureDeliverySharedViewModel
                ) = holder
                Timber.a("[MOB-2633] reasonSelectionViewModelDelegate: $flowType")
                Timber.a("[MOB-2633] targetEntityId: $targetEntityId")
                Timber.a("[MOB-2633] sharedViewModelInstance: $sharedViewModelInstance")
                // The delegate is registered under the flow type as qualifier
                val reasonSelectionViewModelDelegate = when (flowType) {
                    // Only the shared view model reaches this delegate. targetEntityId is read but
                    // unused for this flow.
                    ReasonSelectionFragment.FlowType.PARCEL_FAILED -> scope.get<ReasonSelectionViewModelDelegate>(
                        named(ReasonSelectionFragment.FlowType.PARCEL_FAILED)
                    ) {
                        parametersOf(sharedViewModelInstance)
                    }

                    // Only targetEntityId reaches this delegate. The shared view model is read
                    // from the holder but ignored for this flow.
                    ReasonSelectionFragment.FlowType.ROUND_COMPLETE -> scope.get<ReasonSelectionViewModelDelegate>(
                        named(ReasonSelectionFragment.FlowType.ROUND_COMPLETE)
                    ) {
                        parametersOf(targetEntityId)
                    }
                }
                ReasonSelectionViewModel(
                    sharedStateHandle = scope.get(),
                    themeManager = scope.get(),
                    reasonSelectionViewModelDelegate = reasonSelectionViewModelDelegate,
                    logService = scope.get(),
                    imageService = scope.get()
                )
            }
            12 -> {
                // The same handle goes to the view model and to both helpers resolved with
                // parametersOf(handle). Saved state written by the helpers is therefore the state
                // this view model restores from.
                val handle: SavedStateHandle = scope.get()
                ParcelDeliverySharedViewModel(
                    savedStateHandle = handle,
                    metadataHelper = scope.get { parametersOf(handle) },
                    saveParcelDeliveryAsSuccessfulUseCase = scope.get(),
                    saveParcelDeliveryAsFailedUseCase = scope.get(),
                    saveParcelDeliveryAsCompletedUseCase = scope.get(),
                    errorParser = scope.get(),
                    pushNotificationUpdater = scope.get(),
                    parametersSavedStateHelper = scope.get { parametersOf(handle) },
                    convertSavableParamsToNormalUseCase = scope.get(),
                    logService = scope.get(),
                    timeProviderService = scope.get(),
                    getCurrentUserLocationUseCase = GetCurrentUserLocationUseCase(scope.androidContext(), scope.get(), scope.get())
                )
            }
            13 -> {
                val (sharedViewModelInstance: ParcelFailureDeliverySharedViewModel) = holder
                // Wired like index 4, but with the delivery-task metadata type instead of the item
                // one. The two screens differ only in that feature type.
                val handle: SavedStateHandle = scope.get()
                ParcelFailureTaskMetadataViewModel(
                    metadataHelper = scope.get { parametersOf(handle) },
                    sharedViewModelInstance = sharedViewModelInstance,
                    metadataViewModel = scope.get { parametersOf(handle, sharedViewModelInstance, MetadataFeatureType.TaskMetadata.DeliveryTaskMetadataParcelFailure) },
                    logService = scope.get(),
                    imageService = scope.get()
                )
            }
            //Dashboard
            14 -> {
                DashboardViewModel(
                    themeManager = scope.get(),
                    getHubsUseCase = scope.get(),
                    errorParser = scope.get(),
                    getRoundsForDashboardUseCase = scope.get(),
                    dateFormatter = scope.get(),
                    currentUserFlowUseCase = scope.get(),
                    preferenceManager = scope.get(),
                    logService = scope.get()
                )
            }
            15 -> {
                val (hubId: String) = holder
                HubsViewModel(
                    hubId = hubId,
                    getHubsUseCase = scope.get(),
                    errorParser = scope.get(),
                    themeManager = scope.get()
                )
            }
            16 -> {
                // The home view model comes from the caller, and the task list uses that instance
                // as its shared home state.
                val (sharedHomeStateViewModelInstance: HomeViewModel) = holder
                TaskListViewModel(
                    sharedHomeStateViewModelInstance = sharedHomeStateViewModelInstance,
                    getAllLocalTasksUseCase = scope.get(),
                    errorParser = scope.get(),
                    dateFormatter = scope.get(),
                    pushNotificationUpdater = scope.get(),
                    logService = scope.get(),
                    shouldUpdateAppUseCase = scope.get()
                )
            }
            // Positional order is task id, location use case, survey flag. Unlike indices 8 and
            // 12, the location use case here is provided by the caller.
            17 -> {
                val (
                    taskId: String,
                    getLatestLocationUseCase: GetCurrentUserLocationUseCase,
                    isRecipientSurveyEnabled: Boolean
                ) = holder
                // The handle is shared by the metadata helper and the task metadata view model, so
                // both restore from the same saved state.
                val handle: SavedStateHandle = scope.get()
                TaskDetailViewModel(
                    handle = handle,
                    taskId = taskId,
                    metadataHelper = scope.get { parametersOf(handle) },
                    getLatestLocationUseCase = getLatestLocationUseCase,
                    updateParcelOnSiteUseCase = scope.get(),
                    updateParcelMetadataUseCase = scope.get(),
                    errorParser = scope.get(),
                    infoMetadataViewModel = scope.get { parametersOf(listOf(MetadataScope.TASK, MetadataScope.ITEM)) },
                    metadataViewModel = scope.get {
                        // Only the handle and feature type are passed here. Unlike the
                        // parcel-failure metadata screens, there is no shared view model.
                        parametersOf(handle, MetadataFeatureType.TaskMetadata.DeliveryTaskMetadataCollectionPointManager())
                    },
                    deliveryTimeFormatter = scope.get(),
                    parcelRepository = scope.get(),
                    refreshParcelDataUseCase = scope.get(),
                    getSMSMessagesUseCase = scope.get(),
                    isRecipientSurveyEnabled = isRecipientSurveyEnabled,
                    logService = scope.get(),
                    remoteConfigService = scope.get(),
                    imageService = scope.get(),
                    getVOIPTaskStatusUseCase = scope.get(),
                    getVOIPTokenUseCase = scope.get()
                )
            }
            18 -> {
                ProfileViewModel(
                    preferenceManager = scope.get(),
                    themeManager = scope.get(),
                    getCurrentUserFlowUseCase = scope.get(),
                    uploadProfileImageUseCase = scope.get(),
                    userHasPendingSyncRequestsUseCase = scope.get(),
                    activateHereWeGoUseCase = scope.get(),
                    logOutUserUseCase = scope.get(),
                    errorParser = scope.get(),
                    signInHelper = scope.get(),
                    logService = scope.get(),
                    imageService = scope.get()
                )
            }
            19 -> {
                LanguageViewModel(
                    prefManager = scope.get(),
                    themeManager = scope.get(),
                    updateLanguageUseCase = scope.get(),
                    errorParser = scope.get(),
                    logService = scope.get()
                )
            }
            20 -> {
                ImageUploadViewModel(
                    logService = scope.get()
                )
            }
            21 -> {
                // The home view model comes from the caller, and the scanner uses that instance as
                // its shared home state.
                val (homeViewModel: HomeViewModel) = holder
                // This handle feeds the refuse-to-work view model and the metadata view model too,
                // so all three keep their saved state together.
                val savedStateHandle: SavedStateHandle = scope.get()
                ParcelScannerViewModel(
                    savedStateHandle = savedStateHandle,
                    homeViewModel = homeViewModel,
                    embeddedScannerViewModel = scope.get(),
                    scannerViewModel = scope.get(),
                    refuseToWorkOnItemViewModel = scope.get { parametersOf(savedStateHandle) },
                    getDispatchedParcelsByBarcodeUseCase = scope.get(),
                    errorParser = scope.get(),
                    formatterUtil = scope.get(),
                    metadataViewModel = scope.get {
                        parametersOf(savedStateHandle, MetadataFeatureType.ItemMetadata.DispatcherParcelItemMetadata(""))
                    },
                    updateItemMetadataUseCase = scope.get(),
                    parcelRepository = scope.get(),
                    crashReportService = scope.get(),
                    logService = scope.get(),
                    shouldUpdateAppUseCase = scope.get()
                )
            }
            22 -> {
                DispatchedParcelsViewModel(
                    themeManager = scope.get(),
                    formatterUtil = scope.get(),
                    getDispatchedParcelsUseCase = scope.get(),
                    errorParser = scope.get(),
                    logService = scope.get()
                )
            }
            23 -> {
                CreateRoundMainViewModel(
                    themeManager = scope.get()
                )
            }
            24 -> {
                // The caller passes the existing main view model so the manual screen works on the
                // same round-creation state.
                val (createRoundMainViewModel: CreateRoundMainViewModel) = holder
                CreateRoundManualViewModel(
                    createRoundMainViewModel = createRoundMainViewModel,
                    scannerViewModel = scope.get(),
                    embeddedScannerViewModel = scope.get(),
                    getParcelByBarcodeUseCase = scope.get(),
                    createRoundFromTasksUseCase = scope.get(),
                    errorParser = scope.get(),
                    analyticsService = scope.get(),
                    logService = scope.get()
                )
            }
            25 -> {
                // Positional order is task id, then the main view model. Swapping them in
                // parametersOf fails the typed destructuring.
                val (taskId: String, createRoundMainViewModel: CreateRoundMainViewModel) = holder
                CreateRoundTaskItemDetailViewModel(
                    taskId = taskId,
                    createRoundMainViewModel = createRoundMainViewModel,
                    logService = scope.get()
                )
            }
            26 -> {
                SyncOnSiteRequestsUseCase(
                    syncPayloadLocalSource = scope.get(),
                    syncPayloadService = scope.get(),
                    parcelService = scope.get(),
                    sequentialSyncPayloadRequestHandler = scope.get()
                )
            }
            27 -> {
                SynchronizePendingDataUseCase(
                    syncOnSiteRequestsUseCase = scope.get(),
                    syncClientCallRequestsUseCase = scope.get(),
                    syncReturnedItemsRequestsUseCase = scope.get(),
                    syncImageUploadRequestsUseCase = scope.get(),
                    syncTaskMetadataRequestsUseCase = scope.get(),
                    syncTaskCompleteRequestsUseCase = scope.get(),
                    syncTrackingPointsUseCase = scope.get(),
                    syncTasksUseCase = scope.get(),
                    syncer = scope.get()
                )
            }
            28 -> {
                RoundSharedViewModel(
                    handle = scope.get(),
                    dateFormatter = scope.get(),
                    errorParser = scope.get(),
                    roundRepository = scope.get(),
                    pushNotificationUpdater = scope.get(),
                    themeManager = scope.get(),
                    currentUserFlowUseCase = scope.get(),
                    refreshRoundDataUseCase = scope.get(),
                    closeRoundUseCase = scope.get(),
                    metadataScopeUtil = scope.get(),
                    synchronizePendingDataUseCase = scope.get(),
                    networkStatusProvider = scope.get(),
                    crashReportService = scope.get(),
                    controlParameterLocalSource = scope.get(),
                    getItemsRequiringReturnToHubScanUseCase = scope.get(),
                    logService = scope.get()
                )
            }
            else -> {
                // Every index not matched above lands here, including negatives and anything from
                // 29 up. Such an index silently builds a RoundMapViewModel, and fails only if the
                // holder's first parameter is not a RoundSharedViewModel.
                val (roundSharedViewModel: RoundSharedViewModel) = holder
                RoundMapViewModel(
                    roundSharedViewModel = roundSharedViewModel,
                    getPlatformTrackingConfigUseCase = scope.get(),
                    getGeofenceMonitoringConfigUseCase = scope.get(),
                    roundTracker = scope.get(),
                    logService = scope.get(),
                    analyticsService = scope.get(),
                    getTasksByTaskIdUseCase = scope.get(),
                    observeTransportDocumentAvailabilityUseCase = scope.get()
                )
            }
        } as T
    }
}
