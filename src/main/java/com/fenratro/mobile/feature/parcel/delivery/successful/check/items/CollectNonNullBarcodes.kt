/*
 * Forwards every non-null BarcodeResult from a nullable upstream flow into the receiving collector
 * and drops the null values.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.mobile.feature.scanner.BarcodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FlowCollector<BarcodeResult>.collectNonNullBarcodes(
    flow: Flow<BarcodeResult?>
) {
    // emitAll collects the whole upstream, so this call returns only when the source flow
    // completes.
    emitAll(flow.filterNotNull())
}
