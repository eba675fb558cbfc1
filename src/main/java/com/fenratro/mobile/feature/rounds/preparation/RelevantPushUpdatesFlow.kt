package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/**
 * Flow that keeps only the push update commands relevant to the round prepared by [viewModel].
 *
 * - PushUpdateCommand.RoundUpdate: always kept
 * - PushUpdateCommand.ParcelUpdated: always kept
 * - PushUpdateCommand.RoundUnAssignedUpdate: kept only if its round id matches the current round
 * - PushUpdateCommand.RoundCompleted: kept only if its round id matches the current round
 * - Other commands: dropped
 *
 * @property upstream The source Flow of PushUpdateCommand to filter
 * @property viewModel The RoundPreparationSharedViewModel providing the current round id
 */
class RelevantPushUpdatesFlow(
    private val upstream: Flow<PushUpdateCommand>,
    private val viewModel: RoundPreparationSharedViewModel
) : Flow<PushUpdateCommand> {

    /**
     * The round id is read for each command, not once when collection starts, so a change of
     * roundId applies to later commands. RoundUpdate and ParcelUpdated pass through whichever
     * round they refer to.
     */
    override suspend fun collect(collector: FlowCollector<PushUpdateCommand>) {
        upstream
            .filter { pushUpdate ->
                when (pushUpdate) {
                    is PushUpdateCommand.RoundUpdate -> true
                    is PushUpdateCommand.ParcelUpdated -> true
                    is PushUpdateCommand.RoundUnAssignedUpdate -> pushUpdate.roundId == viewModel.roundId
                    is PushUpdateCommand.RoundCompleted -> pushUpdate.roundId == viewModel.roundId
                    else -> false
                }
            }
            .collect { filteredUpdate ->
                collector.emit(filteredUpdate)
            }
    }
}
