/*
 * Exposes the repository through which the view model writes charging state.
 */
package com.fenratro.feature.charging.domain.usecase

import com.fenratro.feature.charging.domain.repository.ChargingRepository

class UpdateChargingStopUseCase(
    val repository: ChargingRepository,
)
