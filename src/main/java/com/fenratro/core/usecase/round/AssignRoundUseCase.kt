/*
 * Assigns a round on the server, then reloads all rounds through the repository. Any thrown
 * failure is returned as a ResultWrapper instead of propagating.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.repository.round.RoundRepository

class AssignRoundUseCase(
    private val roundRemoteSource: RoundRemoteSource,
    private val roundRepository: RoundRepository,
) {
    suspend operator fun invoke(roundId: String): ResultWrapper<Unit> {
        return try {
            roundRemoteSource.assignRound(roundId)
            // Runs only after assignRound returns. If the refresh throws, the server assignment
            // has already happened, but the call still reports a failure.
            roundRepository.refreshAllRounds()
            ResultWrapper.Success(Unit)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Only DataLayerException maps to Error; the server exceptions and any other Throwable
            // map to Exception.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }
}
