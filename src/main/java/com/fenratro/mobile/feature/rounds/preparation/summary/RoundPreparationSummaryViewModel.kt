/*
 * Drives the round preparation summary screen. It derives the counts, tabs and overlay values from
 * the shared preparation view model's round, platform, preparation state and scan session. It also
 * turns user taps, hardware scans and scanner responses into one-shot events that the screen
 * observes. The fabTapped flag survives process recreation and records that one of the four scan
 * or checklist actions was tapped; once set, an unfinished preparation shows as an error instead
 * of a warning. Before each action, the metadata check decides whether the user must first fill in
 * preparation metadata.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.LengthUnit
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Round
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.PreparationUnitType
import com.fenratro.mobile.feature.rounds.preparation.scanning.preparationUnitTypes
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardHandlerViewModel
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ui.HasStringResId
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoSources
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.scanner.ZebraScannerCommandResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Calls to ScannerViewModel and RefuseToWorkOnItemViewModel members on this view model are
 * forwarded to the injected instances. The SavedStateHandle is used only in init.
 */
class RoundPreparationSummaryViewModel(
    handle: SavedStateHandle,
    val sharedViewModel: RoundPreparationSharedViewModel,
    private val scannerViewModel: ScannerViewModel,
    private val refuseViewModel: RefuseToWorkOnItemViewModel,
    private val updateMetadataUseCase: UpdateItemMetadataUseCase,
    private val metadataScopeUtil: MetadataScopeUtil,
    val analyticsService: AnalyticsService,
    service: LogService
) : ViewModel(), ScannerViewModel by scannerViewModel,
    RefuseToWorkOnItemViewModel by refuseViewModel,
    ScannedItemCardHandlerViewModel {

    /**
     * These are pass-throughs of the shared view model's data, so the screen's bindings can read
     * them here. The derived values below map or combine them.
     */
    val platformData = sharedViewModel.platformData
    val roundData = sharedViewModel.roundData
    val stopsData = sharedViewModel.stops
    val stepsData = sharedViewModel.steps
    /** The chosen tab: prepare (the counts and the scanned card), the items to scan or the prepared ones. */
    val checklistData = MutableLiveData<HasStringResId>(PreparationUnitType.PrepareType)

    /** True while a list tab is chosen: the list shows instead of the counts and the scanned card. */
    val scannerStateData: LiveData<Boolean> = checklistData.map { it !is PreparationUnitType.PrepareType }

    /**
     * The shared color's current value is also read directly inside summaryData and completionData
     * when they recompute.
     */
    val primaryColor: LiveData<String> = sharedViewModel.primaryColor.asLiveData()

    /** Item categories of the round with their scanned counts, widened by the active session. */
    @Suppress("UNCHECKED_CAST")
    val summaryData: LiveData<List<RoundItemCategoryUiModel>> = combineTwoSources(roundData, sharedViewModel.scanSession) { round, session ->
        val categories = (round?.let { RoundPreparationLambdas(14)(it, sharedViewModel.primaryColor.value) } as List<RoundItemCategoryUiModel>?).orEmpty()
        // A missing round yields an empty category list, which is still passed on together with
        // the session.
        RoundPreparationLambdas(15)(categories, session) as List<RoundItemCategoryUiModel>
    }

    /** The tabs of the segmented control, counting the rows still to scan and the prepared ones. */
    @JvmField internal val possibleValues: LiveData<List<PreparationUnitType>> = sharedViewModel.preparationState.map { state ->
        preparationUnitTypes(state.toScanItems.size, state.preparedItems.size)
    }

    /**
     * Read by the summary overlay's binding: its done/left row (the prepared of the countable items, shown while
     * there are any), the round's total distance and the platform's length unit.
     */
    @JvmField val fabIconData: LiveData<String?> = sharedViewModel.preparationState.map { "${it.nrOfScannedItems}/${it.nrOfScannableItems}" }
    /**
     * For example, 3 prepared of 7 countable items gives "3/7". With 0 countable items this flag
     * is false and the row is hidden.
     */
    @JvmField val fabLabelData: LiveData<Boolean> = sharedViewModel.preparationState.map { it.nrOfScannableItems > 0 }
    /**
     * This is 0.0 when the round is not loaded or has no distance.
     */
    @JvmField val fabVisibilityData: LiveData<Double> = roundData.map { it?.totalDistance ?: 0.0 }
    /**
     * This is null while the platform, its measurement unit or the unit's length is missing.
     */
    @JvmField val fabEnabledData: LiveData<LengthUnit?> = platformData.map { it?.measurementUnit?.length }

    /** Counts of the round and of its preparation, widened by the active session. */
    val completionData: LiveData<RoundPreparationSummaryUiModel> =
        combineTwoSources(sharedViewModel.preparationState, sharedViewModel.scanSession) { state, session ->
            val stops = roundData.value?.stops.orEmpty()
            // Stops are read from roundData at recompute time, because the round is not a source
            // here; a round change alone does not rebuild this. Stops without a parcel count as
            // neither delivery nor pickup. For example, a delivery stop with items [PENDING,
            // DELIVERED] and a pickup stop with two services give deliveryCount 1, pickupCount 1,
            // undispatchedItemCount 1, and a serviceCount of 2 plus the delivery's services.
            val summary = RoundPreparationSummaryUiModel(
                primaryColor = sharedViewModel.primaryColor.value,
                shouldDisplayItemBreakdown = platformData.value?.itemTypes?.isNotEmpty() == true,
                isPreparationComplete = state?.isPreparationComplete == true,
                deliveryCount = stops.count { it.parcel?.serviceType == ServiceType.DELIVERY },
                pickupCount = stops.count { it.parcel?.serviceType == ServiceType.PICKUP },
                serviceCount = stops.sumOf { it.parcel?.services?.size ?: 0 },
                nrOfScannedItems = state?.nrOfScannedItems ?: 0,
                nrOfScannableItems = state?.nrOfScannableItems ?: 0,
                undispatchedItemCount = stops.sumOf { step ->
                    step.parcel?.items.orEmpty().count { it.status == DeliveryStatus.PENDING }
                }
            )
            // The session is applied last, so the counts built above are the base it works on.
            RoundPreparationLambdas(12)(summary, session) as RoundPreparationSummaryUiModel
        }

    /**
     * Starts null. Init restores the saved value or sets it to false, so both status sources see a
     * definite value.
     */
    val fabTapped = MutableLiveData<Boolean>()

    /**
     * An incomplete preparation is an error once the user has tapped a scanner action, and a
     * warning before.
     */
    val errorData: LiveData<Boolean> = combineTwoSources(fabTapped, sharedViewModel.statusFlow) { tapped, status ->
        tapped == true && status != RoundPreparationSharedViewModel.RoundPreparationStatus.COMPLETE
    }

    /**
     * Worked cases: not tapped and IN_PROGRESS gives a warning and no error. Tapped and
     * IN_PROGRESS gives an error and no warning. Not tapped with any other status shows neither.
     */
    val warningData: LiveData<Boolean> = combineTwoSources(fabTapped, sharedViewModel.statusFlow) { tapped, status ->
        tapped != true && status == RoundPreparationSharedViewModel.RoundPreparationStatus.IN_PROGRESS
    }

    /** The scanner helper's text: scan the barcodes and/or tick the checklist, as the round's stops require. */
    val refuseData: LiveData<Int> = roundData.map { round ->
        val stops = round?.stops.orEmpty()
        // The two flags are whether any stop needs a preparation scan and whether any needs the
        // checklist. A round without stops passes false for both.
        RoundPreparationLambdas(22)(stops.any { it.requires?.driver?.prepScan == true }, stops.any { it.requires?.driver?.prepCheckList == true }) as Int
    }

    /**
     * The mutable source written by this class. Every write below happens on the main thread,
     * which LiveData.setValue requires.
     */
    @JvmField
    val events = MutableLiveData<Consumable<Event>>()
    /**
     * The same LiveData, typed read-only for observers.
     */
    val exposedEvents: LiveData<Consumable<Event>> = events

    /** A tapped row opens the item's details, read-only when the round is, tracked per list shown. */
    fun onItemClicked(item: ParcelItemRecyclerItem) {
        // Only the three known tabs log an analytics event. Any other value, including null, logs
        // nothing but still opens the details.
        when (checklistData.value) {
            is PreparationUnitType.PrepareType -> "round_preparation_prepare_list_item_select"
            is PreparationUnitType.ToScanType -> "round_preparation_to_scan_list_item_select"
            is PreparationUnitType.PreparedType -> "round_preparation_prepared_list_item_select"
            else -> null
        }?.let { AnalyticsService.trackEvent(analyticsService, "RoundPreparationSummaryViewModel", it) }
        // The round id and read-only flag come from the shared view model; the item id comes from
        // the tapped row.
        events.value = Consumable(Event.OpenItemDetails(sharedViewModel.roundId, item.uiModel.item.id, sharedViewModel.isReadOnly))
    }

    init {
        // The provider writes fabTapped's current value under ROUND_DATA whenever state is saved.
        // The following get reads the bundle a previous instance saved, if there is one.
        with(handle) {
            setSavedStateProvider(ROUND_DATA) {
                Bundle().apply {
                    putBoolean(FAB_TAPPED_KEY, fabTapped.value ?: false)
                }
            }
            get<Bundle>(ROUND_DATA)?.let { data ->
                fabTapped.value = data.getBoolean(FAB_TAPPED_KEY)
            }
        }
        // Collected once, for the view model's life (the screen attaches the scanner while it is
        // shown). Only for rounds where roundRequiresDriver is true are scan events and scanner
        // responses turned into events.
        consumeScannerEvent()
        // Runs for the whole viewModelScope, like the scan collection above.
        consumeScannerResponse()
        // Hands this view model's scope to the refuse view model.
        refuseViewModel.bindScope(viewModelScope)
        // Only when nothing was restored.
        if (fabTapped.value == null) {
            fabTapped.value = false
        }
    }

    private fun consumeScannerEvent() {
        // viewModelScope runs on the main dispatcher, so events.value can be set directly inside
        // the collector.
        viewModelScope.launch {
            scannerViewModel.scanEventsFlow().collect { event ->
                val scannerResult = event as BarcodeResult.ScannerBarcodeResult
                // Scans are dropped while the shared view model ignores barcodes, or when the
                // round does not require a driver scan, including while the round is not loaded.
                if (sharedViewModel.ignoreBarcodes || !requiresDriverScan()) return@collect
                val barcode = scannerResult.barcode.value

                // The scanned barcode travels with either event, so the scan carries through to
                // the metadata step or the scan screen.
                events.value = if (shouldPrepareMetadataFirst()) {
                    Consumable(
                        Event.GoToMetadataBeforePreparationWithPreScannedBarcode(barcode)
                    )
                } else {
                    Consumable(
                        Event.GoToScanWithPreScannedBarcode(barcode)
                    )
                }
            }
        }
    }

    private fun consumeScannerResponse() {
        // Only the ConfigRequiresReset failure produces an event. Every other scanner response is
        // ignored here.
        scannerViewModel.observeScannerResponse().onEach { event ->
            if (event is ZebraScannerCommandResult.CommandExecutionFailed.ConfigRequiresReset && requiresDriverScan()) {
                events.value = Consumable(
                    Event.DeviceScannerRequiresReset
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns false while the round is not loaded.
     */
    private fun requiresDriverScan() = roundData.value?.let(::roundRequiresDriver) == true

    fun onOpenScannerClicked() {
        analyticsService.logEvent(
            tag = "RoundPreparationSummaryViewModel",
            eventName = "round_preparation_open_scanner_button_action"
        )
        // Set before navigating, so errorData and warningData switch before the user leaves the
        // screen.
        fabTapped.value = true
        when {
            // NextAction tells the metadata step which action to resume once metadata is filled
            // in.
            shouldPrepareMetadataFirst() -> events.value =
                Consumable(Event.GoToMetadataBeforePreparation(NextAction.CAMERA))
            else -> events.value = Consumable(Event.GoToScanCamera)
        }
    }

    /**
     * Logs the same event name as the camera button. Apart from that, it follows the same flow
     * with the laser scanner as destination.
     */
    fun onLaserScannerClicked() {
        analyticsService.logEvent(
            tag = "RoundPreparationSummaryViewModel",
            eventName = "round_preparation_open_scanner_button_action"
        )
        fabTapped.value = true
        when {
            shouldPrepareMetadataFirst() -> events.value =
                Consumable(Event.GoToMetadataBeforePreparation(NextAction.LASER_SCANNER))
            else -> events.value = Consumable(Event.GoToScanLaserScanner)
        }
    }

    /**
     * Same flow as the scanner buttons, with the checklist as destination and its own event name.
     */
    fun onChecklistClicked() {
        analyticsService.logEvent(
            tag = "RoundPreparationSummaryViewModel",
            eventName = "round_preparation_checklist_button_action"
        )
        fabTapped.value = true
        when {
            shouldPrepareMetadataFirst() -> events.value =
                Consumable(Event.GoToMetadataBeforePreparation(NextAction.CHECKLIST))
            else -> events.value = Consumable(Event.GoToChecklist)
        }
    }

    /**
     * Logs the same event name as the camera button, with the barcode scan as destination.
     */
    fun onBarcodeScanClicked() {
        analyticsService.logEvent(
            tag = "RoundPreparationSummaryViewModel",
            eventName = "round_preparation_open_scanner_button_action"
        )
        fabTapped.value = true
        when {
            shouldPrepareMetadataFirst() -> events.value =
                Consumable(Event.GoToMetadataBeforePreparation(NextAction.SCAN_BARCODE))
            else -> events.value = Consumable(Event.GoToScanBarcode)
        }
    }

    override fun onSaveMetadata(
        parcel: Parcel?,
        identifier: ItemIdentifier,
        metaDataValues: Map<String, Any>
    ) {
        // A null parcel saves nothing and emits no event.
        if (parcel == null) return
        // The update runs in viewModelScope, so it is cancelled if the view model is cleared.
        // Exactly one event follows each completed update.
        viewModelScope.launch {
            when (val result =
                updateMetadataUseCase.updateMetadata(parcel, identifier.itemId, metaDataValues)) {
                is ResultWrapper.Success<*> -> {
                    events.value = Consumable(Event.HideKeyboardAndClearFocus)
                }
                is ResultWrapper.Error -> {
                    // Error results go through the shared error parser.
                    val error = sharedViewModel.errorParser.parse(result.error)
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Exception -> {
                    // Exceptions are turned into a generic error through the parser's concrete
                    // type.
                    val error =
                        with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }
            }
        }
    }

    fun shouldPrepareMetadataFirst(): Boolean {
        // This is true only if the platform has at least one preparation-time metadata field
        // visible in the current scope. A missing platform or missing metadata gives false.
        val hasPreparationMetadata =
            platformData.value?.metadata
                ?.filter { it.providedOn == MetadataProvidedOn.ROUND_PERIOD_PREPARE && it.visible.contains(metadataScopeUtil.scope) }
                ?.isNotEmpty() == true
        // Any log entry moving the round into IN_PREPARATION means preparation has already
        // started.
        val roundInPreparation =
            roundData.value?.logs?.firstOrNull { it.to == RoundStatus.IN_PREPARATION } != null
        // For example, one such field plus logs without an IN_PREPARATION entry gives true. After
        // that entry exists, it gives false and actions go straight to their destination.
        return hasPreparationMetadata && !roundInPreparation
    }

    /**
     * One-shot instructions to the screen, delivered wrapped in Consumable through events.
     */
    sealed class Event {
        data class GoToMetadataBeforePreparation(val nextAction: NextAction) : Event()
        data class GoToMetadataBeforePreparationWithPreScannedBarcode(val barcode: String) : Event()
        data class OpenItemDetails(val roundId: String, val itemId: String, val isReadOnly: Boolean = false) : Event()
        data class OpenManuallyInputtedItem(val roundId: String, val itemId: String, val isReadOnly: Boolean = false) : Event()
        object AddBarcode : Event()
        object GoToChecklist : Event()
        object GoToScanCamera : Event()
        object GoToScanLaserScanner : Event()
        object NavigateToSummaryOverlay : Event()
        object GoToScanBarcode : Event()
        data class ShowError(val error: Error) : Event()
        data class GoToScanWithPreScannedBarcode(val barcode: String): Event()
        object HideKeyboardAndClearFocus : Event()
        object DeviceScannerRequiresReset: Event()
    }

    @Keep
    enum class NextAction {
        MANUAL_BARCODE, SCAN_BARCODE, CHECKLIST, CAMERA, LASER_SCANNER
    }

    companion object {
        /**
         * The key under which the saved bundle holding fabTapped is stored in the
         * SavedStateHandle.
         */
        private const val ROUND_DATA = "RoundPrepSummaryData"
        private const val FAB_TAPPED_KEY = "fabTappedKey"

        /**
         * This is true when scanning is not deactivated and at least one stop asks the driver for
         * a preparation scan. A round with no stops gives false.
         */
        fun roundRequiresDriver(round: Round): Boolean {
            return !round.scanDeactivated && round.stops.orEmpty().any {
                it.requires?.driver?.prepScan == true
            }
        }
    }
}
