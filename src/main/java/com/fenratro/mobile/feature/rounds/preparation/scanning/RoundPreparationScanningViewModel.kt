/*
 * Turns barcodes from the embedded camera scanner and the device scanner into preparation actions
 * on the current round, and reports every outcome as a one-shot Event on events. A code that
 * matches one item prepares it through the scanned-status use case. A group code prepares all
 * group items of a single stop in bulk. Several matches ask the user to pick a stop, and an
 * unknown code is looked up in the system, then assigned, rejected or created inside a scanning
 * session. Items whose type has control parameters are held as pending preps in the in-memory
 * repository, and captures are requested through captureRequestFlow; applyCapturedResult submits a
 * prep once every parameter of its type is captured. Round, session and preparation state are read
 * from the shared view model, while scanInProgress and processingBarcodes keep overlapping scans
 * out.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.NfcTagAssociation
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.preparation.CapturedValue
import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.preparation.PendingItemPrepRepository
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.parcel.GetParcelByBarcodeUseCase
import com.fenratro.core.usecase.parcel.item.AssignItemToTaskUseCase
import com.fenratro.core.usecase.parcel.item.PrepareGroupItemsUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemScannedStatusUseCase
import com.fenratro.core.usecase.preparation.SubmitPendingPreparationUseCase
import com.fenratro.core.usecase.preparation.UpdatePreparedItemReadingUseCase
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.controlparameters.preparation.InMemoryPendingItemPrepRepository
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.model.ScanningSession
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup
import com.fenratro.mobile.shared.extensions.isDispatcherPending
import com.fenratro.mobile.shared.util.ItemBarcodeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements the scanner, embedded scanner and refusal interfaces by Kotlin delegation to the
 * injected instances, and the explicit overrides below forward to those same instances. Two
 * GetParcelByBarcodeUseCase instances are injected: the first serves
 * checkIfBarcodeExistsInTheSystem and the second serves handleNonAssignedBarcode.
 */
