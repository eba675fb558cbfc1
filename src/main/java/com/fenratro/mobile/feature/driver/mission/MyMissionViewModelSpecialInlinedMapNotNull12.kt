/*
 * Forwards downstream only the round lists of data responses.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

/** Collector that passes on only the round lists of data responses. */
class MyMissionViewModelSpecialInlinedMapNotNull12(@JvmField val downstream : FlowCollector<List<Round>>) : FlowCollector<StoreReadResponse<List<Round>>> {
    override suspend fun emit(it: StoreReadResponse<List<Round>>) {
        // Any non-data response maps to null and is dropped, but an empty list from a data
        // response is still forwarded.
        val  rounds = if(it is StoreReadResponse.Data) it.value else null
        if (rounds != null)
            downstream.emit(rounds)
    }
}
