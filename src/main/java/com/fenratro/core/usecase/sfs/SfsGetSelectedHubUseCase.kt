package com.fenratro.core.usecase.sfs

import com.fenratro.core.repository.sfs.SfsHubRepository

/**
 * Only holds the hub repository and declares no members.
 */
class SfsGetSelectedHubUseCase(private val hubRepository: SfsHubRepository)