class RoundPreparationScanningViewModel(
    @JvmField internal val sharedViewModel: RoundPreparationSharedViewModel,
    internal val pendingItemPrepRepository: PendingItemPrepRepository,
    private val getParcelByBarcodeUseCase: GetParcelByBarcodeUseCase,
    private val embeddedScannerViewModel: EmbeddedScannerViewModel,
    private val updateItemScannedStatusUseCase: UpdateItemScannedStatusUseCase,
    private val getParcelByBarcodeForAssignItemUseCase: GetParcelByBarcodeUseCase,
    private val assignItemToTaskUseCase: AssignItemToTaskUseCase,
    roundRepository: RoundRepository,
    val scannerViewModel: ScannerViewModel,
    internal val refuseToWorkOnItemViewModel: RefuseToWorkOnItemViewModel,
    private val updateItemMetadataUseCase: UpdateItemMetadataUseCase,
    internal val prepareGroupItemsUseCase: PrepareGroupItemsUseCase,
    val crashReportService: CrashReportService,
    @JvmField internal val analyticsService: AnalyticsService,
    internal val logService: LogService,
    private val submitPendingPreparationUseCase: SubmitPendingPreparationUseCase,
    private val updatePreparedItemReadingUseCase: UpdatePreparedItemReadingUseCase,
    internal val nfcTagAssociationLocalSource: NfcTagAssociationLocalSource,
) : ViewModel(),
    EmbeddedScannerViewModel by embeddedScannerViewModel,
    ScannerViewModel by scannerViewModel,
    RefuseToWorkOnItemViewModel by refuseToWorkOnItemViewModel,
    ScannedItemCardHandlerViewModel {

    /**
     * Set to true for the length of the bulk call in scanGroupOfItems. While it is true,
     * handleScannedItem drops every barcode and the session-related LiveData report false. It is a
     * plain var, so those LiveData only see a change when one of their sources emits.
     */
    @JvmField internal var scanInProgress = false

    /**
     * Holds the unprepared items left on a stop that requires a dispatcher scan, captured after a
     * successful single scan. scanSingleItem replaces it or sets it back to null.
     */
    var batchScanItems: BatchScanItems? = null

    /**
     * Holds a capture result together with the NFC tag binding, pending prep pair and item binding
     * it would displace, while a rebind is waiting for confirmation.
     */
    @JvmField internal var pendingReassign: PendingReassign? = null

    // Barcodes currently being handled, so a repeated scan of the same code is ignored.
    internal val processingBarcodes: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Both values are the shared view model's LiveData. Every lookup below reads round.value at
     * call time, so results always follow the latest round snapshot.
     */
    val platform = sharedViewModel.platform
    val round = sharedViewModel.round

    // Emits a request for each control parameter capture the UI should start, once: none is replayed to
    // the view made again on coming back (from the type screen), else it reopened a finished capture.
    private val captureRequests = MutableSharedFlow<CaptureRequest>(
        replay = 0,
        extraBufferCapacity = 5
    )
    /**
     * Exposes the mutable flow itself. With replay 0, a request emitted while nothing collects is
     * dropped. With collectors attached and five requests already buffered, tryEmit fails and that
     * request is lost.
     */
    val captureRequestFlow = captureRequests

    val scanCount = sharedViewModel.scanCount

    private val scannerState = MutableStateFlow<Boolean?>(null)

    // Tells collectors that a pre-scanned barcode arrived; the value carries nothing.
    internal val preScannedBarcodeSignal = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    /**
     * Every code from the embedded scan flow hides the keyboard; the code itself is handled by the
     * barcode flow collected in init.
     */
    @JvmField
    val events = MediatorLiveData<Consumable<Event>>().apply {
        // asLiveData collects scanFlow only while events has an active observer. The keyboard
        // event is set only when consume() yields a value, so a scan that was already consumed
        // does nothing.
        addSource(embeddedScannerViewModel.scanFlow.asLiveData()) { scan ->
            scan.consume()?.let {
                value = Consumable(Event.HideKeyboardAndClearFocus)
            }
        }
    }

    /**
     * Follows events: it becomes true when the latest Consumable carries a non-null value and
     * starts out as false.
     */
    val eventsBusy = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(events) {
            value = it.value != null
        }
    }

    /**
     * Returns the delegate's LiveData unchanged, so callers observe the same instance the scanner
     * updates.
     */
    override fun scannerStatusData(): MutableLiveData<Boolean> = scannerViewModel.scannerStatusData()

    /**
     * Is true only when loading is not true, a round exists, a status exists and no bulk scan
     * runs. A null loading value counts as not loading, because the test is `!= true`.
     */
    private val combinedState = sharedViewModel.sharedLoading.combineThreeSources(
        round,
        sharedViewModel.sharedStatus
    ) { loading, currentRound, status ->
        loading != true && currentRound != null && status != null && !scanInProgress
    }

    /**
     * Is true while a scanning session exists and no bulk group preparation is running. It feeds
     * the icon tint and the title visibility.
     */
    private val scanSessionActive = sharedViewModel.scanSession.map { session ->
        session != null && !scanInProgress
    }

    /**
     * Written with postValue by scanSingleItem, which can run on the IO dispatcher of the barcode
     * flow, where setValue is not allowed.
     */
    internal val batchScanInProgress = MutableLiveData(false)

    /**
     * A null round or null stops give an empty list, never null.
     */
    val roundSteps = round.map { it?.stops.orEmpty() }

    /** The platform colour, for the buttons, the dialogs and the finish row. */
    val primaryColor = sharedViewModel.primaryColor.asLiveData()

    /** The chosen tab: prepare (the summary and the scanned card), items still to scan or items already prepared. */
    @JvmField internal val unitType = MutableLiveData<PreparationUnitType>(PreparationUnitType.PrepareType)

    /** The round's item types with their counts, for the summary row. */
    @Suppress("UNCHECKED_CAST")
    val summaryItems = round.map { round ->
        round?.let { RoundPreparationLambdas(14).invoke(it, primaryColor.value.orEmpty()) as List<RoundItemCategoryUiModel> }.orEmpty()
    }

    /** The tabs of the segmented control, counting the rows still to scan and the prepared ones. */
    @JvmField internal val possibleValues: LiveData<List<PreparationUnitType>> = sharedViewModel.preparationState.map { state ->
        preparationUnitTypes(state.toScanItems.size, state.preparedItems.size)
    }

    /** True while a list tab is chosen: the list shows instead of the summary and the scanned card. */
    @JvmField val isLoading: LiveData<Boolean> = unitType.map { it !is PreparationUnitType.PrepareType }

    /** The scan icon takes the primary colour during a scanning session and is greyed out otherwise. */
    @JvmField val scanIconTint: LiveData<Int> = scanSessionActive.map { active ->
        if (active) R.color.primary_default else R.color.grey_inactive_text
    }

    /** The batch button shows while a dispatcher-prepared stop has items left for a batch. */
    @JvmField val showScanBatchButton: LiveData<Boolean> = batchScanInProgress

    /** The batch button works while the round is not busy. */
    @JvmField val canScanBatch: LiveData<Boolean> = sharedViewModel.isBusy.map { busy -> !busy }

    /** The title shows outside a scanning session. */
    @JvmField val isTitleVisible: LiveData<Boolean> = scanSessionActive.map { active -> !active }

    /** Set once the batch button is tapped, while the batch confirmation is pending. */
    @JvmField var isPreparingBatch = false

    /** Counts of the round and of its preparation for the summary card. */
    @JvmField val summaryUiModel: LiveData<RoundPreparationSummaryUiModel> = sharedViewModel.preparationState.map { state ->
        val stops = round.value?.stops.orEmpty()
        // Recomputed only when preparationState emits; the stops and the colour are read at that
        // moment. Example: a delivery stop with three items, one of them PENDING, and a pickup
        // stop with two services give deliveryCount 1, pickupCount 1, serviceCount 2 and
        // undispatchedItemCount 1.
        RoundPreparationSummaryUiModel(
            primaryColor = sharedViewModel.primaryColor.value,
            shouldDisplayItemBreakdown = platform.value?.itemTypes?.isNotEmpty() == true,
            isPreparationComplete = state.isPreparationComplete,
            deliveryCount = stops.count { it.parcel?.serviceType == ServiceType.DELIVERY },
            pickupCount = stops.count { it.parcel?.serviceType == ServiceType.PICKUP },
            serviceCount = stops.sumOf { it.parcel?.services?.size ?: 0 },
            nrOfScannedItems = state.nrOfScannedItems,
            nrOfScannableItems = state.nrOfScannableItems,
            undispatchedItemCount = stops.sumOf { step ->
                step.parcel?.items.orEmpty().count { it.status == DeliveryStatus.PENDING }
            }
        )
    }

    /**
     * Opens the details of a tapped row. The analytics event follows the list shown; the round id
     * and read-only flag are read from the shared view model at tap time.
     */
    fun onScannedItemClicked(item: ParcelItemRecyclerItem) {
        // A null tab yields no analytics event, but the details are still opened below.
        val eventName = when (unitType.value) {
            is PreparationUnitType.PrepareType -> "round_preparation_prepare_list_item_select"
            is PreparationUnitType.ToScanType -> "round_preparation_to_scan_list_item_select"
            is PreparationUnitType.PreparedType -> "round_preparation_prepared_list_item_select"
            null -> null
        }
        eventName?.let { analyticsService.logEvent("RoundPreparationScanningViewModel", it) }
        events.value = Consumable(Event.OpenItemDetails(sharedViewModel.roundId, item.id, sharedViewModel.isReadOnly))
    }

    /**
     * Asks to confirm finishing the scanning session while items are still missing; with none
     * missing (or no session) nothing is shown. The task id is the parcel's when a stop matches.
     */
    fun onFinishScanningClicked() {
        // Without an active session the tap does nothing.
        val session = sharedViewModel.scanSession.value ?: return
        // Example: 5 expected and 3 scanned gives 2, so the dialog opens. 6 scanned gives -1,
        // which is coerced to 0, so nothing is shown.
        val remaining = (session.expectedCount - session.scannedCount).coerceAtLeast(0)
        if (remaining > 0) {
            // The session's taskId is compared with stop ids. The dialog receives that stop's
            // parcel taskId instead, and falls back to the session value when no stop matches or
            // the parcel has no taskId.
            val taskId = round.value?.stops?.firstOrNull { it.id == session.taskId }?.parcel?.taskId ?: session.taskId
            events.value = Consumable(Event.ShowFinishScanningConfirmationDialog(remaining, taskId))
        }
    }

    /**
     * The scanner is attached to viewModelScope before its scanEventsFlow is handed to
     * processBarcodes. Both sources then reach barcodeFlow and are collected once, for the life of
     * the view model.
     */
    init {
        scannerViewModel.attachScope(viewModelScope)
        // The device scanner's scans (DataWedge) join the embedded scanner's barcodes, collected once.
        embeddedScannerViewModel.processBarcodes(scannerViewModel.scanEventsFlow(), viewModelScope)

        // Each barcode is paired with a snapshot of all items of the current round, or an empty
        // list when there is no round. handleScannedItem runs upstream of flowOn, so it runs on
        // Dispatchers.IO, and the results are handled on viewModelScope's main dispatcher.
        // Barcodes are handled one after another.
        embeddedScannerViewModel.barcodeFlow
            .map { barcode ->
                barcode to (round.value?.let { sharedViewModel.allItems(it).toList() } ?: emptyList())
            }
            .map { (barcode, items) -> handleScannedItem(barcode.value, items) }
            .flowOn(Dispatchers.IO)
            .onEach { handleScanResult(it) }
            .launchIn(viewModelScope)
        // The refusal view model gets the same scope, so its work is cancelled together with this
        // view model.
        refuseToWorkOnItemViewModel.bindScope(viewModelScope)
    }

    /**
     * Handles a manually entered code. It follows the same branches as the scanner path but sets
     * events directly, and it skips the scanInProgress and processingBarcodes checks. Metadata
     * that is still invalid blocks any scan.
     */
    internal suspend fun processEnteredBarcode(barcode: String) {
        if (isMetadataMissing()) {
            events.value = Consumable(Event.DisplayMissingMetadata)
            return
        }
        // A non-null result means the code names an item group; null means the code is handled as
        // a single item barcode.
        val groupCode = ItemBarcodeFormatter.findBarcode(round.value, barcode)
        if (groupCode == null) {
            val currentRound = round.value ?: return
            val resolvedBarcode = ItemBarcodeFormatter.resolveBarcode(currentRound, barcode)
            // Only exact matches on the resolved barcode count here. The scanner path also accepts
            // a single leading zero.
            val matchingItems = sharedViewModel.allItems(currentRound).filter { it.barcode == resolvedBarcode }
            when {
                // With no match in the round, the system is queried with the resolved code, or
                // with the raw code when resolving gave null.
                matchingItems.isEmpty() -> checkIfBarcodeExistsInTheSystem(resolvedBarcode ?: barcode)

                matchingItems.size == 1 -> {
                    val item = matchingItems.first()
                    // The stop is looked up by the matched item's id. When none matches,
                    // roundStep is null and the control-parameter check below is skipped.
                    val roundStep = round.value?.stops?.firstOrNull { step ->
                        step.parcel?.items?.any { it.id == item.id } ?: false
                    }
                    // A pending or received item on a stop still waiting for the dispatcher cannot
                    // be prepared by the driver yet.
                    if (roundStep.isDispatcherPending() && item.isPendingOrReceived()) {
                        events.value = Consumable(Event.ItemScanned.RequiresDispatcherScanBefore)
                    } else if (item.status == DeliveryStatus.MISSING) {
                        onParcelIdChanged(item.id)
                        // The event carries a callback; running it prepares the missing item in a
                        // new coroutine.
                        events.value = Consumable(Event.ItemMarkedAsMissing {
                            viewModelScope.launch { updateItemStatusToPrepared(item) }
                        })
                    } else if (item.status != DeliveryStatus.PREPARED) {
                        val latestRound = round.value
                        // hasPendingControlParameters also stores an empty pending prep for the
                        // item, so the capture that follows has a record to fill.
                        if (latestRound != null && roundStep != null &&
                            hasPendingControlParameters(latestRound, roundStep, item)
                        ) {
                            onParcelIdChanged(item.id)
                            events.value = Consumable(Event.ItemScanned.PendingControlParameterCapture(item.id))
                        } else {
                            updateItemStatusToPrepared(item)
                        }
                    } else {
                        // An item that is already prepared only shows the dialog; its status is
                        // left unchanged.
                        onParcelIdChanged(item.id)
                        events.value = Consumable(Event.ShowBarcodeAlreadyScannedDialog)
                    }
                }

                else -> {
                    // Example: the same barcode on items in stops A and B gives a picker with ids
                    // [A, B] and isGroupCode false. The picker receives the raw code, not the
                    // resolved one.
                    val roundStepIds = currentRound.stops?.filter { step ->
                        step.parcel?.items?.any { item -> matchingItems.any { it.id == item.id } } ?: false
                    }?.distinct().orEmpty().map { it.id }
                    events.value = Consumable(Event.DisplayRoundStepPicker(ArrayList(roundStepIds), barcode, false))
                }
            }
            return
        }

        // The stops that hold any item of the scanned group, with duplicates removed.
        val roundSteps = round.value?.stops?.filter { step ->
            step.parcel?.items?.any { it.group == groupCode } ?: false
        }?.distinct().orEmpty()
        // Exactly one stop is required. Zero stops, or two or more, open the picker with
        // isGroupCode true.
        if (roundSteps.size != 1) {
            events.value = Consumable(
                Event.DisplayRoundStepPicker(ArrayList(roundSteps.map { it.id }), barcode, true)
            )
            return
        }
        // A stop without a parcel passes an empty parcel id.
        val parcelId = roundSteps.first().parcel?.id ?: ""
        val groupEvent = scanGroupOfItems(groupCode, parcelId)
        // Clears the single item from the refusal model, because the scan now concerns a whole
        // group.
        refuseToWorkOnItemViewModel.onParcelIdChanged(null)
        // OnGroupScanned is always emitted first. A failure event follows it; success is not sent
        // again, since OnGroupScanned already reports it.
        events.value = Consumable(Event.OnGroupScanned(groupCode, roundSteps.first().id))
        if (groupEvent !is Event.ItemScanned.PreparedSuccessfully) {
            events.value = Consumable(groupEvent)
        }
    }

    /**
     * Without a round nothing is submitted, and the pending prep stays in the repository.
     */
    internal suspend fun submitPendingPrep(pendingItemPrep: PendingItemPrep) {
        val currentRound = round.value ?: return
        when (
            val outcome = submitPendingPreparationUseCase.submitPreparation(pendingItemPrep, currentRound)
        ) {
            is SubmitPendingPreparationUseCase.Outcome.Success -> {
                // The captured map is reduced to its raw values, keyed by control parameter id,
                // and stored on the item in the shared state.
                sharedViewModel.updateCapturedValues(
                    outcome.parcelItem.id,
                    outcome.captured.mapValues { (_, v) -> v.value }
                )
                // Only placeholder submissions count in the session, clear its capture and report success.
                // Prepared-item outcomes just store the captured values.
                if (outcome.isFromPlaceholder) {
                    onParcelIdChanged(outcome.parcelItem.id)
                    sharedViewModel.onSessionItemPrepared()
                    sharedViewModel.clearSessionCapture()
                    // postValue is used because the caller's thread is not fixed here.
                    events.postValue(
                        Consumable(Event.ItemScanned.PreparedSuccessfully(outcome.roundStep.sequence ?: -1))
                    )
                }
            }

            SubmitPendingPreparationUseCase.Outcome.Failed -> {
                events.postValue(Consumable(Event.ControlParameterSubmitFailed))
            }

            // A skipped submission reports nothing to the UI.
            SubmitPendingPreparationUseCase.Outcome.Skipped -> Unit
        }
    }

    /**
     * Updates one reading of an item that is already prepared. On failure the same event as a
     * failed submission is posted.
     */
    internal suspend fun updateCapturedReading(
        roundStepId: String,
        cpId: String,
        capturedValue: CapturedValue,
    ) {
        when (
            val outcome = updatePreparedItemReadingUseCase(roundStepId, cpId, capturedValue)
        ) {
            is UpdatePreparedItemReadingUseCase.Outcome.Success -> {
                sharedViewModel.updateCapturedValues(
                    outcome.itemId,
                    mapOf(outcome.cpId to outcome.captured.value),
                )
            }

            UpdatePreparedItemReadingUseCase.Outcome.Failed -> {
                events.postValue(Consumable(Event.ControlParameterSubmitFailed))
            }
        }
    }

    /**
     * Metadata counts as missing only when a metadata model exists, a refusal UI model is set,
     * metadata fields are present and they are not all valid.
     */
    fun isMetadataMissing(): Boolean = run {
        val metadataViewModel = refuseToWorkOnItemViewModel.getMetadataViewModel()
        metadataViewModel != null &&
                refuseToWorkOnItemViewModel.getUiModel().value != null &&
                metadataViewModel.metadataModels.value.orEmpty().isNotEmpty() &&
                metadataViewModel.allValid.value != true
    }

    /**
     * A positive count starts a scanning session for the stop and type, with 0 scanned and the
     * round's current prepared count as a baseline. The scanned barcode is then created and
     * prepared at once.
     */
    fun onCreateItemsForAssignableTask(roundStepId: String, count: Int, itemType: String, barcode: String) {
        val roundStep = round.value?.stops?.firstOrNull { it.id == roundStepId } ?: return
        val parcelId = roundStep.parcel?.id ?: return
        // A count of 0 starts no session, but the item is still created below.
        if (count > 0) {
            val currentRound = sharedViewModel.round.value
            val preparedCount = if (currentRound != null) sharedViewModel.preparedItemsCount(currentRound) else 0
            sharedViewModel.scanningSessionData.postValue(
                ScanningSession(roundStepId, itemType, count, 0, preparedCount)
            )
        }
        viewModelScope.launch {
            // The created item counts as the session's first; a retry does nothing.
            val event = createAndPrepareUnannouncedItem(parcelId, barcode, itemType, { sharedViewModel.onSessionItemPrepared() }, {})
            events.value = Consumable(event)
        }
    }

    /**
     * The id is either a pending prep id, for an item or a placeholder, or the id of an item
     * already prepared in the round. Each kind resolves its round and parcel in its own way.
     */
    fun requestControlParameterCapture(id: String, cpId: String) {
        val rnd = round.value
        val item = pendingItemPrepRepository.asInMemory().items.value.firstOrNull { it.id == id }

        // Without a pending prep the id must match a PREPARED item of some stop; otherwise no
        // request is made. With a pending prep, the round id is the prep's own and the parcel
        // comes from its stop.
        val (roundId, parcelId) = if (item == null) {
            if (rnd == null) return
            val stops = rnd.stops ?: return
            val step = stops.firstOrNull { roundStep ->
                roundStep.parcel?.items?.any {
                    it.id == id && it.status == DeliveryStatus.PREPARED
                } ?: false
            } ?: return
            rnd.id to step.parcel?.id
        } else {
            val step = rnd?.stops?.firstOrNull { it.id == item.roundStepId }
            item.roundId to step?.parcel?.id
        }
        // A stop without a parcel, or a prep whose stop is no longer in the round, produces no
        // request.
        parcelId ?: return

        // The reading mode is taken from the matching control parameter, and MANUAL is used when
        // none matches or it has no mode.
        val mode = sharedViewModel.getControlParameters()
            .entries.firstOrNull { it.id == cpId }?.parameterReading
            ?: CaptureMode.MANUAL
        captureRequests.tryEmit(
            CaptureRequest(
                id = id,
                cpId = cpId,
                roundId = roundId,
                taskId = parcelId,
                mode = mode
            )
        )
    }

    /**
     * Prepares every item of one group in one call and returns the resulting event; the caller
     * decides whether to show it.
     */
    suspend fun scanGroupOfItems(groupBarcode: String, parcelId: String): Event {
        val logMessage = "scanned group: $groupBarcode, parcelId: $parcelId"
        crashReportService.log(logMessage)

        // Only items of the stop whose parcel id matches are considered; an unknown parcel gives
        // an empty list.
        val parcelItems = sharedViewModel.round.value?.stops
            ?.firstOrNull { roundStep -> roundStep.parcel?.id == parcelId }
            ?.parcel?.items ?: emptyList()
        val groupItems = parcelItems.filter { it.group == groupBarcode }
        val parcelItemIds = groupItems.map { it.id }

        // Both lookups throw IllegalStateException when nothing is found. The group's stop is
        // located among delivery and pickup stops only, through the id of the last group item.
        val stops = round.value?.stops ?: error("Can't have an item without a round step.")
        val roundStepFromGroup = stops.filter { it.type.isDeliveryOrPickup() }.firstOrNull { roundStep ->
            roundStep.parcel?.items?.any { it.id == parcelItemIds.lastOrNull() } ?: false
        } ?: error("Can't have an item without a round step.")

        // The bulk request is refused when any group item is still pending or received on a stop
        // waiting for the dispatcher.
        if (roundStepFromGroup.isDispatcherPending() && groupItems.any { it.isPendingOrReceived() }) {
            return Event.ItemScanned.RequiresDispatcherScanBefore
        }
        // While this flag is true, every barcode arriving from the flow is ignored until the bulk
        // call below returns.
        scanInProgress = true
        // Launched on viewModelScope so that setValue runs on the main thread, even when this
        // method is reached from the IO part of the barcode flow.
        viewModelScope.launch {
            events.value = Consumable(Event.ShowPrepareItemsInBulkLoadingDialog)
        }

        // The ids are copied into an ArrayList for the use case. Success reports the group stop's
        // sequence, or -1 when it has none.
        val event = when (val result = prepareGroupItemsUseCase(parcelId, ArrayList(parcelItemIds))) {
            is ResultWrapper.Success -> Event.ItemScanned.PreparedSuccessfully(roundStepFromGroup.sequence ?: -1)
            is ResultWrapper.Error -> toErrorEvent(result.error, true)
            is ResultWrapper.Exception -> Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() })
        }
        scanInProgress = false
        viewModelScope.launch {
            events.value = Consumable(Event.HidePrepareItemsInBulkLoadingDialog)
        }
        return event
    }

    /**
     * Prepares one matched item. For stops that require a dispatcher scan, it also prepares the
     * batch of items left on that stop.
     */
    suspend fun scanSingleItem(
        round: Round,
        roundStep: RoundStep,
        parcelItem: ParcelItem
    ): Event {
        // Items whose type has control parameters are not prepared here. A pending prep is stored
        // instead, and the event asks for the capture.
        if (hasPendingControlParameters(round, roundStep, parcelItem)) {
            return Event.ItemScanned.PendingControlParameterCapture(parcelItem.id)
        }
        val result = updateItemScannedStatusUseCase(round, roundStep, parcelItem)
        val success = result is ResultWrapper.Success
        val event = when (result) {
            is ResultWrapper.Success -> Event.ItemScanned.PreparedSuccessfully(roundStep.sequence ?: -1)
            is ResultWrapper.Error -> toErrorEvent(result.error, false)
            is ResultWrapper.Exception -> Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() })
        }
        // Example: after success the returned parcel holds items [PREPARED, PENDING, PENDING]. The
        // batch then keeps the two unprepared items and the batch button shows; when nothing is
        // left, the batch is cleared. A failure on such a stop leaves the batch unchanged.
        val requires = roundStep.requires
        if (requires != null && requires.dispatcher?.scan == true) {
            if (success) {
                val parcelItems = (result as ResultWrapper.Success).value.items.filter {
                    it.status != DeliveryStatus.PREPARED
                }
                if (parcelItems.isEmpty()) {
                    batchScanItems = null
                    batchScanInProgress.postValue(false)
                    return event
                }
                batchScanInProgress.postValue(true)
                batchScanItems = BatchScanItems(
                    round,
                    roundStep,
                    ArrayList(parcelItems)
                )
            }
            return event
        }
        // Stops without a dispatcher scan requirement never keep a batch.
        batchScanItems = null
        batchScanInProgress.postValue(false)
        return event
    }

    /**
     * Used for missing items and for single matches entered by hand. Nothing happens without a
     * round, or when no stop contains an item equal to the given one; the lookup relies on equals,
     * not on the id.
     */
    internal suspend fun updateItemStatusToPrepared(parcelItem: ParcelItem) {
        val currentRound = round.value ?: return
        val roundStep = currentRound.stops?.firstOrNull {
            it.parcel?.items?.contains(parcelItem) ?: false
        } ?: return
        when (val result = updateItemScannedStatusUseCase(currentRound, roundStep, parcelItem)) {
            is ResultWrapper.Success -> onParcelIdChanged(parcelItem.id)

            is ResultWrapper.Error -> {
                val mappedEvent = toErrorEvent(result.error, false)
                // The parsed error carries a retry that runs this method again for the same item.
                val error = sharedViewModel.errorParser.parse(result.error, {
                    viewModelScope.launch { updateItemStatusToPrepared(parcelItem) }
                })
                // Known API codes keep their specific event. Only a generic ShowError is replaced
                // by the retry-capable parsed error.
                events.value = Consumable(if (mappedEvent is Event.ShowError) Event.ShowError(error) else mappedEvent)
            }

            is ResultWrapper.Exception -> {
                events.value = Consumable(Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() }))
            }
        }
    }

    override fun onScannedItemUpdated(
        roundId: String,
        roundStepId: String,
        parcelItem: ParcelItem
    ) = sharedViewModel.onScannedItemUpdated(roundId, roundStepId, parcelItem)

    fun onAddBarcodeClick() {
        analyticsService.logEvent(
            "RoundPreparationScanningViewModel",
            "round_preparation_manual_barcode_entry_button_action"
        )
        events.value = Consumable(Event.AddBarcode)
    }

    /**
     * A null parcel saves nothing. The use case result is not checked, so a failure shows no
     * event.
     */
    override fun onSaveMetadata(
        scannedParcel: Parcel?,
        identifier: ItemIdentifier,
        metadataFieldBarcodes: Map<String, Any>
    ) {
        scannedParcel ?: return
        viewModelScope.launch {
            updateItemMetadataUseCase.updateMetadata(scannedParcel, identifier.itemId, metadataFieldBarcodes)
        }
    }

    /**
     * Routes a finished capture. It either goes into a pending prep, which is submitted once
     * complete, or straight to the reading of an item that is already prepared.
     */
    fun applyCapturedResult(result: CaptureControlParameterResult) {
        val capturedValue = CapturedValue(
            value = result.value,
            readingMethod = result.readingMethod,
            nfcTagId = result.nfcTagId,
            capturedAt = result.capturedAt,
            roundId = result.roundId,
            taskId = result.taskId,
        )

        val pendingRepo = pendingItemPrepRepository.asInMemory()
        val pendingPrep = pendingRepo.items.value.firstOrNull { it.id == result.id }

        // A pending prep with the same id means the item, or its placeholder, is not yet prepared.
        if (pendingPrep != null) {
            val id = result.id
            val cpId = result.cpId
            // update swaps in a list where only the matching prep gets the new value. Example:
            // captured {a} plus (b to v) gives {a, b}; a second capture of a replaces the value of
            // a.
            pendingRepo.items.update { preps ->
                preps.map { prep ->
                    if (prep.id == id) {
                        when (prep) {
                            is PendingItemPrep.ForItem ->
                                prep.copy(captured = prep.captured + (cpId to capturedValue))
                            is PendingItemPrep.ForPlaceholder ->
                                prep.copy(captured = prep.captured + (cpId to capturedValue))
                        }
                    } else {
                        prep
                    }
                }
            }
            // The prep is read again after the update so that the completeness check sees the new
            // value.
            val updatedPrep = pendingRepo.items.value
                .firstOrNull { it.id == result.id } ?: return
            // A placeholder carries its type. A real item's type is taken from the round, and it
            // is null when the item is no longer there.
            val itemType = when (updatedPrep) {
                is PendingItemPrep.ForPlaceholder -> updatedPrep.type
                is PendingItemPrep.ForItem -> {
                    val parcelItem = round.value?.stops
                        ?.flatMap { it.parcel?.items ?: emptyList() }
                        ?.firstOrNull { it.id == updatedPrep.itemId }
                    parcelItem?.type
                }
            }
            // Example: the type has parameters [t1, t2]. With {t1} captured nothing is submitted;
            // with {t1, t2} it is. A type without parameters or an unknown type never submits.
            val allCpsCaptured = if (itemType != null) {
                val cpIds = sharedViewModel.getControlParameters()
                    .filterByRangeName(itemType)
                    .entries
                    .map { it.id }
                cpIds.isNotEmpty() && updatedPrep.captured.keys.containsAll(cpIds)
            } else {
                false
            }
            if (allCpsCaptured) {
                viewModelScope.launch {
                    submitPendingPrep(updatedPrep)
                }
            }
            return
        }

        // Without a pending prep, the id is passed as the round step id of a reading update for an
        // item that is already prepared.
        viewModelScope.launch {
            updateCapturedReading(
                roundStepId = result.id,
                cpId = result.cpId,
                capturedValue = capturedValue,
            )
        }
    }

    /**
     * Handles a manually entered code that matched no item of the round, with a server lookup;
     * errors are shown with a retry of the same lookup.
     */
    internal suspend fun checkIfBarcodeExistsInTheSystem(barcode: String) {
        val features = platform.value?.features
        // Assigning codes needs the platform's driverCreateItem feature; without platform features
        // it is off.
        val canAssignItems = features != null && features.driverCreateItem
        // The platform features carry no switch to lift the restriction, so scans stay limited
        // to the round.
        val restrictToRound = true
        val session = sharedViewModel.scanSession.value

        val barcodeSuccess = when (val result = getParcelByBarcodeUseCase(barcode)) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.Error -> {
                val error = sharedViewModel.errorParser.parse(result.error, {
                    viewModelScope.launch { checkIfBarcodeExistsInTheSystem(barcode) }
                })
                events.value = Consumable(Event.ShowError(error))
                return
            }

            is ResultWrapper.Exception -> {
                events.value = Consumable(Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() }))
                return
            }
        }

        // A code known to the system on another named round is rejected with that round's name. A
        // null round name counts as no other round.
        if (barcodeSuccess is GetParcelByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeInSystem) {
            val roundName = barcodeSuccess.parcel.roundName
            val belongsToOtherRound = roundName != null && roundName != round.value?.name
            if (restrictToRound && belongsToOtherRound) {
                events.value = Consumable(Event.AlreadyAssignedToRound(roundName ?: ""))
                return
            }
        }

        // Without a session, the code is offered for assignment when allowed, or reported as not
        // in the round. Inside a session it becomes an item of the session's type, whether or not
        // it exists in the system.
        val event = if (canAssignItems && session == null) {
            Event.ShowAssignBarcodeDialog(round.value?.id ?: "", barcode)
        } else if (session == null) {
            Event.BarcodeNotInTheRound
        } else {
            prepareItemForScanningSession(session, barcode)
        }
        events.value = Consumable(event)
    }

    /**
     * Creates an item for a code the round does not know and prepares it, unless control
     * parameters must be captured first. onSuccess runs only after a prepared status; onRetry is
     * attached to the parsed errors.
     */
    internal suspend fun createAndPrepareUnannouncedItem(
        parcelId: String,
        scannedBarcode: String,
        itemType: String,
        onSuccess: () -> Unit,
        onRetry: () -> Unit
    ): Event {
        // With parameters for this type, nothing is created on the server yet. A placeholder with
        // a random id and an empty captured map waits in the in-memory repository, and its
        // submission later creates the item.
        if (sharedViewModel.getControlParameters().filterByRangeName(itemType).entries.isNotEmpty()) {
            // Control parameters must be captured first: keep a placeholder until then.
            val currentRound = round.value
                ?: error("Round can't be null when scanning barcode: $scannedBarcode")
            val roundStep = currentRound.stops?.firstOrNull { it.parcel?.id == parcelId }
                ?: error("RoundStep can't be null for parcel: $parcelId")
            val placeholderId = UUID.randomUUID().toString()
            pendingItemPrepRepository.asInMemory().upsert(
                PendingItemPrep.ForPlaceholder(
                    placeholderId,
                    itemType,
                    currentRound.id,
                    roundStep.id,
                    scannedBarcode,
                    emptyMap(),
                    null
                )
            )
            return Event.ItemScanned.PendingControlParameterCapture(placeholderId)
        }

        // The item is assigned to the parcel first; errors return at once, before any status
        // change.
        val parcel = when (val result = assignItemToTaskUseCase(parcelId, scannedBarcode, itemType)) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.Error -> return Event.ShowError(sharedViewModel.errorParser.parse(result.error, onRetry))
            is ResultWrapper.Exception -> return Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() })
        }
        val currentRound = round.value
            ?: error("Round can't be null when creating item for barcode: $scannedBarcode")
        // Prefers an unprepared item with the same barcode and type, since the parcel may already
        // hold prepared ones with that code. Otherwise it takes any match, and it throws when
        // there is none.
        val createdItem = parcel.items.firstOrNull {
            it.barcode == scannedBarcode && it.type == itemType && it.status != DeliveryStatus.PREPARED
        } ?: parcel.items.firstOrNull {
            it.barcode == scannedBarcode && it.type == itemType
        } ?: error("Created item not found for barcode: $scannedBarcode and type: $itemType")

        val stops = currentRound.stops ?: error("RoundStep can't be null for parcel: $parcelId")
        val roundStep = stops.firstOrNull { it.parcel?.id == parcelId }
            ?: error("RoundStep can't be null for parcel: $parcelId")

        return when (val result = updateItemScannedStatusUseCase(currentRound, roundStep, createdItem)) {
            is ResultWrapper.Success -> {
                onParcelIdChanged(createdItem.id)
                // The refusal model is pointed at the new item before the caller's callback runs.
                onSuccess()
                Event.ItemScanned.PreparedSuccessfully(roundStep.sequence ?: -1)
            }

            is ResultWrapper.Error -> Event.ShowError(sharedViewModel.errorParser.parse(result.error, onRetry))
            is ResultWrapper.Exception -> Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() })
        }
    }

    /**
     * Returns true when the item's type has control parameters. As a side effect it upserts a
     * pending prep for the item with an empty captured map. An item without a type never has
     * pending parameters.
     */
    private fun hasPendingControlParameters(round: Round, roundStep: RoundStep, parcelItem: ParcelItem): Boolean {
        val controlParameters = sharedViewModel.getControlParameters()
        if (parcelItem.type == null || controlParameters.filterByRangeName(parcelItem.type).entries.isEmpty()) {
            return false
        }
        pendingItemPrepRepository.asInMemory().upsert(
            PendingItemPrep.ForItem(parcelItem.id, round.id, roundStep.id, emptyMap())
        )
        return true
    }

    /**
     * Used by the scanner path for one match. A missing round, or an item in no stop, gives
     * NotForRound.
     */
    private suspend fun handleSingleParcelItem(parcelItem: ParcelItem): Event {
        val round = round.value ?: return Event.ItemScanned.NotForRound
        val roundStep = round.stops?.firstOrNull { roundStep ->
            roundStep.parcel?.items?.any { it.id == parcelItem.id } ?: false
        } ?: return Event.ItemScanned.NotForRound
        return if (roundStep.isDispatcherPending() && parcelItem.isPendingOrReceived()) {
            Event.ItemScanned.RequiresDispatcherScanBefore
        } else if (parcelItem.status == DeliveryStatus.MISSING) {
            val identifier = ItemIdentifier(roundStep.parcel?.id ?: "", parcelItem.id)
            // The undo callback switches the refusal model to the item and then prepares it.
            Event.ItemScanned.IsMissingItem {
                viewModelScope.launch {
                    onParcelIdChanged(identifier.itemId)
                    updateItemStatusToPrepared(parcelItem)
                }
            }
        } else scanSingleItem(round, roundStep, parcelItem)
    }

    /**
     * Adds a scanned code to the current session, as a new item of the session's type on the
     * session's stop.
     */
    private suspend fun prepareItemForScanningSession(session: ScanningSession, scannedBarcode: String): Event {
        val itemType = session.itemType
        val taskId = session.taskId
        // Example: 5 expected and 3 scanned leave 2. With two placeholders already waiting for
        // this stop and type, the next scan is refused until a capture is submitted.
        val remaining = (session.expectedCount - session.scannedCount).coerceAtLeast(0)
        val pendingCount = pendingItemPrepRepository.asInMemory().items.value
            .filterIsInstance<PendingItemPrep.ForPlaceholder>()
            .count { it.roundStepId == taskId && it.type == itemType }
        if (pendingCount >= remaining) {
            return Event.RequireControlParameterCaptureBeforeNextScan
        }
        // Each missing piece returns a generic error event instead of throwing.
        val currentRound = round.value
            ?: return Event.ShowError(
                with(sharedViewModel.errorParser as ErrorParserImpl) { IllegalStateException("Round not available").toGenericError() }
            )
        val roundStep = currentRound.stops?.firstOrNull { it.id == taskId }
            ?: return Event.ShowError(
                with(sharedViewModel.errorParser as ErrorParserImpl) { IllegalStateException("Task not found for session").toGenericError() }
            )
        val parcelId = roundStep.parcel?.id
            ?: return Event.ShowError(
                with(sharedViewModel.errorParser as ErrorParserImpl) { IllegalStateException("Parcel not found for session task").toGenericError() }
            )
        // A retry goes back through handleNonAssignedBarcode with the same code and shows its
        // event.
        return createAndPrepareUnannouncedItem(
            parcelId,
            scannedBarcode,
            itemType,
            { sharedViewModel.onSessionItemPrepared() },
            { viewModelScope.launch { events.value = Consumable(handleNonAssignedBarcode(scannedBarcode)) } }
        )
    }

    /**
     * The scanner path's lookup for a code the round does not hold, using the second barcode use
     * case. It returns the event instead of setting it, except in the retry callbacks.
     */
    private suspend fun handleNonAssignedBarcode(scannedBarcode: String): Event {
        val barcodeSuccess = when (val result = getParcelByBarcodeForAssignItemUseCase(scannedBarcode)) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.Error -> return Event.ShowError(
                sharedViewModel.errorParser.parse(result.error, {
                    viewModelScope.launch { events.value = Consumable(handleNonAssignedBarcode(scannedBarcode)) }
                })
            )

            is ResultWrapper.Exception -> return Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() })
        }
        val features = platform.value?.features
        val canAssignItems = features != null && features.driverCreateItem
        // The same default as restrictToRound, inverted: other rounds are never allowed.
        val allowOtherRounds = false
        val session = sharedViewModel.scanSession.value

        val isInSystem = barcodeSuccess is GetParcelByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeInSystem
        if (barcodeSuccess is GetParcelByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeInSystem) {
            val roundName = barcodeSuccess.parcel.roundName
            val belongsToOtherRound = roundName != null && roundName != round.value?.name
            if (!allowOtherRounds && belongsToOtherRound) {
                return Event.ItemScanned.AlreadyBelongsToRound(roundName ?: "")
            }
        }
        // The decision order matches checkIfBarcodeExistsInTheSystem, but with the ItemScanned
        // event types.
        if (canAssignItems && session == null) {
            return Event.ItemScanned.AssignItemWithBarcode(round.value?.id ?: "", scannedBarcode)
        }
        if (session == null) {
            // Example: a code the system knows but no session is running gives NotForRound; a code
            // the system does not know gives BarcodeNotRecognized.
            return if (isInSystem) Event.ItemScanned.NotForRound else Event.ItemScanned.BarcodeNotRecognized
        }
        return prepareItemForScanningSession(session, scannedBarcode)
    }

    /**
     * Maps data-layer failures of preparation calls to UI events. The group flag only picks the
     * already-prepared variant.
     */
    fun toErrorEvent(dataLayerException: DataLayerException, isGroupScan: Boolean): Event {
        // Only an ApiError whose body is an ApiErrorResponse can carry a code; any other failure
        // goes to the generic error.
        val error = (dataLayerException as? ApiError)?.errorBody as? ApiErrorResponse

        error?.let {
            // "009-005" always maps to an already-prepared event. "009-004" maps to
            // PickupItemScanned only when the message contains "pickup", and otherwise falls
            // through.
            when (it.code) {
                "009-005" -> {
                    return if (isGroupScan)
                        Event.ItemScanned.GroupAlreadyPreparedFailure
                    else
                        Event.ItemScanned.AlreadyPreparedFailure
                }

                "009-004" -> {
                    if (it.message?.contains("pickup") == true) {
                        return Event.PickupItemScanned
                    }
                }
            }
        }
        // The parsed error here gets no retry action.
        return Event.ShowError(sharedViewModel.errorParser.parse(dataLayerException))
    }

    /**
     * The scanner path's counterpart of the group branch in processEnteredBarcode. Apart from the
     * group events it posts itself, it returns its event instead of setting it.
     */
    private suspend fun handleScannedGroupItem(
        groupNumberScanned: String,
        scannedId: String
    ): ParcelItemScanResult {
        val roundSteps = this.round.value?.stops?.filter { roundStep ->
            roundStep.parcel?.items?.any {
                it.group == groupNumberScanned
            } ?: false
        }?.distinct() ?: emptyList()

        // Zero or several stops holding the group open the picker, which receives the raw scanned
        // code.
        return if (roundSteps.size != 1) {
            ParcelItemScanResult(
                null,
                Event.DisplayRoundStepPicker(ArrayList(roundSteps.map { it.id }), scannedId, true)
            )
        } else {
            val roundStepId = roundSteps.first().id
            // postValue is used because this runs on the IO dispatcher of the barcode flow.
            events.postValue(Consumable(Event.OnGroupScanned(groupNumberScanned, roundStepId)))

            onParcelIdChanged(null)

            // A stop without a parcel skips the bulk call and yields a null side effect.
            val sideEffectEvent = roundSteps.first().parcel?.id?.run {
                scanGroupOfItems(groupNumberScanned, this)
            }
            ParcelItemScanResult(null, sideEffectEvent)
        }
    }

    /**
     * Entry point for every barcode from the scanner flow. Null codes, codes arriving during a
     * bulk scan and codes still being handled all yield an empty result.
     */
    suspend fun handleScannedItem(
        scannedBarcode: String?,
        scannedItems: List<ParcelItem>
    ): ParcelItemScanResult {
        if (scannedBarcode == null || scanInProgress) {
            return ParcelItemScanResult(null, null)
        }

        // add returns false when the same code is already in the set. Example: a second read of
        // the same label, while the first is still being handled, is dropped.
        if (!processingBarcodes.add(scannedBarcode)) {
            return ParcelItemScanResult(null, null)
        }

        // The finally block frees the code even when handling throws, so the same label can be
        // scanned again later.
        return try {
            if (isMetadataMissing()) {
                ParcelItemScanResult(null, Event.DisplayMissingMetadata)
            } else {
                val groupNumber = ItemBarcodeFormatter.findBarcode(round.value, scannedBarcode)
                if (groupNumber != null) {
                    analyticsService.logEvent(
                        "RoundPreparationScanningViewModel",
                        "round_preparation_scan_group"
                    )
                    handleScannedGroupItem(groupNumber, scannedBarcode)
                } else {
                    analyticsService.logEvent(
                        "RoundPreparationScanningViewModel",
                        "round_preparation_scan_item"
                    )
                    handleScannedSingleItem(scannedBarcode, scannedItems)
                }
            }
        } finally {
            processingBarcodes.remove(scannedBarcode)
        }
    }

    suspend fun handleScannedSingleItem(
        scannedBarcode: String,
        scannedItems: List<ParcelItem>
    ): ParcelItemScanResult {
        // Example: a resolved "12345" matches items whose barcode is "12345" or "012345".
        val resolvedBarcode = ItemBarcodeFormatter.resolveBarcode(round.value, scannedBarcode)
        val potentialParcelItems =
            scannedItems.filter { it.barcode == resolvedBarcode || it.barcode == "0$resolvedBarcode" }

        // Exactly one match is prepared directly. Several matches open the picker with their
        // stops. No match with a usable code goes to the system lookup, and an empty or null code
        // yields no event.
        val sideEffectEvent = when {
            potentialParcelItems.size == 1 -> handleSingleParcelItem(potentialParcelItems.first())

            potentialParcelItems.isNotEmpty() -> {
                val itemIds = potentialParcelItems.map { it.id }.toSet()
                val stops = round.value?.stops?.filter { roundStep ->
                    roundStep.parcel?.items?.any { item -> item.id in itemIds } ?: false
                }?.distinct() ?: emptyList()
                Event.DisplayRoundStepPicker(ArrayList(stops.map { it.id }), scannedBarcode, false)
            }

            !resolvedBarcode.isNullOrEmpty() -> handleNonAssignedBarcode(resolvedBarcode)
            else -> null
        }
        // An item id is reported only when the match was unique.
        val scannedParcelItemId = potentialParcelItems.firstOrNull()?.takeIf { potentialParcelItems.size == 1 }?.id

        return ParcelItemScanResult(scannedParcelItemId, sideEffectEvent)
    }

    /**
     * Requires the injected repository to be an InMemoryPendingItemPrepRepository; any other
     * implementation makes the cast throw ClassCastException.
     */
    private fun PendingItemPrepRepository.asInMemory(): InMemoryPendingItemPrepRepository =
        this as InMemoryPendingItemPrepRepository

    override fun isScannerEnabled(): Boolean = scannerViewModel.isScannerEnabled()

    override fun setScanningMethod(scanningMethod: EScanningMethod) {
        scannerViewModel.setScanningMethod(scanningMethod)
    }

    override fun resumeScanning() {
        scannerViewModel.resumeScanning()
    }

    override fun startScanning() {
        scannerViewModel.startScanning()
    }

    override fun stopScanning() {
        scannerViewModel.stopScanning()
    }

    override fun scanEventsFlow() = scannerViewModel.scanEventsFlow()

    /**
     * Sets the item the refusal model works on; null clears it.
     */
    override fun onParcelIdChanged(it: String?) {
        refuseToWorkOnItemViewModel.onParcelIdChanged(it)
    }

    override fun unrejectItem(identifier: ItemIdentifier, scanUserId: Int) {
        refuseToWorkOnItemViewModel.unrejectItem(identifier, scanUserId)
    }

    override fun rejectItem(identifier: ItemIdentifier, scanUserId: Int) {
        refuseToWorkOnItemViewModel.rejectItem(identifier, scanUserId)
    }

    override fun onQuantityChanged(quantityRefused: Int) {
        refuseToWorkOnItemViewModel.onQuantityChanged(quantityRefused)
    }

    override fun onSearchQuery(searchQuery: String) {
        refuseToWorkOnItemViewModel.onSearchQuery(searchQuery)
    }

    override fun onMarkAsDamagedClick(identifier: ItemIdentifier) {
        refuseToWorkOnItemViewModel.onMarkAsDamagedClick(identifier)
    }

    override fun onPhotoClick(identifier: ItemIdentifier) {
        refuseToWorkOnItemViewModel.onPhotoClick(identifier)
    }

    override fun removeDamagePhoto(photoId: Int) {
        refuseToWorkOnItemViewModel.removeDamagePhoto(photoId)
    }

    override fun onRejectClick(identifier: ItemIdentifier) {
        refuseToWorkOnItemViewModel.onRejectClick(identifier)
    }

    override fun confirmRejection() {
        refuseToWorkOnItemViewModel.confirmRejection()
    }

    override fun onBarcodeScanned(barcode: String) {
        refuseToWorkOnItemViewModel.onBarcodeScanned(barcode)
    }

    /**
     * Exposes the embedded scanner's merged barcodes, the same flow that init collects.
     */
    override val barcodeFlow: Flow<ScannedBarcode>
        get() = embeddedScannerViewModel.barcodeFlow

    /**
     * Merges another barcode source into the embedded scanner, collected in the given scope.
     */
    override fun processBarcodes(
        barcodeFlow: Flow<BarcodeResult>,
        scope: CoroutineScope
    ) {
        embeddedScannerViewModel.processBarcodes(barcodeFlow, scope)
    }

    override val errorLiveData get() = embeddedScannerViewModel.errorLiveData

     /**
      * Emits the outcome for a chosen item, then points the refusal model at the given parcel id.
      */
     private suspend fun parcelSelected(
        parcelItem: ParcelItem,
        value: String,
        parcel: ParcelItem
    ) {
        events.value = Consumable(
            handleSingleParcelItem(parcelItem)
        )
        onParcelIdChanged(parcel.id)
    }

      /**
       * Saves metadata and reports the result: success hides the keyboard, and a failure shows an
       * error without a retry.
       */
      private suspend fun saveMetadata(parcel: Parcel, itemIdentifier: ItemIdentifier, metadata: Map<String, Any?>) {
        events.value =
            Consumable(
                when (
                    val result = updateItemMetadataUseCase.updateMetadata(
                        parcel, itemIdentifier.itemId, metadata
                    )
                ) {
                    is ResultWrapper.Success -> Event.HideKeyboardAndClearFocus
                    is ResultWrapper.Error -> Event.ShowError(sharedViewModel.errorParser.parse(result.error))
                    is ResultWrapper.Exception -> Event.ShowError(with(sharedViewModel.errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                }
            )
    }
     /**
      * Sets the value directly, so it must be called on the main thread.
      */
     private fun showPrepareItemsInBulkLoadingDialog() {
        events.value =
            Consumable(Event.ShowPrepareItemsInBulkLoadingDialog)
    }

    private fun hidePrepareItemsInBulkLoadingDialog() {
        events.value =
            Consumable(Event.HidePrepareItemsInBulkLoadingDialog)
    }

     /**
      * Runs the not-in-round lookup again and shows the event it returns.
      */
     internal suspend fun retryHandleNonAssignedBarcode(barcode: String) {
        events.value =
            Consumable(handleNonAssignedBarcode(barcode))
    }

    /**
     * Pairs each barcode with the items of all stops, read when the barcode arrives.
     */
    private fun Flow<ScannedBarcode>.barcodeWithItems(): Flow<Pair<ScannedBarcode, List<ParcelItem>>> = map {
        val parcels = round.value?.stops?.flatMap { roundStep ->
            roundStep.parcel?.items ?: emptyList()
        } ?: emptyList()
        it to parcels
    }

    /**
     * The remaining unprepared items of a dispatcher-scan stop, with the round and stop they were
     * read from.
     */
    data class BatchScanItems(
        val round: Round,
        val roundStep: RoundStep,
        val parcelItems: ArrayList<ParcelItem>
    )

    /**
     * taskId carries the parcel id resolved in requestControlParameterCapture, and id is the
     * pending prep id or the prepared item id.
     */
    data class CaptureRequest(
        val id: String,
        val cpId: String,
        val mode: CaptureMode,
        val roundId: String,
        val taskId: String
    )

    /**
     * One-shot messages to the screen, wrapped in Consumable when set on events.
     */
    sealed class Event {
        object AddBarcode : Event()

        data class AlreadyAssignedToRound(val roundName: String) : Event()

        object BarcodeNotInTheRound : Event()

        object BarcodeScanned : Event()

        object ControlParameterSubmitFailed : Event()

        object DisplayMissingMetadata : Event()

        /**
         * isGroupCode tells the picker whether scannedCode is a group code or an item barcode.
         */
        data class DisplayRoundStepPicker(
            val roundStepIds: ArrayList<String>,
            val scannedCode: String,
            val isGroupCode: Boolean
        ) : Event()

        object HideKeyboardAndClearFocus : Event()

        object HidePrepareItemsInBulkLoadingDialog : Event()

        /**
         * Running the callback prepares the missing item.
         */
        data class ItemMarkedAsMissing(val revertRejectionCallback: () -> Unit) : Event()

        sealed class ItemScanned : Event() {
            data class AlreadyBelongsToRound(val roundName: String) : ItemScanned()

            object AlreadyPreparedFailure : ItemScanned()

            data class AssignItemWithBarcode(val roundId: String, val barcode: String) : ItemScanned()

            object BarcodeNotRecognized : ItemScanned()

            object GroupAlreadyPreparedFailure : ItemScanned()

            /**
             * Running the callback points the refusal model at the item and prepares it.
             */
            data class IsMissingItem(val undoCallback: () -> Unit) : ItemScanned()

            object NotForRound : ItemScanned()

            /**
             * The id is an item id, or a placeholder id when the item is not yet created.
             */
            data class PendingControlParameterCapture(val parcelItemId: String) : ItemScanned()

            data class PrepareItemsInBatch(val parcelId: String) : ItemScanned()

            /**
             * The sequence is -1 when the stop has none.
             */
            data class PreparedSuccessfully(val sequence: Int) : ItemScanned()

            object RequiresDispatcherScanBefore : ItemScanned()
        }

        object NavigateBack : Event()

        object NavigateToSummaryOverlay : Event()

        /**
         * Holds the tag's current item and parameter, and the tag already bound to the item, so
         * that a rebind can be confirmed.
         */
        data class NfcRebindConfirmation(
            val tagAlreadyOnOther: TagDisplacement?,
            val itemAlreadyHasOther: String?
        ) : Event()

        data class OnGroupScanned(val groupCode: String, val roundStepIdOfGroup: String) : Event()

        data class OpenItemDetails(val roundId: String, val itemId: String, val isReadOnly: Boolean) : Event()

        data class OpenLastScannedItem(val roundId: String, val itemId: String, val isReadOnly: Boolean) : Event()

        object PickupItemScanned : Event()

        object RequireControlParameterCaptureBeforeNextScan : Event()

        data class ShowAssignBarcodeDialog(val roundId: String, val barcode: String) : Event()

        object ShowBarcodeAlreadyScannedDialog : Event()

        data class ShowError(val error: Error) : Event()

        data class ShowFinishScanningConfirmationDialog(
            val remainingCount: Int,
            val taskId: String
        ) : Event()

        object ShowPrepareItemsInBulkLoadingDialog : Event()

        data class TagDisplacement(val itemId: String, val cpId: String)
    }

    /**
     * Returned by the scanner path. The id is set only for a unique match; a null event means
     * nothing to show.
     */
    data class ParcelItemScanResult(
        val scannedParcelItemId: String?,
        val sideEffectEvent: Event?
    )

    /**
     * displacedPendingPrep holds two strings taken from a pending prep; the two bindings are the
     * tag associations the rebind would replace.
     */
    internal data class PendingReassign(
        val result: CaptureControlParameterResult,
        val displacedTag: NfcTagAssociation?,
        val displacedPendingPrep: Pair<String, String>?,
        val displacedBinding: NfcTagAssociation?
    )
}
