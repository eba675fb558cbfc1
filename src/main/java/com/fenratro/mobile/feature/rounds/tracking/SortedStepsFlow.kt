/*
 * Narrows each step list to ongoing delivery or pickup steps with positive stop sequence, sorted
 * ascending, as a lazy sequence: filters and sort rerun whenever a collector iterates it.
 */
package com.fenratro.mobile.feature.rounds.tracking

import com.fenratro.core.model.RoundStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedStepsFlow(private val flow: RoundStepsFlow) : Flow<Sequence<RoundStep>> {

    override suspend fun collect(collector: FlowCollector<Sequence<RoundStep>>) {
        flow.collect { roundSteps ->
            val filteredSteps = roundSteps
                .asSequence()
                .filter(StepStopSequencePredicate)
                .filter(StepTypePredicate)
                .filter(StepOngoingPredicate)
                .sortedBy { it.stopSequence }
            collector.emit(filteredSteps)
        }
    }
}
