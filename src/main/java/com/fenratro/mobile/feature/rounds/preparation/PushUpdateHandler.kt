/*
 * Reacts to a push command by refreshing the round data first and then, by command type, emitting
 * a one-shot event: a round-updated dialog, or navigation back when the round is unassigned or
 * completed.
 */
package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.mobile.shared.Consumable

/**
 * Handles relevant push update commands by refreshing the round data and forwarding shared view model events.
 */
internal class PushUpdateHandler(private val viewModel: RoundPreparationSharedViewModel) {

    suspend fun handle(update: PushUpdateCommand) {
        val relevant: PushUpdateCommand = update
        viewModel.refreshData()
        // Other commands, such as parcel updates, only trigger the refresh.
        when (relevant) {
            is PushUpdateCommand.RoundUpdate -> {
                viewModel.sharedEvents.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.DisplayRoundUpdatedDialog)
            }
            is PushUpdateCommand.RoundUnAssignedUpdate, is PushUpdateCommand.RoundCompleted -> {
                viewModel.sharedEvents.value = Consumable(RoundPreparationSharedViewModel.SharedEvent.NavigateBackToMyMission)
            }
            else -> Unit
        }
    }
}
