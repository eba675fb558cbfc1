/*
 * Callable wrapper that, when invoked, asks the shared view model to finish preparation.
 */
package com.fenratro.mobile.feature.rounds.preparation

internal class FinishPreparationAction(
    private val viewModel: RoundPreparationSharedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.finishPreparation()
    }
}
