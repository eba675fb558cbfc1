package com.fenratro.core.usecase.round

import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.StoreReadResponse

class GetRoundOfRoundStep(private val roundRepository: RoundRepository) {

    /** The round with [roundId] as it is cached and refreshed; only loaded rounds are emitted. */
    operator fun invoke(roundId: String): Flow<Round> =
        roundRepository.observeRound(roundId)
            .filterIsInstance<StoreReadResponse.Data<Round>>()
            .map { it.value }
}
