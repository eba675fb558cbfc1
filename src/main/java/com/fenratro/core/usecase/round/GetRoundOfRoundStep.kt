/*
 * Finds the round holding a given step by streaming the cached round list from the repository's
 * store, without a refresh, through RoundOfStepFlow.
 */
package com.fenratro.core.usecase.round

import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundRepository
import kotlinx.coroutines.flow.Flow
import org.mobilenativefoundation.store.store5.StoreReadRequest

class GetRoundOfRoundStep(private val roundRepository: RoundRepository) {

    /** The cached round whose stops hold the step [stepId]. */
    operator fun invoke(stepId: String): Flow<Round> =
        RoundOfStepFlow(roundRepository.roundListStore.stream(StoreReadRequest.cached(Unit, refresh = false)), stepId)
}
