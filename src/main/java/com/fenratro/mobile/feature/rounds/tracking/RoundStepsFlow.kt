/*
 * Maps each round to its stops, emitting an empty list when stops is null so later stages always
 * get a list.
 */
package com.fenratro.mobile.feature.rounds.tracking

import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoundStepsFlow(private val flow: Flow<Round>) : Flow<List<RoundStep>> {

    override suspend fun collect(collector: FlowCollector<List<RoundStep>>) {
        flow.collect {
            collector.emit(it.stops.orEmpty())
        }
    }
}
