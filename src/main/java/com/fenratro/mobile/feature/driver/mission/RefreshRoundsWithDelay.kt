/*
 * Waits half a second, runs the rounds refresh use case and, on failure, sets the view to ERROR
 * and posts a ShowError event; a success leaves state and events untouched.
 */
package com.fenratro.mobile.feature.driver.mission

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.Event
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.ViewState
import kotlinx.coroutines.delay

internal suspend fun MyMissionViewModel.refreshRoundsWithDelay() {
    delay(500L)
    // Errors get a retry action that logs the tap and calls refreshRounds; exceptions go through
    // toGenericError with no retry lambda passed here.
    val errorEvent = when (val result = refreshRoundsUseCase()) {
        is ResultWrapper.Error -> Event.ShowError(
            errorParser.parse(result.error) {
                logService.logUserAction(
                    "MyMissionViewModel",
                    "onRefreshRoundsErrorTryAgainClicked",
                )
                refreshRounds()
            }
        )
        is ResultWrapper.Exception -> Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })
        else -> null
    }

    if (errorEvent != null) {
        viewState.value = ViewState.ERROR
        events.value = Consumable(errorEvent)
    }
}
