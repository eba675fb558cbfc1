/*
 * Declares read access to stored control parameters: a lookup by id, a one-shot list for a round,
 * and a Flow of that list.
 */
package com.fenratro.core.repository.controlparameter

import com.fenratro.core.model.ControlParameter
import kotlinx.coroutines.flow.Flow

/**
 * Stored control parameters of rounds.
 */
interface ControlParameterLocalSource {
    suspend fun getById(id: String): ControlParameter?

    suspend fun getForRound(roundId: String): List<ControlParameter>

    fun observeForRound(roundId: String): Flow<List<ControlParameter>>
}
