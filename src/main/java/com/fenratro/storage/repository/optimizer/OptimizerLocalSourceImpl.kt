/*
 * Keeps a DAO-backed list of pending optimization ids: insert and delete wrap the id in a
 * PendingOptimizationEntity, and getAll turns each stored row back into a PendingOptimization with
 * the same id.
 */
package com.fenratro.storage.repository.optimizer

import com.fenratro.core.model.PendingOptimization
import com.fenratro.core.repository.optimizer.OptimizerLocalSource
import com.fenratro.storage.dao.PendingOptimizationDao
import com.fenratro.storage.entities.PendingOptimizationEntity

class OptimizerLocalSourceImpl(
    private val dao: PendingOptimizationDao
) : OptimizerLocalSource {

    override suspend fun insert(optimizationId: String) {
        dao.insert(PendingOptimizationEntity(optimizationId))
    }

    override suspend fun delete(optimizationId: String) {
        // Builds a new entity from the id alone rather than loading the stored row first.
        dao.delete(PendingOptimizationEntity(optimizationId))
    }

    override suspend fun getAll(): List<PendingOptimization> =
        dao.getAll().map { PendingOptimization(it.optimizationId) }
}
