package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Flow that emits the Round carried by each StoreReadResponse.Data of the upstream;
 * all other responses are dropped.
 *
 * @property upstream The source Flow of StoreReadResponse<Round> to transform
 */
class RoundFromResponseFlow(
    private val upstream: Flow<StoreReadResponse<Round>>
) : Flow<Round> {

    /**
     * Every non-Data response, including errors, is dropped here. Errors must therefore be read
     * from the raw store responses, as RoundFlowErrorHandler does.
     */
    override suspend fun collect(collector: FlowCollector<Round>) {
        upstream
            .mapNotNull { response ->
                when (response) {
                    is StoreReadResponse.Data -> response.value
                    else -> null
                }
            }
            .collect { round ->
                collector.emit(round)
            }
    }
}
