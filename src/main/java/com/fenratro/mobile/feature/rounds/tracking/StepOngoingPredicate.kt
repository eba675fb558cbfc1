/*
 * Accepts a step only when it has a parcel whose progress is ONGOING.
 */
package com.fenratro.mobile.feature.rounds.tracking

import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.model.RoundStep

object StepOngoingPredicate : (RoundStep) -> Boolean {
    override fun invoke(roundStep: RoundStep): Boolean =
        roundStep.parcel?.progress == ParcelProgress.ONGOING
}
