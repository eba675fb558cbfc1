/*
 * Moves a round to IN_PREPARATION on the remote side, then saves the round the remote returns into
 * the local source, so the local copy takes the server's status.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.Round
import com.fenratro.core.repository.round.RoundLocalSource
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.storage.repository.round.RoundLocalSourceImpl

class StartRoundPreparationUseCase(
    private val roundRemoteSource: RoundRemoteSource,
    private val roundLocalSource: RoundLocalSource
) {

    suspend operator fun invoke(round: Round, body: Map<*, *>): ResultWrapper<Unit> {
        // The save runs only after updateRound returns, so a remote failure leaves the local round
        // unchanged.
        return try {
            // Generic types are erased, so this cast checks only that body is a Map, not that its
            // keys are Strings.
            @Suppress("UNCHECKED_CAST")
            val updatedRound = roundRemoteSource.updateRound(
                round.id,
                RoundStatus.IN_PREPARATION,
                body as Map<String, Any>
            )

            //update the round with the new status returned from remote
            (roundLocalSource as RoundLocalSourceImpl).save(updatedRound)

            ResultWrapper.Success(Unit)
        } catch (internal: InternalServerError) {
            ResultWrapper.Exception(internal)
        } catch (noConnection: ServerCommunicationException) {
            ResultWrapper.Exception(noConnection)
        } catch (dataLayerException: DataLayerException) {
            // Only DataLayerException maps to Error; any other failure, including a failed
            // RoundLocalSourceImpl cast, becomes Exception.
            ResultWrapper.Error(dataLayerException)
        } catch (throwable: Throwable) {
            ResultWrapper.Exception(throwable)
        }
    }

}
