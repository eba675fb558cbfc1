/*
 * Turns incoming scan results into barcode state and one-shot events, then exposes them to callers
 * as debounced flows and LiveData. processBarcodes collects a BarcodeResult flow in the caller's
 * scope and maps each accepted result to a ScannedBarcode. It writes that barcode to barcodeState
 * first and then, wrapped in a new Consumable, to barcodeEvents. Every public stream reads from
 * one of these two state flows, after a 350 ms debounce.
 */
package com.fenratro.mobile.feature.scanner.embedded

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.shared.Consumable
import com.fenratro.scannercommon.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class EmbeddedScannerViewModelImpl : EmbeddedScannerViewModel {

    /**
     * Starts as null so collectors see nothing until the first scan arrives.
     */
    private val barcodeEvents = MutableStateFlow<Consumable<ScannedBarcode>?>(value = null)
    /**
     * debounce keeps only the latest value once 350 ms pass without a newer one: events at 0 ms
     * and 200 ms yield just the second, at 550 ms.
     */
    override val scanFlow = barcodeEvents.filterNotNull().filter { it.value?.value != null }.debounce(350)

    private val barcodeState = MutableStateFlow<ScannedBarcode?>(null)
    override val mutableScanState: MutableStateFlow<ScannedBarcode?>
        get() = barcodeState

    /**
     * This initializer reads barcodeState through the getter, so barcodeState must be declared
     * above it or it would still be null here.
     */
    private val debouncedBarcodes = mutableScanState.filterNotNull().filter { it.value != null }.debounce(350)
    override val barcodeFlow get() = debouncedBarcodes
    override val errorLiveData get() = barcodeLiveData
    override val scannerStatus get() = hasBarcodeLiveData

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    private val barcodeLiveData = debouncedBarcodes.asLiveData()
    /**
     * Collects debouncedBarcodes separately from barcodeLiveData.
     */
    private val hasBarcodeLiveData = debouncedBarcodes.map { it.value != null }.asLiveData()

    /**
     * Each call launches another collector, which runs until the scope is cancelled.
     */
    override fun processBarcodes(flow: Flow<BarcodeResult>, scope: CoroutineScope) {
        flow.onEach { barcodeResult ->
            when (barcodeResult) {
                is BarcodeResult.CameraScanner -> {
                    when (val scanResult = barcodeResult.scanResult) {
                        is ScanResult.Single -> {
                            val barcode = ScannedBarcode.Barcode(scanResult.barcode.value)
                            barcodeState.value = barcode
                            barcodeEvents.value = Consumable(barcode)
                        }
                        is ScanResult.Multiple -> {
                        }
                        is ScanResult.NoResult -> {
                        }
                        is ScanResult.C71Single -> {
                            // The raw barcode becomes the value, with an empty label.
                            val barcode = ScannedBarcode.SimpleBarcode(scanResult.barcode, "")
                            barcodeState.value = barcode
                            barcodeEvents.value = Consumable(barcode)
                        }
                        is ScanResult.M3Single -> {
                            val barcode = ScannedBarcode.SimpleBarcode(scanResult.barcode, "")
                            barcodeState.value = barcode
                            barcodeEvents.value = Consumable(barcode)
                        }
                    }
                }
                is BarcodeResult.ScannerBarcodeResult -> {
                    // The scanner's barcode type becomes the label.
                    val barcode = ScannedBarcode.SimpleBarcode(
                        value = barcodeResult.barcode.value,
                        label = barcodeResult.barcode.type
                    )
                    barcodeState.value = barcode
                    barcodeEvents.value = Consumable(barcode)
                }
                is BarcodeResult.ManualInputBarcode -> {
                    val barcode = ScannedBarcode.SimpleBarcode(value = barcodeResult.input, label = "")
                    barcodeState.value = barcode
                    barcodeEvents.value = Consumable(barcode)
                }
            }
        }.launchIn(scope)
    }

}
