/*
 * Turns scanned barcodes into crate lookups and exposes the outcome as LiveData for a
 * crate-scanning screen. Barcodes from the embedded scanner's flow go to a suspend lookup on the
 * IO dispatcher. Each lookup result becomes a ScanItemResult, and that result updates the scanned
 * crate and emits a one-shot Event on the main scope. The isLoading and scannedCrate values
 * together drive whether the screen shows a crate or allows another scan. The last successful
 * barcode is written into the SavedStateHandle and read back when the view model is recreated.
 */
package com.fenratro.mobile.feature.crate

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Crate
import com.google.firebase.sessions.CaseDispatchFunction
import com.fenratro.core.usecase.GetCrateByBarcodeUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.combineTwoMutableData
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Scanner behaviour comes from the two injected view models through interface delegation, so their
 * members are called on this class. The init block attaches the scanner to viewModelScope before
 * it starts collecting barcodes.
 */
class CrateScannerViewModel(
    savedStateHandle: SavedStateHandle,
    homeViewModel: HomeViewModel,
    val embeddedScanner: EmbeddedScannerViewModel,
    val scanner: ScannerViewModel,
    private val crateByBarcodeUseCase: GetCrateByBarcodeUseCase,
    private val errorParser: ErrorParser,
    val dateFormatter: DateFormatter,
    val logService: LogService
) : ViewModel(),
    EmbeddedScannerViewModel by embeddedScanner,
    ScannerViewModel by scanner {

    /**
     * Passes through the home view model's dark theme LiveData unchanged.
     */
    val homeState = homeViewModel.darkThemeLiveData

    /**
     * Starts as null and holds the most recently typed barcode.
     */
    val scannedBarcodeFlow = MutableStateFlow<String?>(null)

    /**
     * A barcode typed in the input dialog goes through the same lookup as a scanned one.
     */
    fun onBarcodeEntered(barcode: String) {
        scannedBarcodeFlow.value = barcode
    }

    private companion object {

        private const val SAVED_SCANNED_BARCODE = "scannedBarcode"
        private const val SCANNER_DATA = "scannerData"
    }

    /**
     * The three lookup outcomes the init pipeline acts on: a known crate, an unknown barcode, or a
     * parsed error.
     */
    sealed class ScanItemResult {
        data class Success(val crate: Crate) : ScanItemResult()
        object UnknownBarcode : ScanItemResult()
        data class Failure(val error: Error) : ScanItemResult()
    }

    /**
     * Runs inside flowOn(Dispatchers.IO), so isLoading is updated with postValue and not setValue.
     * The barcode is returned with its result so the collector can store the barcode only on
     * success.
     */
    private suspend fun scanItem(barcode: String): Pair<String, ScanItemResult> {
        val errorParser = this.errorParser

        isLoading.postValue(true)

        val scanItemResult: ScanItemResult =
            when (val result = crateByBarcodeUseCase.findCrateByBarcode(barcode = barcode)) {
                is ResultWrapper.Success -> {
                    val successResult = result.value
                    // barcodes that are not known to the system are reported as unknown
                    if (successResult is GetCrateByBarcodeUseCase.BarcodeSuccess.SuccessBarcodeInSystem) {
                        ScanItemResult.Success(successResult.crate)
                    } else {
                        ScanItemResult.UnknownBarcode
                    }
                }
                is ResultWrapper.Error -> {
                    val parsedError = errorParser.parse(result.error)
                    ScanItemResult.Failure(parsedError)
                }
                is ResultWrapper.Exception -> {
                    val parsedError = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    ScanItemResult.Failure(parsedError)
                }
                else -> ScanItemResult.UnknownBarcode
            }

        isLoading.postValue(false)

        return barcode to scanItemResult
    }

    /**
     * One-shot outcomes for the screen. Each is wrapped in Consumable before it reaches events.
     */
    sealed class Event {
        data class ActionFailure(val error: Error) : Event()
        object BarcodeScanned : Event()
        data class NoHubForTaskAndUser(val error: Error) : Event()
        data class CrateInInvalidState(val error: Error) : Event()
        data class CrateAlreadyScanned(val error: Error) : Event()
        data class CrateScanNotEnabled(val error: Error) : Event()
        object UnknownBarcodeScanned : Event()
        object AddBarcode : Event()
    }

    /**
     * Holds the barcode of the last successful scan. The saved-state provider persists it and init
     * restores it.
     */
    private val scannedBarcode: MutableLiveData<String?> = MutableLiveData()
    private val eventsMediator: MediatorLiveData<Consumable<Event>> = MediatorLiveData<Consumable<Event>>()
    /**
     * Exposes the mediator under its MutableLiveData type, so callers can also set events
     * themselves.
     */
    val events: MutableLiveData<Consumable<Event>> = eventsMediator

    val placeholderItem = NoActionPlaceholderItem(
        iconRes = R.drawable.img_no_crates,
        titleRes = R.string.scan_crate,
        descriptionRes = R.string.scan_crate_info
    )

    val isLoading = MutableLiveData(false)

    val scannedCrate: MutableLiveData<Crate?> = MutableLiveData()

    /**
     * The completion date of the scanned crate's task, or "-" when there is none.
     */
    val crateInfo: LiveData<String> = scannedCrate.map { CaseDispatchFunction(17, this).invoke(it) as String }

    @Suppress("UNCHECKED_CAST")
    val canShowCrate = combineTwoLiveData(scannedCrate as LiveData<Any?>, isLoading as LiveData<Any?>) { scannedItem, isLoading ->
        scannedItem != null && isLoading == false
    }

    @Suppress("UNCHECKED_CAST")
    val canScan: LiveData<Boolean> = combineTwoMutableData(isLoading as MutableLiveData<Any?>, scannedCrate as MutableLiveData<Any?>) { isLoading, scannedItem ->
        isLoading == false && scannedItem == null
    } as LiveData<Boolean>

    /**
     * Emits once when it is first observed. A null from shouldShowSideNavigation is treated as
     * false, so the menu is shown.
     */
    val isProfileMenuVisible = liveData {
        emit(!(homeViewModel.shouldShowSideNavigation() ?: false))
    }

    /**
     * Starts as scan_done and is never changed in this class.
     */
    val statusColor = MutableLiveData(R.color.scan_done)

    init {
        // Only the barcode is restored. scannedCrate starts empty again after the view model is
        // recreated.
        val bundle = savedStateHandle.get<Bundle>(SCANNER_DATA)
        bundle?.let {
            scannedBarcode.value = it.getString(SAVED_SCANNED_BARCODE)
        }
        // The provider reads scannedBarcode each time state is saved, so the latest value is
        // stored and not the value at init.
        savedStateHandle.setSavedStateProvider(SCANNER_DATA) {
            Bundle().apply {
                putString(SAVED_SCANNED_BARCODE, scannedBarcode.value)
            }
        }
        scanner.attachScope(viewModelScope)
        // Null barcode states are dropped. The map and lookup run on IO, while onEach runs in
        // viewModelScope, which is why the handlers below set values directly.
        embeddedScanner.barcodeFlow
            .mapNotNull { state -> state.value }
            .map { barcode -> scanItem(barcode = barcode) }
            .flowOn(Dispatchers.IO)
            .onEach { (barcode, scanItemResult) ->
                when (scanItemResult) {
                    is ScanItemResult.Success -> {
                        scannedCrate.postValue(scanItemResult.crate)
                        scannedBarcode.value = barcode
                        eventsMediator.value = Consumable(Event.BarcodeScanned)
                    }
                    is ScanItemResult.UnknownBarcode -> {
                        eventsMediator.value = Consumable(Event.UnknownBarcodeScanned)
                    }
                    is ScanItemResult.Failure -> {
                        val error = scanItemResult.error
                        // Known error codes map to specific events. For example, a Failure with
                        // code "001-096" becomes CrateAlreadyScanned carrying the error, "001-093"
                        // is reported like an unknown barcode, and any unlisted code becomes
                        // ActionFailure.
                        val event: Event = when (error.code) {
                            "001-035" -> Event.NoHubForTaskAndUser(error)
                            "001-093" -> Event.UnknownBarcodeScanned
                            "001-095" -> Event.CrateInInvalidState(error)
                            "001-096" -> Event.CrateAlreadyScanned(error)
                            "022-020" -> Event.CrateScanNotEnabled(error)
                            else -> Event.ActionFailure(error)
                        }
                        eventsMediator.value = Consumable(event)
                    }
                }
            }.launchIn(viewModelScope)
    }
}
