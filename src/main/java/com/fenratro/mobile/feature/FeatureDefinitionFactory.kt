/*
 * Builds the feature module's view models, helpers and one script evaluator for Koin, choosing
 * which one by a fixed integer index. Each instance is made in one `invoke` call that reads
 * dependencies from the Koin scope (`p1.get`) and caller-supplied arguments from the parameter
 * holder (`p2.elementAt`) by position. Several screens receive a `RoundPreparationSharedViewModel`
 * or `ReturnedItemsMainViewModel` from the caller rather than resolving it, so those screens work
 * on the caller's instance. Some cases resolve further view models inline and pass them a
 * `SavedStateHandle` through `parametersOf`, so one creation can trigger several nested
 * definitions. Callers must pass arguments in exactly the positions each case reads.
 */
package com.fenratro.mobile.feature

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.fenratro.api.models.MetadataScope
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.repository.preparation.PendingItemPrepRepository
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.GetCrateByBarcodeUseCase
import com.fenratro.core.usecase.GetDispatchersUseCase
import com.fenratro.core.usecase.UploadDispatcherSignatureUseCase
import com.fenratro.core.usecase.UploadPlatformRelatedImageUseCase
import com.fenratro.core.usecase.controlparameter.FetchRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.RecordControlParameterReadingsUseCase
import com.fenratro.core.usecase.parcel.AddReturnItemsUseCase
import com.fenratro.core.usecase.parcel.GetParcelByBarcodeUseCase
import com.fenratro.core.usecase.parcel.item.AssignItemToTaskUseCase
import com.fenratro.core.usecase.parcel.item.PrepareGroupItemsUseCase
import com.fenratro.core.usecase.parcel.item.RejectItemUseCase
import com.fenratro.core.usecase.parcel.item.RemoveItemFromTaskUseCase
import com.fenratro.core.usecase.parcel.item.RevertItemRejectionUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemScannedStatusUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelCheckedItemsUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemDimensionUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemProcessedQuantityUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemTypeUseCase
import com.fenratro.core.usecase.platform.GetPlatformUseCase
import com.fenratro.core.usecase.preparation.SubmitPendingPreparationUseCase
import com.fenratro.core.usecase.preparation.UpdatePreparedItemReadingUseCase
import com.fenratro.core.usecase.returntohub.GetItemsRequiringReturnToHubScanUseCase
import com.fenratro.core.usecase.round.MarkItemAsDamagedUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.round.StartRoundPreparationUseCase
import com.fenratro.core.usecase.round.StartRoundUseCase
import com.fenratro.core.usecase.round.UnmarkAsDamagedItemUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.jsevaluator.JsEvaluatorImpl
import org.koin.android.ext.koin.androidContext
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.authentication.signin.SignInHelper
import com.fenratro.mobile.feature.crate.CrateScannerViewModel
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.image.FullScreenImageViewModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.parcel.detail.ServiceDetailViewModel
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanViewModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel
import com.fenratro.mobile.feature.rounds.preparation.assign.type.SelectItemTypeForAssignableTaskViewModel
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel
import com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation.IncompleteRoundConfirmationViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.type.ItemTypeBottomSheetViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.filter.FilterOptionBottomSheetViewModel
import com.fenratro.mobile.feature.rounds.preparation.metadata.MetadataBeforePreparationViewModel
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemViewModelImpl
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardHandlerViewModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardViewModel
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel
import com.fenratro.mobile.feature.rounds.preparation.vehicle.VehicleInfoViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.ListFilterType
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary.ReturnedItemsSummaryViewModel
import com.fenratro.mobile.feature.rounds.signature.SignatureViewModel
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListViewModel
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureViewModel
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.ScannerViewModelDelegate
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.scanner.ZebraScannerInterface
import com.fenratro.shared.transportdocument.usecase.ObserveTransportDocumentAvailabilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin definitions of the feature module; [factoryIndex] selects which instance is built.
 */
