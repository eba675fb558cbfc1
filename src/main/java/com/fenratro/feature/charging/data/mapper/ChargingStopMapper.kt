/*
 * Holds the injected zone that charging stop time windows are converted into.
 */
package com.fenratro.feature.charging.data.mapper

import java.time.ZoneId
import javax.inject.Inject

internal class ChargingStopMapper @Inject constructor(
    stateMapper: ChargingStateMapper,
    val zoneId: ZoneId,
) {

}
