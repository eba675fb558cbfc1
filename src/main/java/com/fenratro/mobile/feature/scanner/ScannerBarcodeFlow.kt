/*
 * Wraps each Barcode from source in a ScannerBarcodeResult as it is collected, so these barcodes
 * join BarcodeResult streams.
 */
package com.fenratro.mobile.feature.scanner

import com.fenratro.mobile.feature.scanner.BarcodeResult.ScannerBarcodeResult
import com.fenratro.scanner.Barcode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScannerBarcodeFlow(
    private val source: Flow<Barcode>
) : Flow<ScannerBarcodeResult> {
    override suspend fun collect(collector: FlowCollector<ScannerBarcodeResult>) {
        // Each collect call collects source anew; nothing is buffered.
        source.collect {
            collector.emit(ScannerBarcodeResult(it))
        }
    }
}
