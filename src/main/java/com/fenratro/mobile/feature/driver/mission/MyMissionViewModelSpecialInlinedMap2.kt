/*
 * Prepares round lists for the mission screen: data responses lose their completed rounds and are
 * sorted, while every other response passes through unchanged.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

/** Flow of round responses whose data is prepared for the mission screen. */
class MyMissionViewModelSpecialInlinedMap2(@JvmField val upstream : Flow<StoreReadResponse<List<Round>>>, @JvmField val viewModel: MyMissionViewModel) : Flow<StoreReadResponse<List<Round>>> {
    /**
     * Each collect starts upstream again, and the wrapper does the work for each response.
     */
    override suspend fun collect(collector: FlowCollector<StoreReadResponse<List<Round>>>) {
        upstream.collect(MyMissionViewModelSpecialInlinedMap22(collector,viewModel))
    }
}
