/*
 * Exposes the repository the view model casts to observe one stop.
 */
package com.fenratro.feature.charging.domain.usecase

import com.fenratro.feature.charging.domain.repository.ChargingRepository

class ObserveChargingStopUseCase(
    val repository: ChargingRepository,
)
