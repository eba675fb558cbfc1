package com.fenratro.core.usecase.round

import com.fenratro.core.repository.roundStep.RoundStepLocalSource

class GetLocalRoundStepByParcelIdUseCase(
    private val roundStepLocalSource: RoundStepLocalSource
)
