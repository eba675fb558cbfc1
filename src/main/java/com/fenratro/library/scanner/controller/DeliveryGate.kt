package com.fenratro.library.scanner.controller

import com.fenratro.library.scanner.DeliveryMode
import com.fenratro.library.scanner.ScannedCode
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.scannercommon.SpottedCode
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds the scan-event flow and one duplicate filter per scan method.
 */
internal class DeliveryGate(
    methods: List<ScanMethod>,
    deduplicationWindow: SourceConfig,
    val mode: DeliveryMode,
    val canDeliver: () -> Boolean,
    val onDelivered: () -> Unit,
    val timeSource: () -> Long
) {
    /**
     * Late collectors get up to 16 recent events. When the buffer is full, emits drop the oldest
     * instead of suspending.
     */
    val events = MutableSharedFlow<ScannedCode>(
        replay = 16,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: Flow<ScannedCode> = events.asSharedFlow()

    // Every method gets a filter built from the given source config.
    val filters = mutableMapOf<ScanMethod, DuplicateFilter>().apply {
        // A method repeated in methods keeps a single filter.
        methods.forEach { put(it, DuplicateFilter(deduplicationWindow.duplicateWindow.inWholeMilliseconds)) }
    }

    /**
     * A code read by [method]. The same code seen again within the window of its method's filter is
     * a duplicate: it is dropped and keeps the window open. Otherwise the code is delivered while
     * the host accepts codes; in ONE_AT_A_TIME mode each delivery is reported through onDelivered.
     */
    fun offerSpotted(method: ScanMethod, code: SpottedCode) {
        val filter = filters[method] ?: return
        val now = timeSource()
        if (code.value == filter.lastCode && now - filter.lastTime <= filter.windowMillis) {
            filter.lastTime = now
            return
        }
        if (!canDeliver()) return
        filter.lastCode = code.value
        filter.lastTime = now
        events.tryEmit(ScannedCode(code.value, code.format, method))
        if (mode == DeliveryMode.ONE_AT_A_TIME) onDelivered()
    }
}
