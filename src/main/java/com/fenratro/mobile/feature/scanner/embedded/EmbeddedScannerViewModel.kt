/*
 * Declares what a view model behind an embedded scanner must offer: a method that takes a flow of
 * barcode results and a coroutine scope, plus flows and LiveData that expose scans, scanner status
 * and errors.
 */
package com.fenratro.mobile.feature.scanner.embedded

import androidx.lifecycle.LiveData
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Interface for a view model that is embedded fragment
 */
interface EmbeddedScannerViewModel {
    val mutableScanState: MutableStateFlow<ScannedBarcode?>
    /**
     * Unlike barcodeFlow, each scan here is wrapped in Consumable.
     */
    val scanFlow: Flow<Consumable<ScannedBarcode>>
    val scannerStatus: LiveData<Boolean>
    val barcodeFlow: Flow<ScannedBarcode>
    val errorLiveData: LiveData<ScannedBarcode>

    fun processBarcodes(flow: Flow<BarcodeResult>, scope: CoroutineScope)
}
