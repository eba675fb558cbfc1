/*
 * Unwraps store read responses into rounds; a response whose dataOrNull is null is dropped without
 * emitting anything.
 */
package com.fenratro.mobile.feature.rounds.tracking

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

class RoundNotNullFlow(
    private val flow: Flow<StoreReadResponse<Round>>
) : Flow<Round> {

    override suspend fun collect(collector: FlowCollector<Round>) {
        flow.collect {
            it.dataOrNull()?.also { round ->
                collector.emit(round)
            }
        }
    }
}
