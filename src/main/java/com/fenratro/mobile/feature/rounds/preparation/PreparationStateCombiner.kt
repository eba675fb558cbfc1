package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.model.preparation.PendingItemPrep

/**
 * Combines the streams of pending items, durations and scanned codes.
 */
internal object PreparationStateCombiner {
    /**
     * Packs the three inputs into a Triple in the order that PreparationStateBuilder.build reads
     * them.
     */
    fun combine(
        pending: List<PendingItemPrep>,
        durations: Map<String, Map<String, Double>>,
        scannedCodes: Map<String, Set<String>>
    ) = Triple(pending, durations, scannedCodes)
}