class FeatureDefinitionFactory(val factoryIndex: Int) :
    Function2<Scope, ParametersHolder, Any?> {

    /**
     * Matches Koin's definition shape `(Scope, ParametersHolder) -> Any?`: `p1` is the scope to
     * resolve dependencies from and `p2` holds the arguments given at the injection site. The
     * result is typed `Any?`, so the caller's declared type is the only check that the right index
     * was bound to the right definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Cases 0 to 28 each build one type; any other value, including negatives, falls to the
        // `else` branch. For example, an index of 42 builds an `ItemTypeBottomSheetViewModel`.
        return when (factoryIndex) {
            0 -> {
                // Takes no caller arguments; both collaborators come from the scope.
                val scanner = p1.get<ZebraScannerInterface>()
                val logService = p1.get<LogService>()
                ScannerViewModelDelegate(scanner, logService)
            }
            // Needs no caller arguments. Cases 2 and 3 take a `ReturnedItemsMainViewModel` as an
            // argument rather than resolving it, so their screens work on whichever instance their
            // caller passes in.
            1 ->
                ReturnedItemsMainViewModel(p1.get<PlatformThemeManager>())
            2 -> {
                // Position 0 is the round id and position 1 the returned-items main view model; an
                // absent or mistyped argument fails only when this instance is built, not at
                // compile time.
                val roundId: String = p2.elementAt(0, String::class)
                val mainViewModel: ReturnedItemsMainViewModel = p2.elementAt(1, ReturnedItemsMainViewModel::class)
                val addReturnItemsUseCase = p1.get<AddReturnItemsUseCase>()
                val errorParser = p1.get<ErrorParser>()
                val logService = p1.get<LogService>()
                ReturnedItemsSummaryViewModel(roundId, mainViewModel, addReturnItemsUseCase, errorParser, logService)
            }
            3 -> {
                // Same argument layout as case 2, except position 0 is a parcel id rather than a
                // round id.
                val parcelId: String = p2.elementAt(0, String::class)
                val mainViewModel: ReturnedItemsMainViewModel = p2.elementAt(1, ReturnedItemsMainViewModel::class)
                val getCurrentUserFlowUseCase = p1.get<GetCurrentUserFlowUseCase>()
                val logService = p1.get<LogService>()
                ReturnedItemDetailViewModel(parcelId, mainViewModel, getCurrentUserFlowUseCase, logService)
            }
            4 -> {
                // The home view model is the single caller argument; the `SavedStateHandle` is
                // resolved from the scope rather than passed in.
                val homeViewModel: HomeViewModel = p2.elementAt(0, HomeViewModel::class)
                val savedStateHandle = p1.get<SavedStateHandle>()
                val embeddedScannerViewModel = p1.get<EmbeddedScannerViewModel>()
                val scannerViewModel = p1.get<ScannerViewModel>()
                val getCrateByBarcodeUseCase = p1.get<GetCrateByBarcodeUseCase>()
                val errorParser = p1.get<ErrorParser>()
                val dateFormatter = p1.get<DateFormatter>()
                val logService = p1.get<LogService>()
                CrateScannerViewModel(
                    savedStateHandle,
                    homeViewModel,
                    embeddedScannerViewModel,
                    scannerViewModel,
                    getCrateByBarcodeUseCase,
                    errorParser,
                    dateFormatter,
                    logService
                )
            }
            5 ->
                JsEvaluatorImpl(p1.getSource<Fragment>()?.requireActivity() ?: p1.androidContext())
            6 -> {
                // Unlike most cases, the `SavedStateHandle` comes from position 0 of the
                // arguments, not from the scope. Cases 8, 23 and 27 request
                // `RefuseToWorkOnItemViewModel` with `parametersOf(savedStateHandle)` as the only
                // argument, which is the layout read here.
                val savedStateHandle: SavedStateHandle = p2.elementAt(0, SavedStateHandle::class)
                val uploadPlatformRelatedImageUseCase = p1.get<UploadPlatformRelatedImageUseCase>()
                val markItemAsDamagedUseCase = p1.get<MarkItemAsDamagedUseCase>()
                val unmarkAsDamagedItemUseCase = p1.get<UnmarkAsDamagedItemUseCase>()
                val rejectItemUseCase = p1.get<RejectItemUseCase>()
                val revertItemRejectionUseCase = p1.get<RevertItemRejectionUseCase>()
                val errorParser = p1.get<ErrorParser>()
                RefuseToWorkOnItemViewModelImpl(
                    savedStateHandle,
                    uploadPlatformRelatedImageUseCase,
                    markItemAsDamagedUseCase,
                    unmarkAsDamagedItemUseCase,
                    rejectItemUseCase,
                    revertItemRejectionUseCase,
                    errorParser
                )
            }
            7 -> {
                // Caller arguments are the item id, the grouped flag, the refuse view model, the
                // scanned-card handler and the shared preparation view model, at positions 0 to 4
                // in that order.
                val itemId: String = p2.elementAt(0, String::class)
                val isGrouped: Boolean = p2.elementAt(1, Boolean::class)
                val refuseToWorkOnItemViewModel: RefuseToWorkOnItemViewModel =
                    p2.elementAt(2, RefuseToWorkOnItemViewModel::class)
                val scannedItemCardHandlerViewModel: ScannedItemCardHandlerViewModel =
                    p2.elementAt(3, ScannedItemCardHandlerViewModel::class)
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(4, RoundPreparationSharedViewModel::class)
                // This one handle is handed to both the metadata save/restore helper and the
                // metadata view model below, so both are given the same saved state.
                val savedStateHandle = p1.get<SavedStateHandle>()
                val saveAndRestoreMetadataHelper = p1.get<SaveAndRestoreMetadataHelper> {
                    parametersOf(savedStateHandle)
                }
                val roundRepository = p1.get<RoundRepository>()
                val getCurrentUserFlowUseCase = p1.get<GetCurrentUserFlowUseCase>()
                // The metadata view model is resolved with the saved-state handle and a
                // preparation-item feature type built from the item id at position 0.
                val metadataViewModel = p1.get<MetadataViewModel> {
                    parametersOf(
                        savedStateHandle,
                        MetadataFeatureType.ItemMetadata.PreparationItemMetadata(itemId, "")
                    )
                }
                val errorParser = p1.get<ErrorParser>()
                val updateParcelItemProcessedQuantityUseCase = p1.get<UpdateParcelItemProcessedQuantityUseCase>()
                val crashReportService = p1.get<CrashReportService>()
                val logService = p1.get<LogService>()
                // The refuse view model, card handler and shared view model come from the caller,
                // so this card works on the caller's instances rather than ones resolved from the
                // scope.
                ScannedItemCardViewModel(
                    savedStateHandle,
                    saveAndRestoreMetadataHelper,
                    itemId,
                    isGrouped,
                    roundRepository,
                    getCurrentUserFlowUseCase,
                    refuseToWorkOnItemViewModel,
                    scannedItemCardHandlerViewModel,
                    metadataViewModel,
                    updateParcelItemProcessedQuantityUseCase,
                    errorParser,
                    crashReportService,
                    logService,
                    sharedViewModel
                )
            }
            8 -> {
                // The shared preparation view model is the only caller argument; everything else
                // comes from the scope or from properties of that view model.
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(0, RoundPreparationSharedViewModel::class)
                val savedStateHandle = p1.get<SavedStateHandle>()
                // The pending-preparation repository is taken from the shared view model rather
                // than resolved from Koin, so the submit use case reads it from the same view
                // model the screen uses.
                val pendingItemPreparationRepository: PendingItemPrepRepository =
                    sharedViewModel.pendingItemPrepRepository
                val assignItemToTaskUseCase = p1.get<AssignItemToTaskUseCase>()
                val recordControlParameterReadingsUseCase = p1.get<RecordControlParameterReadingsUseCase>()
                val updateItemScannedStatusUseCase = p1.get<UpdateItemScannedStatusUseCase>()
                val nfcTagAssociationLocalSource = p1.get<NfcTagAssociationLocalSource>()
                val timeProviderService = p1.get<TimeProviderService>()
                val pendingLogService = p1.get<LogService>()
                // `SubmitPendingPreparationUseCase` is constructed directly instead of through
                // `p1.get`, because it needs the repository taken from the shared view model. The
                // Koin graph is only used for its other dependencies.
                val submitPendingPreparationUseCase = SubmitPendingPreparationUseCase(
                    pendingItemPreparationRepository,
                    assignItemToTaskUseCase,
                    recordControlParameterReadingsUseCase,
                    updateItemScannedStatusUseCase,
                    nfcTagAssociationLocalSource,
                    timeProviderService,
                    pendingLogService
                )
                // Reads the same `pendingItemPrepRepository` property again and passes it to the
                // scanning view model, so both it and the submit use case read from one source.
                val softScanPendingItemPreparationRepository: PendingItemPrepRepository =
                    sharedViewModel.pendingItemPrepRepository
                val getParcelByBarcodeUseCase = p1.get<GetParcelByBarcodeUseCase>()
                val embeddedScannerViewModel = p1.get<EmbeddedScannerViewModel>()
                // Several types are requested more than once in this case under different local
                // names. Whether those locals refer to one object or to separate objects depends
                // on how each type is registered in Koin.
                val scanUpdateItemScannedStatusUseCase = p1.get<UpdateItemScannedStatusUseCase>()
                val pendingGetParcelByBarcodeUseCase = p1.get<GetParcelByBarcodeUseCase>()
                val pendingAssignItemToTaskUseCase = p1.get<AssignItemToTaskUseCase>()
                val roundRepository = p1.get<RoundRepository>()
                val scannerViewModel = p1.get<ScannerViewModel>()
                // The refuse view model is resolved with the scope's saved-state handle as its
                // only argument, matching the single-argument layout that case 6 reads.
                val refuseToWorkOnItemViewModel = p1.get<RefuseToWorkOnItemViewModel> {
                    parametersOf(savedStateHandle)
                }
                val updateItemMetadataUseCase = p1.get<UpdateItemMetadataUseCase>()
                val prepareGroupItemsUseCase = p1.get<PrepareGroupItemsUseCase>()
                val crashReportService = p1.get<CrashReportService>()
                val analyticsService = p1.get<AnalyticsService>()
                val logService = p1.get<LogService>()
                val updatePreparedItemReadingUseCase = p1.get<UpdatePreparedItemReadingUseCase>()
                val pendingNfcTagAssociationLocalSource = p1.get<NfcTagAssociationLocalSource>()
                // Argument order here must follow the constructor exactly. Several parameters
                // share a type (two `GetParcelByBarcodeUseCase`, two
                // `UpdateItemScannedStatusUseCase`), so a swap would still compile.
                RoundPreparationScanningViewModel(
                    sharedViewModel,
                    softScanPendingItemPreparationRepository,
                    getParcelByBarcodeUseCase,
                    embeddedScannerViewModel,
                    scanUpdateItemScannedStatusUseCase,
                    pendingGetParcelByBarcodeUseCase,
                    pendingAssignItemToTaskUseCase,
                    roundRepository,
                    scannerViewModel,
                    refuseToWorkOnItemViewModel,
                    updateItemMetadataUseCase,
                    prepareGroupItemsUseCase,
                    crashReportService,
                    analyticsService,
                    logService,
                    submitPendingPreparationUseCase,
                    updatePreparedItemReadingUseCase,
                    pendingNfcTagAssociationLocalSource
                )
            }
            9 -> {
                // Position 0 is an array of item ids and position 1 the shared preparation view
                // model.
                val itemIds: Array<String> = p2.elementAt(0, Array<String>::class)
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(1, RoundPreparationSharedViewModel::class)
                val dateFormatter = p1.get<DateFormatter>()
                RoundStepPickerViewModel(itemIds, dateFormatter, sharedViewModel)
            }
            10 -> {
                // Built from scope dependencies only; no caller arguments are read.
                val themeManager = p1.get<PlatformThemeManager>()
                val getCurrentUserFlowUseCase = p1.get<GetCurrentUserFlowUseCase>()
                IncompleteRoundConfirmationViewModel(themeManager, getCurrentUserFlowUseCase)
            }
            11 -> {
                // Position 0 is the round id and position 1 the shared preparation view model,
                // which the dispatcher list receives together with the dispatcher lookup use case.
                val roundId: String = p2.elementAt(0, String::class)
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(1, RoundPreparationSharedViewModel::class)
                val getDispatchersUseCase = p1.get<GetDispatchersUseCase>()
                DispatcherListViewModel(roundId, sharedViewModel, getDispatchersUseCase)
            }
            // Like case 1, only the theme manager is needed.
            12 ->
                SignatureViewModel(p1.get<PlatformThemeManager>())
            // Created with no dependencies and no arguments.
            13 ->
                SignInHelper()
            14 -> {
                // Positions 0, 1 and 2 hold the round id, dispatcher id and dispatcher name in
                // that order.
                val roundId: String = p2.elementAt(0, String::class)
                val dispatcherId: String = p2.elementAt(1, String::class)
                val dispatcherName: String = p2.elementAt(2, String::class)
                val getPlatformUseCase = p1.get<GetPlatformUseCase>()
                val uploadDispatcherSignatureUseCase = p1.get<UploadDispatcherSignatureUseCase>()
                val roundRepository = p1.get<RoundRepository>()
                val errorParser = p1.get<ErrorParser>()
                val themeManager = p1.get<PlatformThemeManager>()
                // The constructor takes the dispatcher name before the dispatcher id, the reverse
                // of the argument positions. Both are `String`, so changing either order compiles
                // but swaps the values.
                DispatcherSignatureViewModel(
                    roundId,
                    dispatcherName,
                    dispatcherId,
                    getPlatformUseCase,
                    uploadDispatcherSignatureUseCase,
                    roundRepository,
                    errorParser,
                    themeManager
                )
            }
            15 -> {
                // The shared view model at position 0 also supplies the round id that keys the
                // metadata view model below, so its `roundId` must be available when this is
                // built.
                val sharedVm: RoundPreparationSharedViewModel = p2.elementAt(0, RoundPreparationSharedViewModel::class)
                val savedStateHandle = p1.get<SavedStateHandle>()
                val saveAndRestoreMetadataHelper = p1.get<SaveAndRestoreMetadataHelper> {
                    parametersOf(savedStateHandle)
                }
                // Uses the round-start metadata type, whereas case 18 uses the round-preparation
                // type for the same round id. Both get this case's saved-state handle.
                val metadataViewModel = p1.get<MetadataViewModel> {
                    parametersOf(
                        savedStateHandle,
                        MetadataFeatureType.RoundMetadata.RoundStartMetadata(sharedVm.roundId)
                    )
                }
                val startRoundUseCase = p1.get<StartRoundUseCase>()
                val observeTransportDocumentAvailabilityUseCase = p1.get<ObserveTransportDocumentAvailabilityUseCase>()
                val crashReportService = p1.get<CrashReportService>()
                val logService = p1.get<LogService>()
                val imageService = p1.get<ImageService>()
                VehicleInfoViewModel(
                    saveAndRestoreMetadataHelper,
                    sharedVm,
                    metadataViewModel,
                    startRoundUseCase,
                    observeTransportDocumentAvailabilityUseCase,
                    crashReportService,
                    logService,
                    imageService
                )
            }
            16 -> {
                // Takes no caller arguments, unlike the many cases that receive a
                // `RoundPreparationSharedViewModel` as one. The callers of those cases must obtain
                // that instance elsewhere and pass it in.
                val savedStateHandle = p1.get<SavedStateHandle>()
                val themeManager = p1.get<PlatformThemeManager>()
                val errorParser = p1.get<ErrorParser>()
                val roundRepository = p1.get<RoundRepository>()
                val getCurrentUserFlowUseCase = p1.get<GetCurrentUserFlowUseCase>()
                val pushNotificationUpdater = p1.get<PushNotificationUpdater>()
                val removeItemFromTaskUseCase = p1.get<RemoveItemFromTaskUseCase>()
                val refreshRoundDataUseCase = p1.get<RefreshRoundDataUseCase>()
                val startRoundUseCase = p1.get<StartRoundUseCase>()
                val observeTransportDocumentAvailabilityUseCase = p1.get<ObserveTransportDocumentAvailabilityUseCase>()
                val metadataScopeUtil = p1.get<MetadataScopeUtil>()
                val crashReportService = p1.get<CrashReportService>()
                val analyticsService = p1.get<AnalyticsService>()
                val logService = p1.get<LogService>()
                val fetchRoundControlParametersUseCase = p1.get<FetchRoundControlParametersUseCase>()
                val observeRoundControlParametersUseCase = p1.get<ObserveRoundControlParametersUseCase>()
                // Sixteen dependencies, several of them distinct types sharing one constructor.
                // The order here must match the constructor's parameter list, since the
                // constructor call uses positional arguments.
                RoundPreparationSharedViewModel(
                    savedStateHandle,
                    errorParser,
                    themeManager,
                    pushNotificationUpdater,
                    roundRepository,
                    getCurrentUserFlowUseCase,
                    removeItemFromTaskUseCase,
                    refreshRoundDataUseCase,
                    startRoundUseCase,
                    observeTransportDocumentAvailabilityUseCase,
                    metadataScopeUtil,
                    crashReportService,
                    analyticsService,
                    logService,
                    fetchRoundControlParametersUseCase,
                    observeRoundControlParametersUseCase
                )
            }
            // Needs only the theme manager.
            17 ->
                FullScreenImageViewModel(p1.get<PlatformThemeManager>())
            18 -> {
                // The shared view model at position 0 supplies the round id for the metadata view
                // model, as in case 15.
                val sharedVm: RoundPreparationSharedViewModel = p2.elementAt(0, RoundPreparationSharedViewModel::class)
                val savedStateHandle = p1.get<SavedStateHandle>()
                val saveAndRestoreMetadataHelper = p1.get<SaveAndRestoreMetadataHelper> {
                    parametersOf(savedStateHandle)
                }
                // Pairs the saved-state handle with the round-preparation metadata type. This view
                // model then goes to a screen that also holds the start-preparation use case.
                val metadataViewModel = p1.get<MetadataViewModel> {
                    parametersOf(
                        savedStateHandle,
                        MetadataFeatureType.RoundMetadata.RoundPreparationMetadata(sharedVm.roundId)
                    )
                }
                val startRoundPreparationUseCase = p1.get<StartRoundPreparationUseCase>()
                val logService = p1.get<LogService>()
                val imageService = p1.get<ImageService>()
                MetadataBeforePreparationViewModel(
                    saveAndRestoreMetadataHelper,
                    sharedVm,
                    metadataViewModel,
                    startRoundPreparationUseCase,
                    logService,
                    imageService
                )
            }
            19 -> {
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(0, RoundPreparationSharedViewModel::class)
                // The checklist gets its saved state from the scope and the shared view model from
                // position 0 of the arguments.
                val savedStateHandle = p1.get<SavedStateHandle>()
                val updateParcelCheckedItemsUseCase = p1.get<UpdateParcelCheckedItemsUseCase>()
                val logService = p1.get<LogService>()
                RoundPreparationChecklistViewModel(
                    savedStateHandle,
                    sharedViewModel,
                    updateParcelCheckedItemsUseCase,
                    logService
                )
            }
            20 -> {
                // Positions 0 and 1 are the round id and the barcode, both `String`, so swapping
                // them at the call site compiles but passes the wrong values.
                val roundId: String = p2.elementAt(0, String::class)
                val barcode: String = p2.elementAt(1, String::class)
                val themeManager = p1.get<PlatformThemeManager>()
                val getCurrentUserFlowUseCase = p1.get<GetCurrentUserFlowUseCase>()
                val roundRepository = p1.get<RoundRepository>()
                val dateFormatter = p1.get<DateFormatter>()
                val errorParser = p1.get<ErrorParser>()
                val logService = p1.get<LogService>()
                AssignBarcodeToRoundViewModel(
                    roundId,
                    barcode,
                    themeManager,
                    getCurrentUserFlowUseCase,
                    roundRepository,
                    dateFormatter,
                    errorParser,
                    logService
                )
            }
            21 -> {
                // Position 0 is the round id and position 1 the shared preparation view model.
                val roundId: String = p2.elementAt(0, String::class)
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(1, RoundPreparationSharedViewModel::class)
                val dateFormatter = p1.get<DateFormatter>()
                val logService = p1.get<LogService>()
                SelectItemTypeForAssignableTaskViewModel(roundId, sharedViewModel, dateFormatter, logService)
            }
            22 -> {
                // The entity input at position 0 is passed on unchanged as the first constructor
                // argument.
                val entityInput: AmountInputViewModel.EntityInput =
                    p2.elementAt(0, AmountInputViewModel.EntityInput::class)
                // Title string resource at position 1, after the entity input.
                val titleRes: Int = p2.elementAt(1, Int::class)
                val themeManager = p1.get<PlatformThemeManager>()
                AmountInputViewModel(entityInput, titleRes, themeManager)
            }
            23 -> {
                // Only the shared preparation view model comes from the caller; the scanner,
                // refuse view model and metadata utility are resolved here.
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(0, RoundPreparationSharedViewModel::class)
                val savedStateHandle = p1.get<SavedStateHandle>()
                val scannerViewModel = p1.get<ScannerViewModel>()
                // As in cases 8 and 27, the refuse view model gets this case's saved-state handle
                // as its only argument.
                val refuseToWorkOnItemViewModel = p1.get<RefuseToWorkOnItemViewModel> {
                    parametersOf(savedStateHandle)
                }
                val updateItemMetadataUseCase = p1.get<UpdateItemMetadataUseCase>()
                val metadataScopeUtil = p1.get<MetadataScopeUtil>()
                val analyticsService = p1.get<AnalyticsService>()
                val logService = p1.get<LogService>()
                RoundPreparationSummaryViewModel(
                    savedStateHandle,
                    sharedViewModel,
                    scannerViewModel,
                    refuseToWorkOnItemViewModel,
                    updateItemMetadataUseCase,
                    metadataScopeUtil,
                    analyticsService,
                    logService
                )
            }
            24 -> {
                // Caller arguments are round id, task group id, feature type and shared view model
                // at positions 0 to 3.
                val roundId: String = p2.elementAt(0, String::class)
                val taskGroupId: String = p2.elementAt(1, String::class)
                val type: RoundPreparationItemListViewModel.FeatureType =
                    p2.elementAt(2, RoundPreparationItemListViewModel.FeatureType::class)
                val sharedViewModel: RoundPreparationSharedViewModel =
                    p2.elementAt(3, RoundPreparationSharedViewModel::class)
                val logService = p1.get<LogService>()
                // The constructor takes the feature type before the task group id, unlike the
                // argument positions read above.
                RoundPreparationItemListViewModel(roundId, type, taskGroupId, sharedViewModel, logService)
            }
            25 -> {
                // Position 1 is a `RoundSharedViewModel`, not the preparation shared view model
                // used by most other cases, so callers must pass the round-step one here.
                val roundId: String = p2.elementAt(0, String::class)
                val roundSharedViewModel: RoundSharedViewModel = p2.elementAt(1, RoundSharedViewModel::class)
                val roundRepository = p1.get<RoundRepository>()
                val observeRoundControlParametersUseCase = p1.get<ObserveRoundControlParametersUseCase>()
                // The return-to-hub scan combines item lookup, control-parameter observation and
                // recording, and NFC tag associations, all resolved from the scope.
                val getItemsRequiringReturnToHubScanUseCase = p1.get<GetItemsRequiringReturnToHubScanUseCase>()
                val recordControlParameterReadingsUseCase = p1.get<RecordControlParameterReadingsUseCase>()
                val nfcTagAssociationLocalSource = p1.get<NfcTagAssociationLocalSource>()
                val timeProviderService = p1.get<TimeProviderService>()
                val errorParser = p1.get<ErrorParser>()
                val logService = p1.get<LogService>()
                val platformThemeManager = p1.get<PlatformThemeManager>()
                ReturnToHubScanViewModel(
                    roundId,
                    roundSharedViewModel,
                    roundRepository,
                    observeRoundControlParametersUseCase,
                    getItemsRequiringReturnToHubScanUseCase,
                    recordControlParameterReadingsUseCase,
                    nfcTagAssociationLocalSource,
                    timeProviderService,
                    errorParser,
                    logService,
                    platformThemeManager
                )
            }
            26 -> {
                // Position 0 is the list filter type and position 1 the initially selected
                // option's position.
                val listType: ListFilterType = p2.elementAt(0, ListFilterType::class)
                val initialFilterOptionPosition: Int = p2.elementAt(1, Int::class)
                val themeManager = p1.get<PlatformThemeManager>()
                FilterOptionBottomSheetViewModel(listType, initialFilterOptionPosition, themeManager)
            }
            27 -> {
                // The user type from position 0 also picks the item metadata the metadata view model
                // below reads.
                val userType: ItemDetailViewModel.UserType = p2.elementAt(0, ItemDetailViewModel.UserType::class)
                // Position 1 is a flag passed to the item detail view model, which receives it
                // next to the user type.
                val isEditable: Boolean = p2.elementAt(1, Boolean::class)
                val savedStateHandle = p1.get<SavedStateHandle>()
                val saveAndRestoreMetadataHelper = p1.get<SaveAndRestoreMetadataHelper> {
                    parametersOf(savedStateHandle)
                }
                val updateParcelItemDimensionUseCase = p1.get<UpdateParcelItemDimensionUseCase>()
                val updateParcelItemTypeUseCase = p1.get<UpdateParcelItemTypeUseCase>()
                val updateParcelItemProcessedQuantityUseCase = p1.get<UpdateParcelItemProcessedQuantityUseCase>()
                val roundRepository = p1.get<RoundRepository>()
                val parcelRepository = p1.get<ParcelRepository>()
                val dateFormatter = p1.get<DateFormatter>()
                val errorParser = p1.get<ErrorParser>()
                // The info metadata view model is given both the task and the item scope, in that
                // order, as one list argument.
                val infoMetadataViewModel = p1.get<InfoMetadataViewModel> {
                    parametersOf(listOf(MetadataScope.TASK, MetadataScope.ITEM))
                }
                val refuseToWorkOnItemViewModel = p1.get<RefuseToWorkOnItemViewModel> {
                    parametersOf(savedStateHandle)
                }
                val updateItemMetadataUseCase = p1.get<UpdateItemMetadataUseCase>()
                // The `when` has no `else`, so it must cover every `UserType` subtype and adding a
                // new one stops this from compiling. Only the driver branch also passes a round
                // id.
                val metadataViewModel = p1.get<MetadataViewModel> {
                    parametersOf(savedStateHandle, when (userType) {
                        is ItemDetailViewModel.UserType.Driver -> MetadataFeatureType.ItemMetadata.PreparationItemMetadata(userType.roundId, userType.itemId)
                        is ItemDetailViewModel.UserType.CollectionPointManager -> MetadataFeatureType.ItemMetadata.CollectionPointManagerParcelItemMetadata(userType.itemId)
                        is ItemDetailViewModel.UserType.Dispatcher -> MetadataFeatureType.ItemMetadata.DispatcherParcelItemMetadata(userType.itemId)
                    })
                }
                val logService = p1.get<LogService>()
                // Fifteen constructor arguments; three `Update...UseCase` types and two metadata
                // view models sit side by side, so their order must match the constructor's.
                ItemDetailViewModel(
                    saveAndRestoreMetadataHelper,
                    userType,
                    isEditable,
                    updateParcelItemDimensionUseCase,
                    updateParcelItemTypeUseCase,
                    updateParcelItemProcessedQuantityUseCase,
                    errorParser,
                    dateFormatter,
                    roundRepository,
                    parcelRepository,
                    infoMetadataViewModel,
                    refuseToWorkOnItemViewModel,
                    updateItemMetadataUseCase,
                    metadataViewModel,
                    logService
                )
            }
            28 -> {
                // Positions 0, 1 and 2 are the parcel id, round id and item id, all `String`,
                // passed on to the constructor in that same order.
                val parcelId: String = p2.elementAt(0, String::class)
                val roundId: String = p2.elementAt(1, String::class)
                val itemId: String = p2.elementAt(2, String::class)
                val parcelRepository = p1.get<ParcelRepository>()
                val roundRepository = p1.get<RoundRepository>()
                val dateFormatter = p1.get<DateFormatter>()
                val themeManager = p1.get<PlatformThemeManager>()
                ServiceDetailViewModel(
                    parcelId,
                    roundId,
                    itemId,
                    parcelRepository,
                    roundRepository,
                    dateFormatter,
                    themeManager
                )
            }
            else -> {
                // Reached for every index outside 0 to 28. It reads an array of item types at
                // position 0 and the selected type id at position 1.
                val itemTypes: Array<String> = p2.elementAt(0, Array<String>::class)
                val selectedItemTypeId: String = p2.elementAt(1, String::class)
                val themeManager = p1.get<PlatformThemeManager>()
                ItemTypeBottomSheetViewModel(itemTypes, selectedItemTypeId, themeManager)
            }
        }
    }
}
