/*
 * Refreshes the current user's data and then one round's data through their repositories, and
 * returns the outcome as a ResultWrapper instead of throwing.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.storage.PreferenceManagerImpl

class RefreshRoundDataUseCase(
    private val userRepository: UserRepository,
    private val roundRepository: RoundRepository,
    private val preferenceManager: PreferenceManager
) {

    suspend operator fun invoke(roundId: String): ResultWrapper<Unit> {
        return try {
            // The user refresh runs first, so if it throws, the round is not refreshed; a
            // PreferenceManager that is not a PreferenceManagerImpl makes this cast throw, and the
            // final catch returns that as Exception.
            userRepository.fresh((preferenceManager as PreferenceManagerImpl).currentUserId)
            roundRepository.fresh(roundId)
            ResultWrapper.Success(Unit)
        } catch (internal: InternalServerError) {
            ResultWrapper.Exception(internal)
        } catch (noConnection: ServerCommunicationException) {
            ResultWrapper.Exception(noConnection)
        } catch (dataLayerException: DataLayerException) {
            // Catch clauses are tried top to bottom, and only DataLayerException becomes Error.
            ResultWrapper.Error(dataLayerException)
        } catch (throwable: Throwable) {
            ResultWrapper.Exception(throwable)
        }
    }

}
