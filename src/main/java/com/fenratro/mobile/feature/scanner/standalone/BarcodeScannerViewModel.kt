/*
 * The view model for the standalone scanner screen implements ScannerViewModel by delegating to
 * the injected scannerViewModel, and hands it viewModelScope on creation. Scan results are written
 * into scannedBarcodeState, and two LiveData streams are derived from it: a yes/no flag and a
 * filtered, logged stream of barcodes. The theme colour and a loading flag gated on defaultValue
 * are exposed alongside. The fragment receives events wrapped in Consumable.
 */
package com.fenratro.mobile.feature.scanner.standalone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class BarcodeScannerViewModel(
    val scannerViewModel: ScannerViewModel,
    manager: PlatformThemeManager,
    internal val crashReportService: CrashReportService,
    val defaultValue: String?,
    val showHint: Boolean,
    val logService: LogService,
) : ViewModel(), ScannerViewModel by scannerViewModel {

    sealed class Event {
        object AddBarcode : Event()
    }

    /**
     * A null state means nothing has been scanned; the flow starts there.
     */
    val scannedBarcodeState: MutableStateFlow<ScannedBarcode?> =
        MutableStateFlow<ScannedBarcode?>(null)

    /**
     * This is true only when the state holds a barcode whose value is non-null. A null state or a
     * barcode with a null value both give false.
     */
    val hasScannedBarcode: LiveData<Boolean> = scannedBarcodeState.map { it?.value != null }
        .asLiveData()

    /**
     * Null states and barcodes with null values are dropped. Each survivor is logged to the crash
     * report before the distinct step. Scans with values A, A, B therefore log three times but
     * emit only A and B.
     */
    val scannedBarcodes: LiveData<ScannedBarcode> =
        scannedBarcodeState.filterNotNull()
            .filter { it.value != null }
            .onEach {
                when (it) {
                    is ScannedBarcode.Barcode -> {
                        crashReportService.log("scanned barcode: ${it.value}, value: ${it.content}")
                    }
                    is ScannedBarcode.SimpleBarcode -> {
                        crashReportService.log("scanned barcode: ${it.value}, type: ${it.label}")
                    }
                }
            }
            .distinctUntilChangedBy { barcode: ScannedBarcode -> barcode.value }
            .asLiveData()

    val theme: LiveData<String> = manager.primaryColor.asLiveData()

    /**
     * This is true only while loading and when a defaultValue was given. With loading true but
     * defaultValue null, it stays false.
     */
    val resultLiveData = scannerViewModel.observeLoading().map {
        val isStartedLoading = defaultValue != null
        it && isStartedLoading
    }

    private val mutableEvents = MutableLiveData<Consumable<BarcodeScannerViewModel.Event>>()
    /**
     * The same MutableLiveData instance is exposed, so callers can post to it as well.
     */
    val events: MutableLiveData<Consumable<BarcodeScannerViewModel.Event>> = mutableEvents

    init {
        // This runs at construction, so the delegate has the scope before any caller uses it.
        scannerViewModel.attachScope(viewModelScope)
    }
}
