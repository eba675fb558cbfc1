package com.fenratro.core.usecase.round

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 *  Collects the [StoreReadResponse] and among the list of rounds looks for the first round
 *  whose [Round.stops] list contains a step with an id equal to [stepId].
 */
class RoundOfStepCollector(val collector: FlowCollector<Round>, val stepId: String) :
    FlowCollector<StoreReadResponse<List<Round>>> {
    override suspend fun emit(value: StoreReadResponse<List<Round>>) {
        // Non-Data responses become null and are dropped. A null stops list counts as empty. Only
        // the first matching round per response is emitted.
        @Suppress("UNCHECKED_CAST")
        val round =
            (value as? StoreReadResponse.Data<List<Round>>)
                ?.value
                ?.firstOrNull { (it.stops ?: listOf()).any { s -> s.id == stepId } }
        // When no round matches, nothing is emitted for that response.
        if (round != null) {
            collector.emit(round)
        }
    }
}
