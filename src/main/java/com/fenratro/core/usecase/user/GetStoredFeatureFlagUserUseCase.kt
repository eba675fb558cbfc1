/*
 * Builds the feature-flag user for the stored current user from local data only. The stored id
 * selects the cached user, and that user's platform id, name, snake and own id fill a
 * FeatureFlagUser.
 */
package com.fenratro.core.usecase.user

import com.fenratro.core.repository.user.UserLocalSource
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.library.featureflag.FeatureFlagUser
import com.fenratro.mobile.logging.services.LogService

class GetStoredFeatureFlagUserUseCase(
    private val preferenceManager: PreferenceManager,
    private val userLocalSource: UserLocalSource,
    private val logService: LogService
) {
    suspend operator fun invoke(): FeatureFlagUser? {
        val userId = preferenceManager.currentUserId
        // With no stored user id, local storage is not read.
        if (userId.isEmpty()) {
            return null
        }
        return try {
            userLocalSource.get(userId)
                ?.let {
                    FeatureFlagUser(
                        it.platform.id,
                        it.platform.name,
                        it.platform.snake,
                        it.id
                    )
                }
        } catch (throwable: Throwable) {
            // Any failure while reading local data is logged and returned as null, the same result
            // as a missing user.
            logService.logThrowable("GetStoredFeatureFlagUserUseCase", throwable)
            null
        }
    }
}
