/*
 * Turns each read of a round into a map from sender reference id to sender name, starting with an
 * empty map. Only data responses from the round repository are used, and consecutive equal results
 * are dropped.
 */
package com.fenratro.feature.transportdocument.data.repository

import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.feature.transportdocument.data.mapper.RoundSenderNamesMapper
import com.fenratro.feature.transportdocument.domain.model.RoundSenderNames
import com.fenratro.feature.transportdocument.domain.repository.RoundSenderNamesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.mobilenativefoundation.store.store5.StoreReadResponse

class RoundSenderNamesRepositoryImpl(
    private val roundRepository: RoundRepository,
    mapper: RoundSenderNamesMapper,
) : RoundSenderNamesRepository {

    /**
     * Loading and error responses are filtered out, so a failed read emits nothing and collectors
     * keep the last names.
     */
    override fun observeSenderNames(roundId: String): Flow<RoundSenderNames> =
        roundRepository.observeRound(roundId)
            .filterIsInstance<StoreReadResponse.Data<Round>>()
            .map { data ->
                val round = data.value
                // Keep only senders that have both a non-blank reference id and a non-blank name
                val namesByReference = round.senders.mapNotNull { senders ->
                    val reference = senders.reference?.id?.takeIf { it.isNotBlank() }
                    val name = senders.name?.takeIf { it.isNotBlank() }
                    if (reference != null && name != null) {
                        // When two senders share a reference id, toMap keeps the later sender's
                        // name.
                        reference to name
                    } else {
                        null
                    }
                }.toMap()

                RoundSenderNames(namesByReference = namesByReference)
            }
            .onStart {
                // Gives collectors an empty result before the first data response arrives.
                emit(RoundSenderNames(emptyMap()))
            }
            .distinctUntilChanged()
}
