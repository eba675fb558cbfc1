package com.fenratro.core.shared

/**
 * Removes a feature's locally kept data of rounds.
 */
interface RoundDataCleaner {
    suspend fun clearForRound(roundId: String)

    suspend fun clearExceptRounds(roundIds: List<String>)
}
