/*
 * Suspending reads and writes of stored rounds by id, plus Flow views of all rounds or of one
 * nullable round.
 */
package com.fenratro.core.repository.round

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow

/**
 * Stored rounds.
 */
interface RoundLocalSource {
    suspend fun delete(id: String)

    suspend fun get(id: String): Round?

    suspend fun save(round: Round)

    suspend fun saveAll(data: List<Round>)

    fun getAllRounds(): Flow<List<Round>>

    fun getFlow(id: String): Flow<Round?>
}
