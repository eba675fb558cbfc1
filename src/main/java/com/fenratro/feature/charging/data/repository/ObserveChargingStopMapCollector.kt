/*
 * Maps each loaded round to the charging stop with the requested id, or to null, and emits the
 * result downstream. The target zone is read through the repository's chargingStopMapper, so
 * window times follow that injected zone.
 */
package com.fenratro.feature.charging.data.repository

import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.ChargingState as CoreChargingState
import com.fenratro.core.model.Round
import com.fenratro.feature.charging.domain.model.ChargingState
import com.fenratro.feature.charging.domain.model.ChargingStop
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse
import java.time.LocalTime

internal class ObserveChargingStopMapCollector(private val collector: FlowCollector<ChargingStop?>, private val repository: ChargingRepositoryImpl, private val stopId: String) :FlowCollector<StoreReadResponse.Data<Round>>{
    override suspend fun emit(value: StoreReadResponse.Data<Round>){
        val round = value.value
        // Only the first stop that matches both the id and the CHARGING type is used. A null stops
        // list gives null, and so does a stop with a matching id but another type.
        val chargingStep = round.stops?.firstOrNull { it.id == stopId && it.type == RoundStepType.CHARGING }


        // A round without a name throws here. Blank station addresses become null. Window bounds shift
        // into the zone, e.g. 08:00Z gives 10:00 in Europe/Paris in summer; a missing start or end
        // gives MIN or MAX.
        val chargingStop: ChargingStop? = if (chargingStep != null) ChargingStop(
            roundName = round.name!!,
            taskId = chargingStep.taskId,
            address = chargingStep.chargingStation?.address?.takeIf { it.isNotBlank() },
            coordinates = chargingStep.coordinates as List<Double>,
            state = when (chargingStep.chargingState) {
                // A stop that has no charging state yet counts as pending.
                null, CoreChargingState.PENDING -> ChargingState.PENDING
                CoreChargingState.IN_PROGRESS -> ChargingState.IN_PROGRESS
                CoreChargingState.CHARGED -> ChargingState.CHARGED
                CoreChargingState.NOT_CHARGED -> ChargingState.NOT_CHARGED
            },
            availableFrom = chargingStep.timeWindow?.start?.atZoneSameInstant(repository.chargingStopMapper.zoneId)
                ?.toLocalTime() ?: LocalTime.MIN,
            availableUntil = chargingStep.timeWindow?.stop?.atZoneSameInstant(repository.chargingStopMapper.zoneId)
                ?.toLocalTime() ?: LocalTime.MAX,
        ) else null

        // Null is emitted as well, so observers learn when the stop is absent from a later round.
        collector.emit(chargingStop)
    }
}
