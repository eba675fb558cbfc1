/*
 * Waits 150 milliseconds, then reports the incomplete-preparation confirmation to the view model.
 */
package com.fenratro.mobile.feature.rounds.preparation

import kotlinx.coroutines.delay

internal suspend fun RoundPreparationSharedViewModel.confirmIncompletePreparationAfterDelay() {
    delay(150L)
    onIncompletePreparationConfirmed()
}
