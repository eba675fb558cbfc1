package com.fenratro.core.usecase.sfs

import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.core.repository.sfs.SfsFlowRepository

/**
 * The flow chosen in the ship-from-store configuration, or null when none is chosen.
 */
class SfsGetSelectedFlowUseCase(private val flowRepository: SfsFlowRepository) {
    suspend operator fun invoke(): SfsFlow? = flowRepository.getSelectedFlow()
}
