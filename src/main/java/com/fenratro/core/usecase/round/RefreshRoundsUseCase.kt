/*
 * Refreshes every round through the repository and returns the outcome as a ResultWrapper, with
 * Success only when refreshAllRounds returns without throwing.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.round.RoundRepository

class RefreshRoundsUseCase(
    private val roundRepository: RoundRepository
) {

    suspend operator fun invoke(): ResultWrapper<Unit> {
        return try {
            roundRepository.refreshAllRounds()
            ResultWrapper.Success(Unit)
        } catch (internal: InternalServerError) {
            ResultWrapper.Exception(internal)
        } catch (noConnection: ServerCommunicationException) {
            ResultWrapper.Exception(noConnection)
        } catch (dataLayerException: DataLayerException) {
            ResultWrapper.Error(dataLayerException)
        } catch (throwable: Throwable) {
            ResultWrapper.Exception(throwable)
        }
    }

}
