/*
 * Turns a stream of round responses into a cold flow of only its Data responses. Each collect
 * starts a new collection of the source, passing every item through a filtering collector.
 */
package com.fenratro.feature.charging.data.repository

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

internal class ObserveChargingStopFilterFlow(private val source: Flow<StoreReadResponse<Round>>) :Flow<StoreReadResponse.Data<Round>>{
    override suspend fun collect(collector: FlowCollector<StoreReadResponse.Data<Round>>) {
        source.collect(ObserveChargingStopFilterCollector(collector))
    }
}
