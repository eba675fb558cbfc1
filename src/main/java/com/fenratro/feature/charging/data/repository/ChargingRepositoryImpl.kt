package com.fenratro.feature.charging.data.repository

import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.feature.charging.data.mapper.ChargingStateMapper
import com.fenratro.feature.charging.data.mapper.ChargingStopMapper
import com.fenratro.feature.charging.domain.model.ChargingStop
import com.fenratro.feature.charging.domain.repository.ChargingRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * chargingStopMapper is public so ObserveChargingStopMapCollector can reach its zoneId through
 * this repository; roundRepository is public so the view model can write the charging state.
 */
internal class ChargingRepositoryImpl @Inject constructor(
    val roundRepository: RoundRepository,
    val chargingStopMapper: ChargingStopMapper,
    stateMapper: ChargingStateMapper,
) : ChargingRepository {

    /**
     * Observes the round and emits the charging stop with [stopId] from each loaded round, or null
     * when the round holds no such charging stop.
     */
    fun observeChargingStop(roundId: String, stopId: String): Flow<ChargingStop?> =
        ObserveChargingStopMapFlow(
            ObserveChargingStopFilterFlow(roundRepository.observeRound(roundId)),
            this,
            stopId,
        )
}
