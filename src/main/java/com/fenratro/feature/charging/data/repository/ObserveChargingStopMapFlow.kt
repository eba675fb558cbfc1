/*
 * Adapts a flow of loaded round responses into a flow of the matching charging stop. Each collect
 * builds a new mapping collector that carries the repository and stop id. observeChargingStop
 * stacks this flow on the filter flow.
 */
package com.fenratro.feature.charging.data.repository

import com.fenratro.core.model.Round
import com.fenratro.feature.charging.domain.model.ChargingStop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

internal class ObserveChargingStopMapFlow(private val source: Flow<StoreReadResponse.Data<Round>>, private val repository: ChargingRepositoryImpl, private val stopId: String) :Flow<ChargingStop?>{
    override suspend fun collect(collector: FlowCollector<ChargingStop?>) {
        source.collect(ObserveChargingStopMapCollector(collector, repository, stopId))
    }
}
