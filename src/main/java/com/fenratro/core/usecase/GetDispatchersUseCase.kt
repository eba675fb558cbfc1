/*
 * Fetches the dispatchers for a user id from the user repository's remote source and maps the
 * result or any thrown error into a ResultWrapper.
 */
package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.user.UserRepository

class GetDispatchersUseCase(val userRepository: UserRepository) {

    /**
     * The star-projected return type means callers must cast the Success payload themselves to use
     * it.
     */
    suspend fun fetchDispatchers(userId: String): ResultWrapper<*> {
        // DataLayerException maps to Error. Every other Throwable, including both server
        // exceptions, maps to Exception.
        return try {
            val dispatchers = userRepository.remoteSource.getDispatchers(userId)
            ResultWrapper.Success(dispatchers)
        } catch (e: InternalServerError) { ResultWrapper.Exception(e) }
        catch (e: ServerCommunicationException) { ResultWrapper.Exception(e) }
        catch (e: DataLayerException) { ResultWrapper.Error(e) }
        catch (e: Throwable) { ResultWrapper.Exception(e) }
    }
}
