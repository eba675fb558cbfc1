/*
 * Turns a stream of store responses into a stream of plain round lists and drops every response
 * that carries no data.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

/** Flow of the round lists carried by data responses. */
class MyMissionViewModelSpecialInlinedMapNotNull1(@JvmField val upstream : Flow<StoreReadResponse<List<Round>>>) : Flow<List<Round>> {
    /**
     * Upstream is collected anew on each call.
     */
    override suspend fun collect(collector: FlowCollector<List<Round>>) {
        upstream.collect(MyMissionViewModelSpecialInlinedMapNotNull12(collector))
    }
}
