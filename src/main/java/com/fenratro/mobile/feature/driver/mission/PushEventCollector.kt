/*
 * Adapts each push command into exactly one Consumable PushEvent for a downstream collector: a
 * RoundUpdate asks for the round-updated dialog, and every other command asks for a round refresh.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel.PushEvent
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.flow.FlowCollector

internal class PushEventCollector(
    private val downstream: FlowCollector<Consumable<PushEvent>>
) : FlowCollector<PushUpdateCommand> {
    override suspend fun emit(value: PushUpdateCommand) {
        if (value is PushUpdateCommand.RoundUpdate) {
            downstream.emit(
                Consumable(
                    PushEvent.DisplayRoundUpdatedDialog
                )
            )
        } else {
            // Reached by, e.g., RoundCompleted or ParcelUpdated commands.
            downstream.emit(
                Consumable(
                    PushEvent.RefreshRound
                )
            )
        }
    }
}
