/*
 * Observes the stored round step of one parcel as a Flow of nullable values.
 */
package com.fenratro.core.repository.roundStep

import com.fenratro.core.model.RoundStep
import kotlinx.coroutines.flow.Flow

/**
 * Stored round steps.
 */
interface RoundStepLocalSource {
    fun getFlowByParcelId(parcelId: String): Flow<RoundStep?>
}
