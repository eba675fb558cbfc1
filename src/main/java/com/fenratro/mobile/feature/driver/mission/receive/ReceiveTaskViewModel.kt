/*
 * Drives a screen where a driver receives a round and scans parcel items to transfer them into a
 * round. Construction fetches the received round for driverId, and until one arrives each scanned
 * barcode replaces driverId and fetches again. After that, onBarcodeReceived fills selectedParcel,
 * barcodeInput and items, and the derived LiveData fields recompute titles, counts and button
 * states from them. onItemScanClicked either asks the UI to scan more or, once every pending item
 * is scanned, assigns the parcel to roundId, to a round created earlier, or to a new one from the
 * optimiser. It then clears the scan state and refreshes rounds, with results and failures
 * reaching the UI as Event values in events.
 */
package com.fenratro.mobile.feature.driver.mission.receive

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.OneOfOptimizeResponseOrRoundDto
import com.fenratro.core.model.FetchedRound
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.RoundStep
import com.fenratro.core.usecase.optimizer.AssignTaskToRoundUseCase
import com.fenratro.core.usecase.optimizer.AssignTaskToRoundUseCase.AssignTaskResult
import com.fenratro.core.usecase.optimizer.CreateRoundOptimiserUseCase
import com.fenratro.core.usecase.round.GetReceivedRoundUseCase
import com.fenratro.core.usecase.round.RefreshRoundsUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.dashboard.DashboardCombiner2
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.combineTwoMutableData

import kotlinx.coroutines.launch

/**
 * driverId is a var because onBarcodeReceived overwrites it before a round is received. A null
 * roundId makes a transfer go to a round created through the optimiser instead of a fixed one.
 */
