/*
 * Fetches one page of dashboard round previews from the remote source, with no caching, and wraps
 * either the list or the failure in a ResultWrapper.
 */
package com.fenratro.core.usecase.dashboard

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.RoundDashboardPreview
import com.fenratro.core.repository.round.RoundRemoteSource
import java.time.OffsetDateTime

class GetRoundsForDashboardUseCase constructor(private val remoteSource: RoundRemoteSource) {

    /**
     * All four arguments go to the remote call unchanged; startDate is an OffsetDateTime, while
     * endDate is already a String.
     */
    suspend operator fun invoke(startDate: OffsetDateTime,
                                endDate: String,
                                pageNumber: Int,
                                viewLevel: String): ResultWrapper<List<RoundDashboardPreview>> {
        return try {
            ResultWrapper.Success(remoteSource
                    .getRoundsForDashboard(startDate, endDate, pageNumber, viewLevel))
        } catch (throwable: Throwable) {
            // The mapping matches the hubs use case: server errors become Exception first, other
            // DataLayerExceptions become Error, and anything else becomes Exception.
            when (throwable) {
                is InternalServerError,
                is ServerCommunicationException -> ResultWrapper.Exception(throwable)
                is DataLayerException -> ResultWrapper.Error(throwable)
                else -> ResultWrapper.Exception(throwable)
            }
        }
    }
}
