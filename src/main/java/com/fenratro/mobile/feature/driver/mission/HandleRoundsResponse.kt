/*
 * Turns one Store read response for rounds into a ViewState and posts it; an error response also
 * posts a one-shot ShowError event whose retry action calls refreshRounds.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.Event
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ViewState
import org.mobilenativefoundation.store.store5.StoreReadResponse

internal suspend fun MyMissionViewModel.handleRoundsResponse(myRounds: StoreReadResponse<List<Round>>) {
    // NoNewData and any other response type reuse the current viewState value, so the screen keeps
    // what it already shows.
    val state = when (myRounds) {
        is StoreReadResponse.Loading -> ViewState.LOADING

        is StoreReadResponse.Error -> {
            events.postValue(
                Consumable(
                    Event.ShowError(
                        errorParser.fromStoreError(
                            myRounds,
                            this::refreshRounds
                        ))
                )
            )
            ViewState.ERROR
        }

        is StoreReadResponse.NoNewData -> viewState.value

        is StoreReadResponse.Data -> {
            // An empty list gives EMPTY; a list with one or more rounds gives DATA.
            if (myRounds.value.isEmpty()) ViewState.EMPTY
            else ViewState.DATA
        }

        else -> viewState.value
    }
    this.viewState.postValue(state)
}
