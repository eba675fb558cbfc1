/*
 * Fetches the tasks of every hub on the current user's platform. It reads the current user id from
 * preferences, loads that user, asks the remote source for tasks by the user's platform id, and
 * wraps the outcome in a ResultWrapper.
 */
package com.fenratro.core.usecase.platform

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.platform.PlatformRemoteSource
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager

class GetTasksFromAllTheHubsUseCase(
    private val platformRemoteSource: PlatformRemoteSource,
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager
) {

    /**
     * Catch clauses are tried in order. InternalServerError, ServerCommunicationException and any
     * other Throwable become ResultWrapper.Exception. A DataLayerException that matches neither
     * earlier clause becomes ResultWrapper.Error.
     */
    suspend operator fun invoke() =
        try {
            val user = userRepository.get(preferenceManager.currentUserId)
            val tasks = platformRemoteSource.getTasksFromAllTheHubs(user.platform.id)
            ResultWrapper.Success(tasks)
        } catch (error: InternalServerError) {
            ResultWrapper.Exception(error)
        } catch (error: ServerCommunicationException) {
            ResultWrapper.Exception(error)
        } catch (error: DataLayerException) {
            ResultWrapper.Error(error)
        } catch (error: Throwable) {
            ResultWrapper.Exception(error)
        }
}
