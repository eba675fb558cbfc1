/*
 * Turns each pair of a scanned barcode and its parcel items from the upstream flow into a scan
 * result through the view model's handleScannedItem, passing only the barcode's value. Each
 * collect collects upstream again and emits results in upstream order.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScannedItemResultFlow(
    private val upstream: Flow<Pair<ScannedBarcode, List<ParcelItem>>>,
    private val viewModel: RoundPreparationScanningViewModel
) : Flow<RoundPreparationScanningViewModel.ParcelItemScanResult> {
    override suspend fun collect(
        collector: FlowCollector<RoundPreparationScanningViewModel.ParcelItemScanResult>
    ) {
        upstream.collect { (item, result) ->
            collector.emit(viewModel.handleScannedItem(item.value, result))
        }
    }
}
