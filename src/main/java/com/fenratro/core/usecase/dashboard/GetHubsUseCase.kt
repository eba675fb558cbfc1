/*
 * Returns the hub list, serving the local cache unless forceRefresh is set, and turns any thrown
 * failure into a ResultWrapper instead of letting it escape. Every remote fetch writes its result
 * to localSource.hubs before returning it, so later non-forced calls read that copy.
 */
package com.fenratro.core.usecase.dashboard

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Hub
import com.fenratro.core.repository.hub.HubLocalSource
import com.fenratro.core.repository.hub.HubRemoteSource

class GetHubsUseCase constructor(private val remoteSource: HubRemoteSource,
                                 private val localSource: HubLocalSource) {

    suspend operator fun invoke(forceRefresh: Boolean): ResultWrapper<List<Hub>> {
        return try {
            if (forceRefresh) {
                val result = remoteSource.getHubs()
                // Assigned only after getHubs returns, so a failed fetch leaves the earlier cache
                // as it was.
                localSource.hubs = result
                ResultWrapper.Success(result)
            } else {
                // Serve the cached hubs if present, otherwise fetch and cache them
                localSource.hubs?.let {
                    // A cached empty list is still non-null, so it is returned here and does not
                    // trigger a fetch.
                    ResultWrapper.Success(it)
                } ?: run {
                    val result = remoteSource.getHubs()
                    localSource.hubs = result
                    ResultWrapper.Success(result)
                }
            }

        } catch (throwable: Throwable) {
            // The two server exceptions are tested first and become Exception even if they also
            // extend DataLayerException; only remaining DataLayerExceptions become Error.
            when (throwable) {
                is InternalServerError,
                is ServerCommunicationException -> ResultWrapper.Exception(throwable)
                is DataLayerException -> ResultWrapper.Error(throwable)
                else -> ResultWrapper.Exception(throwable)
            }
        }
    }
}
