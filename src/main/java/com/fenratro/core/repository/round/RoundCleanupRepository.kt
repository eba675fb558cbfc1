package com.fenratro.core.repository.round

/**
 * Removes the local data kept for rounds.
 */
interface RoundCleanupRepository {
    suspend fun clearForRound(roundId: String)

    suspend fun clearExceptRounds(roundIds: List<String>)
}
