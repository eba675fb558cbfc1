package com.fenratro.feature.charging.data.repository

import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.feature.charging.data.mapper.ChargingStateMapper
import com.fenratro.feature.charging.data.mapper.ChargingStopMapper
import com.fenratro.feature.charging.domain.repository.ChargingRepository
import javax.inject.Inject

/**
 * chargingStopMapper is public so ObserveChargingStopMapCollector can reach its zoneId through
 * this repository.
 */
internal class ChargingRepositoryImpl @Inject constructor(
    private val roundRepository: RoundRepository,
    val chargingStopMapper: ChargingStopMapper,
    stateMapper: ChargingStateMapper,
) : ChargingRepository {

}
