/*
 * Zero-argument callback that forwards every call to the shared view model's navigation completion
 * handler.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

internal class NavigationCompleteAction(
    private val viewModel: RoundSharedViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.handleNavigationOnComplete()
    }
}
