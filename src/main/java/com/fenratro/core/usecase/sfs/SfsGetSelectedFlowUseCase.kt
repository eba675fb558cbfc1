package com.fenratro.core.usecase.sfs

import com.fenratro.core.repository.sfs.SfsFlowRepository

/**
 * Only holds the flow repository and declares no members.
 */
class SfsGetSelectedFlowUseCase(private val flowRepository: SfsFlowRepository)
