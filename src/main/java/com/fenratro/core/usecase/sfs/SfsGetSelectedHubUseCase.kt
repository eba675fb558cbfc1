package com.fenratro.core.usecase.sfs

import com.fenratro.core.model.Hub
import com.fenratro.core.repository.sfs.SfsHubRepository

/**
 * The hub chosen in the ship-from-store configuration, or null when none is chosen.
 */
class SfsGetSelectedHubUseCase(private val hubRepository: SfsHubRepository) {
    suspend operator fun invoke(): Hub? = hubRepository.getSelectedHub()
}
