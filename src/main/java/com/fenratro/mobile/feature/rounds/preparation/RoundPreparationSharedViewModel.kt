package com.fenratro.mobile.feature.rounds.preparation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStartWindow
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.preparation.PendingItemPrep
import com.fenratro.core.repository.preparation.PendingItemPrepRepository
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.usecase.controlparameter.FetchRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase
import com.fenratro.core.usecase.parcel.item.RemoveItemFromTaskUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.round.StartRoundUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.controlparameters.preparation.InMemoryPendingItemPrepRepository
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.list.getStepLabel
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.buildControlParameterRows
import com.fenratro.mobile.feature.rounds.preparation.model.PreparationState
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.model.ScanningSession
import com.fenratro.mobile.R
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.shared.transportdocument.model.TransportDocumentField
import com.fenratro.shared.transportdocument.usecase.ObserveTransportDocumentAvailabilityUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZonedDateTime

/**
 * Shared by every screen of the round preparation graph: holds the prepared round, its status, the
 * active scanning session and the pending preparations, and runs the start of the round. Its
 * steps are carried out by the handlers beside it (StartRoundHandler, RefreshDataHandler,
 * RemoveItemConfirmedHandler, PushUpdateHandler, ControlParametersFetcher/Observer...).
 */
class RoundPreparationSharedViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val errorParser: ErrorParser,
    themeManager: PlatformThemeManager,
    pushNotificationUpdater: PushNotificationUpdater,
    @JvmField val roundRepository: RoundRepository,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    @JvmField val removeItemFromTask: RemoveItemFromTaskUseCase,
    private val refreshRoundDataUseCase: RefreshRoundDataUseCase,
    private val startRoundUseCase: StartRoundUseCase,
    private val observeTransportDocumentAvailabilityUseCase: ObserveTransportDocumentAvailabilityUseCase,
    private val metadataScopeUtil: MetadataScopeUtil,
    @JvmField val crashReportService: CrashReportService,
    @JvmField val analyticsService: AnalyticsService,
    @JvmField val logService: LogService,
    fetchRoundControlParametersUseCase: FetchRoundControlParametersUseCase,
    observeRoundControlParametersUseCase: ObserveRoundControlParametersUseCase
) : ViewModel() {

    /** Navigation arguments of the round_preparation graph. */
    @JvmField
    val roundId: String = requireNotNull(savedStateHandle.get<String>("roundId"))

    @JvmField
    val isReadOnly: Boolean = savedStateHandle.get<Boolean>("readOnly") ?: false

    /**
     * Preparations (readings, NFC tags, placeholders) not yet submitted. Owned here, so every
     * screen of the graph sees the same ones.
     */
    @JvmField
    val pendingItemPrepRepository: PendingItemPrepRepository = InMemoryPendingItemPrepRepository()

    @JvmField
    val sharedEvents = MutableLiveData<Consumable<SharedEvent>>()

    /** Platform colour; starts with the theme manager's default. */
    val primaryColor: StateFlow<String> =
        themeManager.primaryColor.stateIn(viewModelScope, SharingStarted.Eagerly, DEFAULT_PRIMARY_COLOR)

    /** True while the round is being started. */
    @JvmField
    val startLoading = MutableLiveData(false)

    /** True while the round data is being refreshed. */
    @JvmField
    val refreshLoading = MutableLiveData(false)

    @JvmField
    val loading: LiveData<Boolean> = startLoading

    @JvmField
    val isBusy: LiveData<Boolean> = startLoading

    @JvmField
    val sharedLoading: LiveData<Boolean> = startLoading

    @JvmField
    val refreshing: LiveData<Boolean> = refreshLoading

    @JvmField
    val isRefreshing: LiveData<Boolean> = refreshLoading

    @JvmField
    val controlParametersLiveData = MutableLiveData<ControlParameters>()

    /** The active scanning session of an assignable task, or null when none runs. */
    @JvmField
    val scanningSessionData = MutableLiveData<ScanningSession?>(null) // no session at first: the scan icon binds its grey tint

    @JvmField
    val scanningSessionLiveData: MutableLiveData<ScanningSession?> = scanningSessionData

    @JvmField
    val scanningSession: MutableLiveData<ScanningSession?> = scanningSessionData

    @JvmField
    val scanSession: LiveData<ScanningSession?> = scanningSessionData

    /** Values captured for control parameters, by item id then control parameter id. */
    val capturedValues = MutableLiveData<Map<String, Map<String, Double>>>(emptyMap())

    private val userFlow = getCurrentUserFlowUseCase.invokeFromNetworkStatus()

    /**
     * The round as stored: errors of the store become shared errors, each round sets the crash
     * key and is marked for the current user.
     */
    private val roundFlow: Flow<Round> = combine(
        RoundFromResponseFlow(
            roundRepository.observeRound(roundId).onEach(RoundFlowErrorHandler(this)::handle)
        ).onEach(RoundFlowCrashKeyHandler(this)::invoke),
        userFlow,
        RoundForUserMapper::map
    )

    @JvmField
    val roundLiveData: LiveData<Round?> = roundFlow.asLiveData()

    @JvmField
    val round: LiveData<Round?> = roundLiveData

    @JvmField
    val roundData: LiveData<Round?> = roundLiveData

    @JvmField
    val platform: LiveData<Platform?> = userFlow.asLiveData().map { it.platform }

    @JvmField
    val platformData: LiveData<Platform?> = platform

    @JvmField
    val selectedPlatform: LiveData<Platform?> = platform

    /** Steps of the round; empty while no round is loaded. */
    @JvmField
    val roundSteps: LiveData<List<RoundStep>> = roundLiveData.map { it?.stops.orEmpty() }

    @JvmField
    val stops: LiveData<List<RoundStep>> = roundSteps

    @JvmField
    val steps: LiveData<List<RoundStep>> = roundSteps

    /** Every parcel item of the round, each once. */
    @JvmField
    val parcelItemsDistinct: LiveData<List<ParcelItem>> =
        roundLiveData.map { it?.let { r -> getItems(r).distinctBy { item -> item.id } }.orEmpty() }

    /**
     * PENDING while nothing is scanned, COMPLETE once every item category is scanned, otherwise
     * IN_PROGRESS. Null while no round is loaded.
     */
    @JvmField
    val statusFlow: LiveData<RoundPreparationStatus?> = roundLiveData.map { currentRound ->
        currentRound?.let { statusOf(it, primaryColor.value) }
    }

    @JvmField
    val sharedStatus: LiveData<RoundPreparationStatus?> = statusFlow

    /**
     * The preparation list: rows to prepare, placeholders of the active session, prepared rows and
     * the counts, rebuilt whenever the round, the user, the session, the control parameters, the
     * pending preparations or the captured values change.
     */
    @JvmField
    val preparationState: LiveData<PreparationState> = MediatorLiveData<PreparationState>().apply {
        val user = userFlow.asLiveData()
        val pending = pendingItemPrepRepository.itemsFlow.asLiveData()
        val update = {
            val currentRound = roundLiveData.value
            val currentUser = user.value
            if (currentRound != null && currentUser != null) {
                val preps = pending.value.orEmpty()
                value = PreparationStateBuilder(this@RoundPreparationSharedViewModel).build(
                    currentRound,
                    scanningSessionData.value,
                    currentUser,
                    getControlParameters(),
                    PreparationStateCombiner.combine(preps, capturedValues.value.orEmpty(), scannedCodesOf(preps))
                )
            }
        }
        listOf(roundLiveData, user, pending, scanningSessionData, controlParametersLiveData, capturedValues)
            .forEach { source -> addSource(source) { update() } }
    }

    /** Number of scanned items of the preparation. */
    @JvmField
    val scanCount: LiveData<Int> = preparationState.map { it.nrOfScannedItems }

    /** Text of the start-round button. */
    @JvmField
    val startRoundTextRes: LiveData<Int> = MutableLiveData(R.string.start_round)

    /** Scans are dropped for read-only rounds and while the round is being started. */
    val ignoreBarcodes: Boolean
        get() = isReadOnly || startLoading.value == true

    init {
        viewModelScope.launch {
            ControlParametersFetcher(this@RoundPreparationSharedViewModel, fetchRoundControlParametersUseCase, logService)
                .fetch()
        }
        viewModelScope.launch {
            ControlParametersObserver(observeRoundControlParametersUseCase, this@RoundPreparationSharedViewModel)
                .observe()
        }
        viewModelScope.launch {
            val handler = PushUpdateHandler(this@RoundPreparationSharedViewModel)
            RelevantPushUpdatesFlow(pushNotificationUpdater.flow, this@RoundPreparationSharedViewModel)
                .collect { handler.handle(it) }
        }
    }

    /** The control parameters of the round, or none while they are not loaded. */
    fun getControlParameters(): ControlParameters = controlParametersLiveData.value ?: ControlParameters.EMPTY

    fun refreshData() {
        viewModelScope.launch { RefreshDataHandler(this@RoundPreparationSharedViewModel, errorParser, refreshRoundDataUseCase).refresh() }
    }

    /** Pull-to-refresh of the bindings. */
    fun refresh() = refreshData()

    @JvmOverloads
    fun startRound(completeTransportDocuments: Boolean = false) {
        viewModelScope.launch {
            StartRoundHandler(this@RoundPreparationSharedViewModel, startRoundUseCase, crashReportService, errorParser)
                .start(completeTransportDocuments)
        }
    }

    /**
     * Called once the screen transition after the dispatcher signature ended: a round whose start
     * time is on a later day or long past cannot be started.
     */
    fun startRoundAfterDelay() {
        val currentRound = roundLiveData.value ?: return startRound()
        when (currentRound.startWindow(ZonedDateTime.now())) {
            RoundStartWindow.NOT_YET -> sharedEvents.value =
                Consumable(SharedEvent.DisplayCantStartRoundDialog(currentRound.startTime))
            RoundStartWindow.TOO_LATE -> sharedEvents.value = Consumable(SharedEvent.DisplayRoundStartTooLateDialog)
            RoundStartWindow.OPEN -> startRound()
        }
    }

    fun confirmStartWithoutDocuments() {
        logService.logInfo("RoundPreparationSharedViewModel", "onStartWithoutTransportDocumentsConfirmed")
        startRound(true)
    }

    /**
     * The driver finished scanning: nothing prepared is refused, an incomplete preparation asks
     * for confirmation first, a complete one goes on to the next step.
     */
    fun finishPreparation() {
        // Read from the round as it is now: statusFlow keeps a stale value while no screen observes it.
        when (roundLiveData.value?.let { statusOf(it, primaryColor.value) }) {
            RoundPreparationStatus.PENDING -> sharedEvents.value = Consumable(SharedEvent.ShowNoPreparedItemsError)
            RoundPreparationStatus.IN_PROGRESS -> sharedEvents.value = Consumable(SharedEvent.ShowIncompleteConfirmation)
            RoundPreparationStatus.COMPLETE -> goToNextStep()
            null -> Unit
        }
    }

    fun onIncompletePreparationConfirmed() = goToNextStep()

    /** A round requiring the dispatcher's signature goes to the dispatcher list first. */
    private fun goToNextStep() {
        val currentRound = roundLiveData.value ?: return
        sharedEvents.value = if (currentRound.requires.dispatcherSignature && currentRound.dispatcherSignature == null) {
            Consumable(SharedEvent.GoToDispatcherList(currentRound.hub.id)) // the list is the hub's dispatchers
        } else {
            Consumable(SharedEvent.GoToVehicleInfo)
        }
    }

    /** Drops what was prepared but not submitted and ends the scanning session. */
    fun leavePreparation() {
        pendingItemPrepRepository.itemsFlow.value.forEach { pendingItemPrepRepository.removeById(it.id) }
        scanningSessionData.value = null
        capturedValues.value = emptyMap()
    }

    /** A scanned item was swiped out: asks whether to remove it from its task. */
    fun onScannedItemUpdated(roundId: String, roundStepId: String, parcelItem: ParcelItem) {
        sharedEvents.value = Consumable(SharedEvent.ShowRemoveItemConfirmationDialog(roundId, roundStepId, parcelItem))
    }

    fun onRemoveItemConfirmed(roundId: String, stepId: String, item: ParcelItem) {
        viewModelScope.launch { RemoveItemConfirmedHandler(this@RoundPreparationSharedViewModel, roundId, stepId, item).run() }
    }

    /** One more item of the session was prepared; the session ends once all expected are. */
    fun onSessionItemPrepared() {
        val session = scanningSessionData.value ?: return
        val scanned = session.scannedCount + 1
        scanningSessionData.value = if (scanned >= session.expectedCount) null else session.copy(scannedCount = scanned)
    }

    fun updateCapturedValues(itemId: String, values: Map<String, Double>) {
        val current = capturedValues.value.orEmpty()
        capturedValues.value = current + (itemId to current[itemId].orEmpty() + values)
    }

    fun clearSessionCapture() {
        capturedValues.value = emptyMap()
    }

    fun allItems(round: Round): List<ParcelItem> = getItems(round)

    fun parcelItemsOf(round: Round): List<ParcelItem> = getItems(round)

    /** Items that count as done at their stop. */
    fun preparedItemsCount(round: Round): Int = countScannableItems(round)

    /**
     * The row of an item of [stop]: its control parameter rows take their values from the pending
     * preparations or the captured values; [counterLabel] replaces the quantity shown.
     */
    fun buildItem(
        round: Round,
        stop: RoundStep,
        item: ParcelItem,
        platform: Platform,
        cps: ControlParameters,
        pendingItems: List<PendingItemPrep>,
        durations: Map<String, Map<String, Double>>,
        isOutgoingSwipeEnabled: Boolean = false,
        counterLabel: String? = null
    ): ParcelItemRecyclerItem {
        val rows = buildControlParameterRows(item.id, item.type, cps, pendingItems, durations)
        return ParcelItemRecyclerItem(
            uiModel = ParcelItemUiModel(
                item = item,
                taskId = stop.parcel?.taskId,
                contact = getStepLabel(stop),
                orderNr = stop.sequence,
                roundName = round.name,
                isReadOnly = isReadOnly,
                typeSelectionHasElements = platform.itemTypes.isNotEmpty(),
                quantityStatOverride = counterLabel,
                controlParameterEntries = rows,
                hasPendingControlParameterCapture = rows.any { it.formattedValue == null }
            ),
            parcelId = stop.parcel?.id,
            taskStepId = stop.id,
            isOutgoingSwipeEnabled = isOutgoingSwipeEnabled
        )
    }

    /**
     * A slot of the active session not yet scanned; [pps] is the stored placeholder it shows, or
     * null for a new one.
     */
    fun buildPlaceholder(
        activeSession: ScanningSession,
        parcelId: String,
        stop: RoundStep?,
        round: Round,
        cps: ControlParameters,
        pendingItems: List<PendingItemPrep>,
        durations: Map<String, Map<String, Double>>,
        pps: PendingItemPrep.ForPlaceholder?
    ): PlaceholderParcelItemRecyclerItem = PlaceholderParcelItemRecyclerItem(
        RoundScanningItemUiModel.PlaceholderItemUiModel(
            itemType = activeSession.itemType,
            taskId = parcelId,
            sequenceNr = stop?.sequence ?: 0,
            roundName = round.name,
            barcode = pps?.scannedBarcode ?: "-",
            roundId = round.id,
            roundStepId = activeSession.taskId,
            prepId = pps?.id,
            controlParameterEntries = buildControlParameterRows(
                pps?.id, activeSession.itemType, cps, pendingItems, durations, withDoneState = true
            )
        )
    )

    /** Codes scanned for each item, from the pending placeholders already assigned to an item. */
    private fun scannedCodesOf(preps: List<PendingItemPrep>): Map<String, Set<String>> =
        preps.filterIsInstance<PendingItemPrep.ForPlaceholder>()
            .mapNotNull { prep -> prep.assignedItem?.let { it.id to prep.scannedBarcode } }
            .groupBy({ it.first }, { it.second })
            .mapValues { it.value.toSet() }

    @Suppress("UNCHECKED_CAST")
    private fun statusOf(round: Round, primaryColor: String): RoundPreparationStatus {
        val categories = RoundPreparationLambdas(14).invoke(round, primaryColor) as List<RoundItemCategoryUiModel>
        val failedItems = getItems(round).filter { it.status?.isFailedStatus() == true }
        return RoundPreparationLambdas(11).invoke(categories, failedItems) as RoundPreparationStatus
    }

    enum class RoundPreparationStatus {
        PENDING,
        IN_PROGRESS,
        COMPLETE
    }

    sealed class SharedEvent {
        data class SharedError(val error: Error) : SharedEvent()
        object ShowIncompleteConfirmation : SharedEvent()
        data class RoundStarted(val roundId: String) : SharedEvent()
        data class GoToDispatcherList(val roundId: String) : SharedEvent()
        data class DisplayCantStartRoundDialog(val date: OffsetDateTime) : SharedEvent()
        object DisplayRoundStartTooLateDialog : SharedEvent()
        data class ShowStartWithoutTransportDocumentsConfirmation(val documents: List<TransportDocumentField>) : SharedEvent()
        data class DisplayTransportDocumentBlockedDialog(val documents: List<TransportDocumentField>) : SharedEvent()
        data class DisplayErrorDialog(val message: String) : SharedEvent()
        object GoToVehicleInfo : SharedEvent()
        object ShowNoPreparedItemsError : SharedEvent()
        object ShowTaskWithoutItemsError : SharedEvent()
        object DisplayDispatcherScanConfirmationDialog : SharedEvent()
        object NavigateBackToMyMission : SharedEvent()
        object DisplayRoundUpdatedDialog : SharedEvent()
        data class ShowRemoveItemConfirmationDialog(
            @JvmField val roundId: String,
            @JvmField val taskId: String,
            @JvmField val item: ParcelItem
        ) : SharedEvent()
        data class ShowRemovePlaceholderConfirmationDialog(@JvmField val placeholderId: String?) : SharedEvent()
        object ShowRemoveItemLoadingDialog : SharedEvent()
        object HideRemoveItemLoadingDialog : SharedEvent()
    }

    companion object {
        private const val DEFAULT_PRIMARY_COLOR = "#00BBD5"

        /** Every item of every stop's parcel, in stop order. */
        @JvmStatic
        fun getItems(round: Round): List<ParcelItem> =
            round.stops.orEmpty().flatMap { it.parcel?.items.orEmpty() }

        /** Items that can be processed at the first stop whose parcel holds them. */
        @JvmStatic
        fun countScannableItems(round: Round): Int = getItems(round).count { item ->
            item.canProcess(round.stops?.firstOrNull { it.parcel?.items?.contains(item) == true })
        }
    }
}
