/*
 * Waits for the screen-transition duration read from resources, then tells the view model to start
 * the round.
 */
package com.fenratro.mobile.feature.rounds.preparation

import androidx.fragment.app.Fragment
import com.fenratro.mobile.R
import kotlinx.coroutines.delay

internal suspend fun Fragment.startRoundAfterTransition(
    viewModel: RoundPreparationSharedViewModel
) {
    delay(resources.getInteger(R.integer.screen_transition_duration).toLong())
    viewModel.startRoundAfterDelay()
}
