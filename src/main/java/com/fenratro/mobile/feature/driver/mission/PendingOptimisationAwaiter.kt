/*
 * Delegates to the view model's getPendingOptimisations and suspends until it returns.
 */
package com.fenratro.mobile.feature.driver.mission

internal class PendingOptimisationAwaiter(private val viewModel: MyMissionViewModel) {
    suspend fun run() {
        viewModel.getPendingOptimisations()
    }
}
