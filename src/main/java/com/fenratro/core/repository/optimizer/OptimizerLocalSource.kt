package com.fenratro.core.repository.optimizer

import com.fenratro.core.model.PendingOptimization

/**
 * Ids of round optimisations that are still running.
 */
interface OptimizerLocalSource {
    suspend fun insert(optimizationId: String)

    suspend fun delete(optimizationId: String)

    suspend fun getAll(): List<PendingOptimization>
}
