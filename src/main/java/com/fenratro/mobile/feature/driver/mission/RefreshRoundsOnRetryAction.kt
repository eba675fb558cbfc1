/*
 * Callable retry action that asks the view model to refresh rounds.
 */
package com.fenratro.mobile.feature.driver.mission

internal class RefreshRoundsOnRetryAction(private val viewModel: MyMissionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshRounds()
    }
}
