/*
 * Retry callback that logs a debug line through the shared view model's log service, then runs its
 * navigation completion handler.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import com.fenratro.mobile.FenratroLogService

internal class SyncRetryAction(
    private val viewModel: RoundSharedViewModel
): () -> Unit {
    override fun invoke() {
        ((viewModel.logService) as FenratroLogService).logDebug("RoundSharedViewModel", "Sync retry button clicked")
        viewModel.handleNavigationOnComplete()
    }
}
