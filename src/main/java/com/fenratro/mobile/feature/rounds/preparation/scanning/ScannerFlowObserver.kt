/*
 * Builds the callback that the embedded scanner uses to hand over its barcode flow. That flow is
 * passed to the scanner view model for processing within the given lifecycle scope.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.lifecycle.LifecycleCoroutineScope
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedFragmentInterface
import kotlinx.coroutines.flow.Flow

/**
 * Observes the flow of scanning events from the embedded scanner.
 */
internal inline fun RoundPreparationScanningFragment.scannerFlowObserver() = object : EmbeddedFragmentInterface {
    // The flow arrives untyped, and because of type erasure the element type is not checked at
    // this cast.
    @Suppress("UNCHECKED_CAST")
    override fun observeFlow(flow: Flow<*>, lifecycleScope: LifecycleCoroutineScope) {
        scannerViewModel.processBarcodes(flow as Flow<BarcodeResult>, lifecycleScope)
    }
}
