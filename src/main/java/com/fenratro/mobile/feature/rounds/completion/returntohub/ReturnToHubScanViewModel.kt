/*
 * Drives the return-to-hub scan screen, where each item that must be scanned back in gets control
 * parameter readings captured by manual entry or NFC. The item list, progress values and confirm
 * flag are all derived from three sources: the observed round, its control parameters, and an
 * in-memory map of pending captures. NFC captures are first checked against locally stored
 * tag-to-item associations before they are added to that map. Confirming posts every pending
 * reading in one batch as round-completed events, then flags the shared round view model and asks
 * it to handle navigation.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.ControlParameterEvent
import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.Round
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.RecordControlParameterReadingsUseCase
import com.fenratro.core.usecase.returntohub.GetItemsRequiringReturnToHubScanUseCase
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.controlparameters.capture.CapturedReading
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcMultiScanEvent
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.feature.rounds.completion.returntohub.items.ReturnToHubItemRecyclerItem
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.timeprovider.TimeProviderService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * roundId scopes both observations and is copied into every pending capture and every NFC-built
 * capture result.
 */
class ReturnToHubScanViewModel(
    private val roundId: String,
    private val sharedViewModel: RoundSharedViewModel,
    repository: RoundRepository,
    observeRoundControlParametersUseCase: ObserveRoundControlParametersUseCase,
    private val returnToHubItemsUseCase: GetItemsRequiringReturnToHubScanUseCase,
    private val recordReadingsUseCase: RecordControlParameterReadingsUseCase,
    private val nfcTagAssociationSource: NfcTagAssociationLocalSource,
    private val timeProvider: TimeProviderService,
    private val errorParser: ErrorParser,
    private val logService: LogService,
    platformThemeManager: PlatformThemeManager
) : ViewModel() {

    val themeState = platformThemeManager.primaryColor.asLiveData()

    /**
     * Only Data responses pass, so loading and error responses never reach the list, and equal
     * consecutive rounds do not trigger a rebuild.
     */
    private val round = repository
        .observeRound(roundId)
        .mapNotNull { (it as? StoreReadResponse.Data)?.value }
        .distinctUntilChanged()
        .asLiveData()

    internal val controlParameters = observeRoundControlParametersUseCase(roundId)
        .asLiveData()


    /**
     * In-memory map of pending (unconfirmed) captured readings, keyed by item id.
     * The readings are recorded in one batch when the user confirms.
     */
    private val pendingCaptures = MutableLiveData<Map<String, PendingReturnToHubCapture>>(emptyMap())

    /**
     * Rebuilt from the three sources, so each storeCapture call that replaces pendingCaptures
     * refreshes the rows, values and completion flags shown.
     */
    internal val combinedState: LiveData<List<ReturnToHubItemRecyclerItem>> = combineThreeSources(
        round, controlParameters, pendingCaptures
    ) { round, controlParameters, pendingCaptures ->
        toCombinedState(round, controlParameters, pendingCaptures)
    }

    /**
     * One row per item that must be scanned back at the hub, with one control parameter row per
     * parameter of its type. An item is complete once every parameter has a captured reading.
     */
    private fun toCombinedState(
        round: Round,
        parameters: ControlParameters,
        captures: Map<String, PendingReturnToHubCapture>
    ): List<ReturnToHubItemRecyclerItem> =
        GetItemsRequiringReturnToHubScanUseCase.getScanTargets(round, parameters).map { target ->
            val item = target.item
            // A missing item type is passed on as an empty string, both to the parameter filter
            // and to the range check.
            val type = item.type.orEmpty()
            // Items without a pending entry get an empty reading map, so all of their rows show no
            // value.
            val readings = captures[item.id]?.captured.orEmpty()
            val itemParameters = parameters.filterByRangeName(type).entries
            val rows = itemParameters.map { parameter ->
                val value = readings[parameter.id]?.value
                // Whole numbers drop the decimal part: 12.0 is shown as "12", while 12.5 stays
                // "12.5".
                val valueText = value?.let { if (it % 1.0 == 0.0) it.toInt().toString() else it.toString() }
                // A row is only flagged out of range once it has a value; rows without a reading
                // are never flagged.
                ControlParameterRowUiModel(
                    parameter.id,
                    parameter.name,
                    valueText,
                    true,
                    value != null && parameter.isOutOfRange(type, value),
                    parameter.parameterReading,
                    null
                )
            }
            val status = if (target.deliveryStatus.isFailedStatus()) {
                ReturnToHubItemStatus.Failed
            } else {
                ReturnToHubItemStatus.InDelivery
            }
            // Requires at least one parameter, so an item whose type has no parameters never
            // completes and keeps canConfirm false. With three parameters and two readings, this
            // is false.
            val complete = itemParameters.isNotEmpty() && itemParameters.all { readings.containsKey(it.id) }
            ReturnToHubItemRecyclerItem(
                ReturnToHubItemUiModel(
                    item.id, target.taskId, item.name, item.barcode, item.quantity.toString(),
                    item.type, target.orderNr, status, rows, complete
                )
            )
        }

    /**
     * False for an empty list, so a round with no items to scan can never be confirmed.
     */
    val canConfirm = combinedState.map { items ->
        items.isNotEmpty() && items.all { it.uiModel.isComplete }
    }
    /**
     * This is not the negation of canConfirm: both are false when the list is empty.
     */
    val hasPendingItems = combinedState.map { items ->
        items.isNotEmpty() && items.any { !it.uiModel.isComplete }
    }

    /**
     * Counts complete items over all items, for example "2/5" when two of five items have every
     * reading.
     */
    val statusLabel = combinedState.map { items ->
        "${items.count { it.uiModel.isComplete }}/${items.size}"
    }

    /** The progress bar: captured items out of all items. */
    val capturedCount: LiveData<Int> = combinedState.map { items -> items.count { it.uiModel.isComplete } }
    val itemCount: LiveData<Int> = combinedState.map { it.size }

    /**
     * Starts as Idle, becomes Submitting when confirmation starts, then becomes Done or Error once
     * the batch post returns.
     */
    sealed class SubmitState {
        object Idle : SubmitState()
        object Submitting : SubmitState()
        object Done : SubmitState()
        data class Error(val message: String) : SubmitState()
    }

    private val _submitState = MutableLiveData<SubmitState>(SubmitState.Idle)
    val submitState: LiveData<SubmitState> = _submitState

    /**
     * A new Consumable is posted each time a scanned NFC tag turns out to be bound to a different
     * item; nothing is stored in that case.
     */
    private val _messages = MutableLiveData<Consumable<Unit>>()
    val messages: LiveData<Consumable<Unit>> = _messages

    /**
     * Observer that keeps the combined state and canConfirm active so that
     * their values are always populated regardless of UI lifecycle.
     */
    private val observer = EmptyObserver<Any?>()

    init {
        logService.logDebug(TAG, "init, roundId=$roundId")
        // Mapped LiveData only recompute while observed, so these observers keep
        // combinedState.value and canConfirm.value current for onNfcTagScanned and
        // onConfirmClicked even when no UI is attached.
        combinedState.observeForever(observer)
        canConfirm.observeForever(observer)
    }

    /**
     * Removes the forever observers so the sources stop holding this view model's observer once it
     * is cleared.
     */
    override fun onCleared() {
        combinedState.removeObserver(observer)
        canConfirm.removeObserver(observer)
    }

    /**
     * Turns a thrown exception into ResultWrapper.Exception; a normal return becomes
     * Success(Unit).
     */
    private suspend fun invokeRecord(readings: List<ControlParameterReadingRequest>): ResultWrapper<Unit> =
        try {
            recordReadingsUseCase.postReadings(readings)
            ResultWrapper.Success(Unit)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }

    /**
     * Stores a capture result in the pending map without recording to remote.
     */
    private fun storeCapture(result: CaptureControlParameterResult) {
        val itemId = result.id
        // Works on a copy of the current map: a second capture for the same item and parameter
        // replaces the first, and other items are left as they were.
        val existing = pendingCaptures.value.orEmpty()
        val pendingItem = existing[itemId] ?: PendingReturnToHubCapture(
            itemId = itemId,
            roundId = roundId,
            captured = emptyMap()
        )
        val updatedPending = existing + (itemId to pendingItem.copy(
            captured = pendingItem.captured + (result.cpId to CapturedReading(
                value = result.value,
                capturedAt = result.capturedAt,
                readingMethod = result.readingMethod
            ))
        ))
        // Setting value must happen on the main thread; the NFC paths call this from
        // viewModelScope, which dispatches on the main thread.
        pendingCaptures.value = updatedPending
    }

    fun onCaptureStarted() {
        logService.logDebug(TAG, "onCaptureStarted")
    }

    fun onCaptureResult(result: CaptureControlParameterResult) {
        logService.logDebug(TAG, "onCaptureResult id=${result.id}, cpId=${result.cpId}, value=${result.value}")

        // Manual captures without a tag skip the association lookup and are stored at once.
        val nfcTagId = result.nfcTagId
        if (nfcTagId == null) {
            storeCapture(result)
            return
        }

        viewModelScope.launch {
            // A tag with no stored association is accepted. A tag bound to a different item is
            // rejected, but a tag bound to the same item is accepted even if its cpId differs.
            val existing = nfcTagAssociationSource.findByTagId(nfcTagId)
            if (existing != null && existing.itemId != result.id) {
                logService.logWarning(TAG, "Wrong NFC tag: scanned=$nfcTagId bound to ${existing.itemId}, expected ${result.id}", null)
                _messages.value = Consumable(Unit)
                return@launch
            }
            storeCapture(result)
        }
    }

    fun onNfcTagScanned(event: ControlParameterNfcMultiScanEvent) {
        viewModelScope.launch {
            // Silently ignores tags with no association, tags bound to another parameter, and
            // items not in the current list.
            val association = nfcTagAssociationSource.findByTagId(event.nfcTagId)
                ?: return@launch
            if (association.cpId != event.cpId) return@launch

            // Reads the cached list, which the forever observer from init keeps current.
            val items = combinedState.value.orEmpty()
            if (items.none { it.uiModel.itemId == association.itemId }) return@launch

            logService.logDebug(TAG, "onNfcTagScanned matched: tag=${event.nfcTagId} item=${association.itemId} cp=${association.cpId}")
            // Goes back through onCaptureResult, whose own lookup finds the same association with
            // a matching item id, so the reading is stored. The capture time is the current
            // instant as a string.
            onCaptureResult(
                CaptureControlParameterResult(
                    id = association.itemId,
                    cpId = association.cpId,
                    value = event.value,
                    capturedAt = timeProvider.now().toInstant().toString(),
                    roundId = roundId,
                    taskId = association.taskId,
                    readingMethod = CaptureMode.NFC,
                    nfcTagId = event.nfcTagId
                )
            )
        }
    }

    fun onConfirmClicked() {
        val canDoConfirmation = canConfirm.value
        val pendingCount = pendingCaptures.value?.size ?: 0
        logService.logDebug(TAG, "onConfirmAndProceedClicked, canConfirm=$canDoConfirmation, pendingCount=$pendingCount")
        // Submits only when every listed item is complete; a null or false canConfirm returns
        // without changing submit state.
        if (canDoConfirmation != true) return
        val pending = pendingCaptures.value.orEmpty()
        if (pending.isEmpty()) return

        // Flattens into one request per captured reading: two items with three and two readings
        // give five requests, each stamped with its capture time rather than the submit time.
        val readings = pending.values.flatMap { item ->
            item.captured.map { (cpId, value) ->
                ControlParameterReadingRequest(
                    controlParameterId = cpId,
                    entityType = "item",
                    entityId = item.itemId,
                    value = value.value,
                    readingMethod = value.readingMethod,
                    event = ControlParameterEvent.ROUND_COMPLETED,
                    timestamp = value.capturedAt
                )
            }
        }
        logService.logDebug(TAG, "submit start, readingsCount=${readings.size}")
        // Set synchronously before the coroutine starts, so observers see Submitting before the
        // network call begins.
        _submitState.value = SubmitState.Submitting
        viewModelScope.launch {
            when (val result = invokeRecord(readings)) {
                is ResultWrapper.Success<*> -> {
                    logService.logDebug(TAG, "submit SUCCESS — marking completed and re-entering completion path")
                    // The completed flag is set first, so it is already true when
                    // handleNavigationOnComplete runs; pending captures are kept.
                    sharedViewModel.returnToHubCompleted = true
                    sharedViewModel.handleNavigationOnComplete()
                    _submitState.value = SubmitState.Done
                }
                is ResultWrapper.Error -> {
                    val message = errorParser.parse(result.error).message
                    logService.logWarning(TAG, "submit ERROR: $message", null)
                    _submitState.value = SubmitState.Error(message)
                }
                is ResultWrapper.Exception -> {
                    // Exceptions are converted through the parser's generic error mapping, so the
                    // error state still carries a readable message.
                    val parsed = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }.message
                    logService.logWarning(TAG, "submit EXCEPTION: $parsed", result.exception)
                    _submitState.value = SubmitState.Error(parsed)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ReturnToHubScanViewModel"
    }

}
