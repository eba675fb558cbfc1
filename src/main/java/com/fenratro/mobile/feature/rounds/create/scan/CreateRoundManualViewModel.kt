/*
 * Runs the manual round-creation screen. Each barcode from the embedded scanner's barcodeFlow is
 * looked up on the IO dispatcher, and a found parcel is added to mainViewModel's task list. A
 * repeat match on the same taskId adds the code to that task instead of adding a new row.
 * combinedState, mappedState and canCreate derive display state from that list and the creation
 * flags. Creating goes through createRound and then createNewRoundWithTasks, and each can stop to
 * emit a confirmation event that is answered by calling again with force set. Results and errors
 * reach the view only as one-shot Consumable values on events.
 */
package com.fenratro.mobile.feature.rounds.create.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Parcel
import com.fenratro.core.usecase.optimizer.CreateRoundFromTasksUseCase
import com.fenratro.core.usecase.parcel.GetParcelByBarcodeUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel
import com.fenratro.mobile.feature.rounds.create.RoundTaskInPrepItem
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

import java.time.OffsetDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Members of ScannerViewModel and EmbeddedScannerViewModel are forwarded by interface delegation
 * to the two instances passed in, so callers of this view model reach the scanners directly.
 */
class CreateRoundManualViewModel(
    internal val mainViewModel: CreateRoundMainViewModel,
    val scannerViewModel: ScannerViewModel,
    val embeddedScannerViewModel: EmbeddedScannerViewModel,
    private val getParcelByBarcodeUseCase: GetParcelByBarcodeUseCase,
    private val createRoundFromTasksUseCase: CreateRoundFromTasksUseCase,
    private val errorParser: ErrorParser,
    private val analyticsService: AnalyticsService,
    val logService: LogService,
) : ViewModel(), ScannerViewModel by scannerViewModel,
    EmbeddedScannerViewModel by embeddedScannerViewModel {

    private val loadingData = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = loadingData

    /**
     * The description is picked once, when the view model is built, from the scanner status at
     * that moment. A later status change does not update it, and a null status falls to the else
     * branch.
     */
    val placeholderItem = NoActionPlaceholderItem(
        R.drawable.img_create_round,
        R.string.create_round_placeholder_title,
        if (scannerViewModel.observeScannerStatus().value == EScannerType.C71) {
            R.string.rf_id_create_round
        } else {
            R.string.create_round_placeholder_description
        }
    )
    val mainTasks = mainViewModel.taskFlowLiveData
    @JvmField internal val creatingRound = MutableLiveData(false)
    internal val creatingRoundLive: LiveData<Boolean> = creatingRound

    /**
     * One row per task, in the order of the round being built, counting each distinct scanned
     * code once. While creatingRoundLive is true the rows are in edit (reorder) mode and not
     * interactive.
     */
    internal val combinedState = combineThreeSources(
        mainViewModel.tasks,
        mainTasks,
        creatingRoundLive
    ) { tasks, primaryColor, isInEditMode ->
        tasks.map { task ->
            CreateRoundTaskItemUiModel(
                primaryColor,
                task.parcel,
                task.parcel.items.size,
                task.scannedCodes.toSet().count(),
                !isInEditMode,
                isInEditMode
            )
        }
    }
    /**
     * True while there are no task rows, which includes an empty task list.
     */
    val mappedState: LiveData<Boolean> =
        combinedState.map { it.isEmpty() }

    internal val creationInProgress = MutableLiveData(false)

    /**
     * True only with at least one row and no creation running. A null from either source, before
     * it first emits, gives false. For example, two rows with creationInProgress false gives true.
     */
    val canCreate = combineTwoLiveData(
        combinedState,
        creationInProgress
    ) { tasks, creation -> tasks?.isNotEmpty() == true && creation == false }

    /**
     * Starts as null and is set by onBarcodeEntered to a ManualInputBarcode wrapping the typed
     * code.
     */
    val lastScan = MutableStateFlow<BarcodeResult?>(null)

    /**
     * MediatorLiveData only observes its sources while it has active observers. So scanFlow
     * notifications become BarcodeScanned events only while events is being observed.
     */
    private val eventsData = MediatorLiveData<Consumable<Event>>().apply {
        addSource(embeddedScannerViewModel.scanFlow.asLiveData()) {
            value = Consumable(Event.BarcodeScanned)
        }
    }
    val events: MutableLiveData<Consumable<Event>> = eventsData

    val titleResId = R.string.create_round

    init {
        // Hands viewModelScope to the scanner so that scanner's work can share this view model's
        // lifetime.
        scannerViewModel.attachScope(viewModelScope)
        // Null barcode values are dropped. scanItem runs upstream of flowOn on the IO dispatcher,
        // while onEach runs in viewModelScope's context, and setValue is called from there. The
        // collection is cancelled when the view model is cleared.
        embeddedScannerViewModel.barcodeFlow
            .mapNotNull { it.value }
            .map { barcode -> scanItem(barcode) }
            .flowOn(Dispatchers.IO)
            .onEach { (barcode, scanItemResult) ->
                when (scanItemResult) {
                    is ScanItemResult.Success -> {
                        val parcel = scanItemResult.parcel

                        (mainViewModel.mutableTasks.value ?: emptyList()).let { item ->
                            val updatedList = item.toMutableList()
                            // todo: find better way than iterating the list twice
                            val existingTask = updatedList.find { task ->
                                task.parcel.taskId == parcel.taskId
                            }
                            // The updated task is put back at the same index, so the row order is
                            // kept. Codes are appended even when they repeat: scanning A, B and A
                            // for one task stores [A, B, A], and the row counts 2 codes.
                            if (existingTask != null) {
                                val position = updatedList.indexOf(existingTask)
                                val scannedCodes = existingTask.scannedCodes.toMutableList()
                                scannedCodes.add(barcode)
                                val newItem =
                                    RoundTaskInPrepItem(existingTask.parcel, scannedCodes)
                                updatedList.removeAt(position)
                                updatedList.add(position, newItem)
                            } else {
                                // A parcel whose taskId is not in the list yet becomes a new task
                                // at the end.
                                updatedList.add(
                                    RoundTaskInPrepItem(
                                        parcel = parcel,
                                        scannedCodes = listOf(barcode)
                                    )
                                )
                            }
                            // The list is replaced as a whole instead of being changed in place,
                            // so LiveData observers of mutableTasks get the new value.
                            mainViewModel.mutableTasks.value = updatedList
                        }
                        loadingData.postValue(false)
                    }
                    // An unknown barcode or a failed lookup leaves the task list and the loading
                    // flag unchanged.
                    ScanItemResult.UnknownBarcode -> {
                        eventsData.setValue(Consumable(Event.UnknownBarcodeScanned))
                    }
                    is ScanItemResult.Failure -> {
                        eventsData.setValue(Consumable(Event.ActionFailure(scanItemResult.error)))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Turns the lookup result into one of three outcomes and returns it paired with the barcode,
     * so the collector knows which code to record. The UnknownBarcode start value stays only if
     * the result matches none of the branches.
     */
    private suspend fun scanItem(barcode: String): Pair<String, ScanItemResult> {
        val result = getParcelByBarcodeUseCase(barcode)
        var scanItemResult: ScanItemResult = ScanItemResult.UnknownBarcode
        when (result) {
            is ResultWrapper.Success<GetParcelByBarcodeUseCase.BarcodeSuccess> -> {
                scanItemResult = when (val value = result.value) {
                    is GetParcelByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeInSystem -> {
                        ScanItemResult.Success(value.parcel)
                    }
                    GetParcelByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeNotInSystem -> {
                        ScanItemResult.UnknownBarcode
                    }
                }
            }
            is ResultWrapper.Error -> {
                scanItemResult = ScanItemResult.Failure(errorParser.parse(result.error))
            }
            is ResultWrapper.Exception -> {
                // errorParser must be an ErrorParserImpl here to get toGenericError; otherwise the
                // cast throws ClassCastException.
                scanItemResult = ScanItemResult.Failure(
                    with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                )
            }
        }
        return barcode to scanItemResult
    }

    /**
     * Task ids are the parcel ids in the current list order. When mainViewModel.tasks has no
     * value, nothing is launched.
     */
    internal fun createNewRoundWithTasks(force: Boolean) {
        val tasksToCreate = mainViewModel.tasks.value?.map {
            it.parcel.id
        }
        tasksToCreate?.let { tasksId ->
            viewModelScope.launch {
                // ids of the parcel items whose barcode has not been scanned yet
                val missing = combinedState.value?.asSequence()
                    ?.filter { it.total - it.confirmed > 0 }
                    ?.map { item -> mainViewModel.tasks.value?.find { it.parcel.id == item.parcel.id } }
                    ?.toList()
                    ?.flatMap { task ->
                        val parcel = task?.parcel
                        if (task != null && parcel != null) {
                            parcel.items.filter { it.barcode !in task.scannedCodes }.map { it.id }
                        } else {
                            emptyList()
                        }
                    }
                // Without force, any missing item stops creation and asks for confirmation.
                // onForceCreateRoundClicked comes back with force set, and the same missing ids
                // are sent along.
                if (missing.isNullOrEmpty().not() && !force) {
                    eventsData.setValue(Consumable(Event.DisplayConfirmationDialog))
                    return@launch
                }
                // Setting this true turns canCreate false while the request runs. Each result
                // branch below falls through to the reset after the when.
                creationInProgress.setValue(true)
                // A null missing list, when combinedState has no value yet, is sent as an empty
                // list.
                when (val result = createRoundFromTasksUseCase.createRound(ArrayList(tasksId), missing.orEmpty())) {
                    is ResultWrapper.Success<Boolean> -> {
                        // A success carrying false means the round was not created, so the failure
                        // dialog is shown instead of closing.
                        if (result.value) {
                            analyticsService.logEvent(
                                CreateRoundManualViewModel::class.java.simpleName,
                                "round_created",
                                "numberOfTasks",
                                tasksId.size.toString()
                            )
                            eventsData.setValue(Consumable(Event.Close))
                        } else {
                            eventsData.setValue(Consumable(Event.DisplayCreateRoundFailedDialog))
                        }
                    }
                    is ResultWrapper.Error -> {
                        eventsData.setValue(Consumable(Event.ActionFailure(errorParser.parse(result.error))))
                    }
                    is ResultWrapper.Exception -> {
                        eventsData.setValue(
                            Consumable(
                                Event.ActionFailure(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
                            )
                        )
                    }
                }
                creationInProgress.setValue(false)
            }
        }
    }

    /**
     * A typed-in barcode goes through the same processing as a scanned one.
     */
    fun onBarcodeEntered(barcode: String) {
        logService.logUserAction("CreateRoundManualViewModel", "onBarcodeEntered")
        lastScan.value = BarcodeResult.ManualInputBarcode(barcode)
    }

    /**
     * Confirmed from the incomplete-round dialog: the round is created with the missing items.
     */
    fun onForceCreateRoundClicked() {
        logService.logUserAction("CreateRoundManualViewModel", "onForceCreateRoundClicked")
        createNewRoundWithTasks(true)
    }

    /**
     * Moves the task dragged from position from to position to; positions outside the list are
     * ignored.
     */
    fun onTaskSwapped(from: Int, to: Int) {
        val tasks = mainViewModel.tasks.value.orEmpty().toMutableList()
        if (from !in tasks.indices || to !in tasks.indices) return
        // Removing first and then inserting at to moves the item rather than swapping it: [A, B,
        // C] with from 0 and to 2 gives [B, C, A].
        tasks.add(to, tasks.removeAt(from))
        mainViewModel.mutableTasks.value = tasks
    }

    fun createRound(force: Boolean) {
        // A task counts as past its window only when its time window and its stop are both present
        // and stop is before now.
        val hasTasksPastTimeWindow = mainViewModel.tasks.value?.any {
            it.parcel.timeWindow?.stop?.isBefore(OffsetDateTime.now()) == true
        } == true
        if (hasTasksPastTimeWindow && !force) {
            // This branch runs only when force is false, so forceCreate is always false here. A
            // forced call skips this check and also the missing-items check in
            // createNewRoundWithTasks.
            eventsData.setValue(Consumable(Event.HasTasksPastTimeWindow(force)))
        } else {
            createNewRoundWithTasks(force)
        }
    }

    /**
     * One-shot signals to the view. Each is wrapped in Consumable when it is posted to events.
     */
    sealed class Event {
        object Cleared : Event()
        object BarcodeScanned : Event()
        object Close : Event()
        object AddBarcode : Event()
        object DisplayConfirmationDialog : Event()
        data class HasTasksPastTimeWindow(val forceCreate: Boolean) : Event()
        data class ActionFailure(val error: Error) : Event()
        object UnknownBarcodeScanned : Event()
        object DisplayCreateRoundFailedDialog : Event()
    }

    /**
     * Outcome of looking up one barcode: a parcel found, a barcode the system does not know, or an
     * error already parsed for display.
     */
    sealed class ScanItemResult {
        data class Success(val parcel: Parcel) : ScanItemResult()
        object UnknownBarcode : ScanItemResult()
        data class Failure(val error: Error) : ScanItemResult()
    }
}