class ReceiveTaskViewModel(
    private var driverId: String,
    private val roundId: String?,
    private val getReceivedRoundUseCase: GetReceivedRoundUseCase,
    private val createRoundOptimiserUseCase: CreateRoundOptimiserUseCase,
    private val assignTaskToRoundUseCase: AssignTaskToRoundUseCase,
    private val refreshRoundsUseCase: RefreshRoundsUseCase,
    manager: PlatformThemeManager,
    private val errorParser: ErrorParser,
    internal val logService: LogService
) : ViewModel() {

    val barColorTheme = manager.primaryColor.asLiveData()

    /**
     * Holds the id of a round created by createAndAssignRound, so later transfers reuse it instead
     * of creating another round.
     */
    private val createdRoundId: MutableLiveData<String> = MutableLiveData()
    val receivedRound: MutableLiveData<FetchedRound> = MutableLiveData()
    /**
     * Maps to null when the round has no driver.
     */
    val receivedRoundSummary = receivedRound.map { round ->
        round.driver?.fullName
    }

    private val selectedParcel: MutableLiveData<Parcel?> = MutableLiveData(null)
    val barcodeInput: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * True only when both a parcel is selected and a round is received.
     */
    val scanReadiness = selectedParcel.combineTwoLiveData(
        receivedRound
    ) { parcel, round ->
        parcel != null && round != null
    }

    /**
     * A non-blank barcode picks the first string resource. Null or blank picks the start variant.
     */
    val barcodeDisplay = barcodeInput.map { barcode ->
        if (!barcode.isNullOrBlank())
            R.string.mission_item_sacn
        else
            R.string.mission_item_sacn_start
    }

    /**
     * Items scanned for the selected parcel, each added at most once.
     */
    val items: MutableLiveData<List<ParcelItem>> = MutableLiveData(listOf())
    val itemCount = items.map { itemList ->
        itemList.size
    }
    /**
     * A parcel with sequence 3 and taskId T9 gives "#3 T9". With no parcel it shows the
     * placeholder.
     */
    val parcelTitle = selectedParcel.map { parcel ->
        if (parcel == null) "- -" else "#${parcel.sequence} ${parcel.taskId}"
    }
    val pendingItemCount = items.map { itemList -> itemList.countPendingItems() }

    /**
     * With 3 scanned items, 3 pending items in the parcel and no fixed roundId, this is true. A
     * null parcel gives a null total and so false.
     */
    val canSubmit = items.combineTwoMutableData(selectedParcel) { scannedItems, parcel ->
        val parcelTotal = parcel?.items?.countPendingItems()
        scannedItems != null &&
                scannedItems.isNotEmpty() &&
                parcelTotal != null &&
                scannedItems.size == parcelTotal &&
                this.roundId == null
    }

    /** Details of the selected parcel (the merged lambda's variant 1). */
    val deliveryDetails = selectedParcel.combineTwoLiveData(receivedRound) { parcel, round ->
        DashboardCombiner2(1)(parcel, round) as DeliveryDetailsUiModel
    }

    /** Text of the scan button: transfer once every pending item is scanned, else scan. */
    val submitTextRes = items.combineTwoLiveData(selectedParcel) { scannedItems, parcel ->
        DashboardCombiner2(this)(scannedItems, parcel) as Int
    }

    /**
     * Derived from selectedParcel, so it turns true again after a successful transfer clears it.
     */
    val noParcelSelected = selectedParcel.map { parcel -> parcel == null }

    /**
     * Null when no parcel is selected.
     */
    val totalItemCount = selectedParcel.map { parcel -> parcel?.items?.countPendingItems() }

    /** The item of the last scanned barcode. */
    val scannedItem = barcodeInput.map { barcode ->
        selectedParcel.value?.items?.firstOrNull { it.barcode == barcode }?.let { item ->
            ItemUiModel(item.name.orEmpty(), item.quantity.toString(), item.barcode.orEmpty())
        }
    }


    /**
     * Each emission wraps a new Consumable.
     */
    internal val events = MutableLiveData<Consumable<Event>>()

    /**
     * Starts true because init begins a fetch immediately.
     */
    val isLoading = MutableLiveData(true)

    init {
        fetchReceivedRound()
    }

    /**
     * The pending count ignores MISSING and DELIVERED items. The transfer path needs a non-empty
     * list whose size equals that count, and otherwise the UI is asked to scan.
     */
    fun onItemScanClicked() {
        logService.logUserAction(TAG, "onItemScanClicked")
        val pendingCount = selectedParcel.value?.items?.countPendingItems()

        if (items.value?.size == pendingCount && items.value?.isNotEmpty() == true) {
            when (roundId) {
                null -> {
                    // Reuses a round from an earlier createAndAssignRound, so a retry after a
                    // failed assign does not create a second round.
                    if (createdRoundId.value != null) {
                        assignToRound(createdRoundId.value ?: return, true)
                    } else {
                        createAndAssignRound()
                    }
                    return
                }
                else -> assignToRound(roundId, true)
            }
        } else {
            events.value = Consumable(Event.ScanItem)
        }
    }

    /**
     * Until a round is received, a barcode is taken as the code of the round to receive. Then a
     * barcode of an item of the received round selects that item's parcel and adds the item
     * once; scanning an item of another parcel switches to it and starts its list again. Any
     * other barcode is not recognized.
     */
    fun onBarcodeReceived(barcode: String) {
        logService.logUserAction(TAG, "onBarcodeReceived")
        // No round yet means the barcode is used as the driver id for a new fetch.
        if (receivedRound.value == null) {
            driverId = barcode
            fetchReceivedRound()
            return
        }
        // Searches only RoundStep stops. When several parcels hold the barcode, the first in stop
        // order wins, and the match ignores item status.
        val parcel = receivedRound.value?.stops.orEmpty()
            .filterIsInstance<RoundStep>()
            .mapNotNull { it.parcel }
            .firstOrNull { parcel -> parcel.items.any { it.barcode == barcode } }
        if (parcel == null) {
            events.value = Consumable(Event.BarcodeNotRecognized)
            return
        }
        // Keeps the scanned list only when the same parcel stays selected. For example, a list [A]
        // becomes [A, B] on scanning B, but [C] on scanning C from another parcel.
        val scanned = if (selectedParcel.value?.id == parcel.id) items.value.orEmpty() else emptyList()
        selectedParcel.value = parcel
        barcodeInput.value = barcode
        // Cannot fail, because the parcel was found by this same predicate.
        val item = parcel.items.first { it.barcode == barcode }
        // Scanning the same item twice leaves the list unchanged.
        items.value = if (scanned.any { it.id == item.id }) scanned else scanned + item
    }

    fun assignToRound(roundId: String, withDeliveryOption: Boolean) {
        isLoading.value = true
        // The assign is launched only when a parcel is selected.
        selectedParcel.value?.id?.let { parcelId ->
            viewModelScope.launch {
                when (val result = assignTaskToRoundUseCase.assignTask(roundId, parcelId, withDeliveryOption)) {
                    is ResultWrapper.Success<AssignTaskResult?> -> {
                        isLoading.value = false
                        val assignResult = result.value
                        // A null result or a blank errorMessage counts as success.
                        if (assignResult == null || assignResult.errorMessage.isBlank()) {
                            // Clearing these resets the parcel title, counts and canSubmit for the
                            // next parcel.
                            this@ReceiveTaskViewModel.items.value = emptyList()
                            selectedParcel.value = null
                            barcodeInput.value = null
                            events.value =
                                Consumable(Event.SuccessfulTransfer)
                            // Loading is shown again while refreshData runs, and refreshData
                            // clears it in every branch.
                            isLoading.value = true
                            viewModelScope.launch {
                                refreshData()
                            }
                        } else {
                            val errorMessage = assignResult.errorMessage
                            // Both dialogs carry the target round id, so the UI knows which round
                            // the message refers to.
                            if (assignResult.isCustomError) {
                                events.value = Consumable(Event.DisplayCustomErrorDialog(roundId, errorMessage))
                            } else {
                                events.value = Consumable(Event.DisplayEnforceRequestDialog(roundId, errorMessage))
                            }
                        }
                    }
                    is ResultWrapper.Error -> {
                        isLoading.postValue(false)
                        events.value = Consumable(
                            Event.ShowError(
                                errorParser.parse(
                                    result.error
                                )
                            )
                        )
                    }
                    is ResultWrapper.Exception -> {
                        isLoading.postValue(false)
                        events.value = Consumable(
                            Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                        )
                    }
                }
            }
        }
    }

    private fun fetchReceivedRound() {
        viewModelScope.launch {
            // Uses the current driverId, which onBarcodeReceived may have replaced.
            when (val result = getReceivedRoundUseCase.getReceivedRound(driverId)) {
                is ResultWrapper.Success<FetchedRound> -> {
                    isLoading.postValue(false)
                    // Setting the round enables barcode lookup in onBarcodeReceived and feeds
                    // receivedRoundSummary, scanReadiness and deliveryDetails.
                    receivedRound.value = result.value
                }
                is ResultWrapper.Error -> {
                    isLoading.postValue(false)
                    events.value = Consumable(
                        Event.ShowError(
                            errorParser.parse(
                                result.error
                            )
                        )
                    )
                }
                is ResultWrapper.Exception -> {
                    isLoading.postValue(false)
                    events.value = Consumable(
                        Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                    )
                }
            }
        }
    }

    private fun createAndAssignRound() {
        isLoading.value = true
        viewModelScope.launch {
            // The optimisation is requested for driverId and its response is expected to carry the
            // new round.
            when (val result = createRoundOptimiserUseCase.createOptimisation(driverId)) {
                is ResultWrapper.Success<*> -> {
                    isLoading.postValue(false)
                    val roundId = (result.value as OneOfOptimizeResponseOrRoundDto.OptimizeResponse).value.round?.id
                    // With no round id in the response, loading stops and no assignment follows.
                    if (roundId != null) {
                        // Stored before assigning so onItemScanClicked reuses it on later clicks.
                        createdRoundId.value = roundId
                        assignToRound(roundId, true)
                    }
                }
                is ResultWrapper.Error -> {
                    isLoading.postValue(false)
                    events.value = Consumable(
                        Event.ShowError(
                            errorParser.parse(
                                result.error
                            )
                        )
                    )
                }
                is ResultWrapper.Exception -> {
                    isLoading.postValue(false)
                    events.value = Consumable(
                        Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                    )
                }
            }
        }
    }

    private suspend fun refreshData() {
        // Calls the use case through its invoke operator. Every branch clears loading, and only
        // failures emit an error event.
        when (val refreshDataResult = refreshRoundsUseCase()) {
            is ResultWrapper.Success<*> -> isLoading.postValue(false)
            is ResultWrapper.Error -> {
                isLoading.postValue(false)
                events.value = Consumable(
                    Event.ShowError(
                        errorParser.parse(
                            refreshDataResult.error
                        )
                    )
                )
            }
            is ResultWrapper.Exception -> {
                isLoading.postValue(false)
                events.value = Consumable(
                    Event.ShowError(
                        with(errorParser as ErrorParserImpl) { refreshDataResult.exception.toGenericError() }
                    )
                )
            }
        }
    }

    /**
     * Counts items not MISSING and not DELIVERED. Five items with one MISSING and one DELIVERED
     * give 3.
     */
    private fun List<ParcelItem>.countPendingItems() =
        this.filterNot { it.status == DeliveryStatus.MISSING || it.status == DeliveryStatus.DELIVERED }.size

    /**
     * title is a string resource id, not display text.
     */
    data class DeliveryDetailsUiModel(
        val client: String,
        val contact: String?,
        val addressProvided: String,
        val addressUnderstood: String,
        @StringRes val title: Int
    )

    /**
     * Quantity is already converted to text for display.
     */
    data class ItemUiModel(
        val name: String,
        val quantity: String,
        val barcode: String
    )

    /**
     * One-shot messages from this view model to the screen.
     */
    sealed class Event {
        object ScanItem : Event()
        object SuccessfulTransfer : Event()
        object BarcodeNotRecognized : Event()
        /**
         * Emitted when the assign result is flagged as a custom error.
         */
        data class DisplayCustomErrorDialog(val targetRoundId: String, val message: String) : Event()
        /**
         * Emitted for a non-blank assign error that is not flagged custom.
         */
        data class DisplayEnforceRequestDialog(val targetRoundId: String, val message: String) : Event()
        data class ShowError(val error: Error) : Event()
    }

    companion object {
        /**
         * Tag passed to every logUserAction call in this class.
         */
        private const val TAG = "ReceiveTaskViewModel"
    }
}
