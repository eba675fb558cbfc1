package com.fenratro.mobile.feature.driver.mission

import com.fenratro.mobile.FenratroLogService

internal class RetryRefreshRoundsClickAction(private val viewModel: MyMissionViewModel) : () -> Unit {
    /**
     * Logging runs first, so a failing FenratroLogService cast also skips the refresh.
     */
    override fun invoke() {
        (viewModel.logService as FenratroLogService).logUserAction(
            MyMissionViewModel::class.java.simpleName,
            "onErrorPlaceholderTryAgainRefreshRoundsClicked"
        )
        viewModel.refreshRounds()
    }
}
