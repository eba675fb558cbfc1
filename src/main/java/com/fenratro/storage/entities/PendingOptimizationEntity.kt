/*
 * Records optimization ids still pending, one row per id; a repeated id collides on the primary
 * key.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "pending_optimization",
    primaryKeys = ["optimizationId"],
)
data class PendingOptimizationEntity(
    @ColumnInfo(name = "optimizationId") @JvmField val optimizationId: String,
)
