/*
 * Holds a RoundStepLocalSource as a public property and defines no operations.
 */
package com.fenratro.core.usecase.round

import com.fenratro.core.repository.roundStep.RoundStepLocalSource

class GetLocalRoundStepByParcelIdUseCase(
    val roundStepLocalSource: RoundStepLocalSource
)
