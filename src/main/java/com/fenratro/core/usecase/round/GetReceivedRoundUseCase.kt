/*
 * Fetches one received round by id from the remote source and turns either its result or any
 * thrown failure into a ResultWrapper.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.FetchedRound
import com.fenratro.core.repository.round.RoundRemoteSource

class GetReceivedRoundUseCase(
    private val remoteSource: RoundRemoteSource
) {
    suspend fun getReceivedRound(id: String): ResultWrapper<FetchedRound> {
        return try {
            val result = remoteSource.getReceivedRound(id)
            ResultWrapper.Success(result)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Checked after the two server exceptions, so only DataLayerException cases not
            // matched above are reported as Error rather than Exception.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            // Anything else, including coroutine cancellation, is also returned as Exception.
            ResultWrapper.Exception(e)
        }
    }
}
