/*
 * Defines local platform storage: Flows for one platform by id or the latest one, a suspend save,
 * and deletes by id or all.
 */
package com.fenratro.core.repository.platform

import com.fenratro.core.model.Platform
import kotlinx.coroutines.flow.Flow

interface PlatformLocalSource {
    fun getFlow(id: String): Flow<Platform?>

    fun getLatestFlow(): Flow<Platform?>

    suspend fun save(platform: Platform)

    suspend fun delete(id: String)

    suspend fun deleteAll()
}
