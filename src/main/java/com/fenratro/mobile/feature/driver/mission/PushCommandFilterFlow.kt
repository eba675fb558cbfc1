/*
 * Wraps a flow of push commands and passes on only the five round- and parcel-related types,
 * dropping every other command; each collect call collects upstream anew.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushCommandFilterFlow(
    private val upstream: Flow<PushUpdateCommand>
) : Flow<PushUpdateCommand> {
    override suspend fun collect(collector: FlowCollector<PushUpdateCommand>) {
        upstream
            .collect {
                when (it) {
                    is PushUpdateCommand.RoundAssignationUpdate,
                    is PushUpdateCommand.RoundUnAssignedUpdate,
                    is PushUpdateCommand.RoundCompleted,
                    is PushUpdateCommand.ParcelUpdated,
                    is PushUpdateCommand.RoundUpdate -> {
                        // Emits inside the upstream collect block, so kept commands reach the
                        // collector in their original order.
                        collector.emit(it)
                    }
                    else -> {}
                }
            }
    }
}
