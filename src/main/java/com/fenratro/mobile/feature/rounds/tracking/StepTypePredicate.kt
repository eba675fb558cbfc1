package com.fenratro.mobile.feature.rounds.tracking

import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.RoundStep

/**
 * Filters the steps with type [DELIVERY] or [PICKUP].
 * The rest are ignored.
 */
object StepTypePredicate : (RoundStep) -> Boolean {

    private val allowedStepTypes = listOf(RoundStepType.DELIVERY, RoundStepType.PICKUP)

    /**
     * Any type outside the list, including null, is rejected.
     */
    override fun invoke(roundStep: RoundStep): Boolean = roundStep.type in allowedStepTypes
}
