/*
 * Contract for storing users and reading them by id, once or as an observable flow.
 */
package com.fenratro.core.repository.user

import com.fenratro.core.model.User
import kotlinx.coroutines.flow.Flow

/**
 * Stored users.
 */
interface UserLocalSource {
    suspend fun deleteUserData()

    suspend fun get(id: String): User?

    suspend fun save(user: User)

    fun getFlow(id: String): Flow<User?>
}
