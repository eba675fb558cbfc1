package com.fenratro.feature.transportdocument.domain.repository

import com.fenratro.feature.transportdocument.domain.model.RoundSenderNames
import kotlinx.coroutines.flow.Flow

/**
 * Sender display names of a round.
 */
interface RoundSenderNamesRepository {
    fun observeSenderNames(roundId: String): Flow<RoundSenderNames>
}
