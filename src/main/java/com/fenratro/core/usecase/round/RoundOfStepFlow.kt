/*
 * Turns a stream of round-list store responses into a cold flow of matching rounds.
 */
package com.fenratro.core.usecase.round

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 *  For filtering the rounds that contain certain stop [stepId].
 */
class RoundOfStepFlow(val source: Flow<StoreReadResponse<List<Round>>>, val stepId: String) : Flow<Round> {
    override suspend fun collect(collector: FlowCollector<Round>) {
        // RoundOfStepCollector filters each response, and a response with no data or no matching
        // round emits nothing.
        source.collect(RoundOfStepCollector(collector, stepId))
    }
}
