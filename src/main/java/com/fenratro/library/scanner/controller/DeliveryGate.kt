package com.fenratro.library.scanner.controller

import com.fenratro.library.scanner.DeliveryMode
import com.fenratro.scannercommon.ScanMethod
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds the scan-event flow and one duplicate filter per scan method.
 */
internal class DeliveryGate(
    sources: List<ScanMethod>,
    configs: SourceConfigs,
    val mode: DeliveryMode,
    val onAccepted: ScannerControllerAction?,
    val onRejected: ScannerControllerAction?,
    val timeSource: () -> Long
) {
    /**
     * Late collectors get up to 16 recent events. When the buffer is full, emits drop the oldest
     * instead of suspending.
     */
    val events = MutableSharedFlow<ScanEvent>(
        replay = 16,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: Flow<ScanEvent> = events.asSharedFlow()

    // Every method gets a filter built from the default source config.
    val filters = mutableMapOf<ScanMethod, DuplicateFilter>().apply {
        // A method repeated in sources keeps a single filter.
        sources.forEach { put(it, DuplicateFilter(SourceConfig().duplicateWindowMillis)) }
    }
}
