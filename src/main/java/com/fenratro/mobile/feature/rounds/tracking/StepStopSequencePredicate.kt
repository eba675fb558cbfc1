package com.fenratro.mobile.feature.rounds.tracking

import com.fenratro.core.model.RoundStep

/**
 * Filters steps that have a stop sequence greater than 0.
 */
object StepStopSequencePredicate : (RoundStep) -> Boolean {
    /**
     * A null stop sequence counts as 0, so such steps are dropped.
     */
    override fun invoke(roundStep: RoundStep): Boolean = (roundStep.stopSequence ?: 0) > 0
}
