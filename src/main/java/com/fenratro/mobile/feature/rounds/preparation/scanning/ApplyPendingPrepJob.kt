package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.preparation.PendingItemPrep

/**
 * Expression body, so whatever processPendingPrep returns is passed straight back.
 */
private suspend fun RoundPreparationScanningViewModel.applyPendingPrep(
    pendingPrep: PendingItemPrep
) = processPendingPrep(pendingPrep)
