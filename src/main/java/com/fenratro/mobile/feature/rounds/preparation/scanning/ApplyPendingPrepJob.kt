package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.preparation.PendingItemPrep

/**
 * Expression body, so whatever submitPendingPrep returns is passed straight back.
 */
private suspend fun RoundPreparationScanningViewModel.applyPendingPrep(
    pendingPrep: PendingItemPrep
) = submitPendingPrep(pendingPrep)
