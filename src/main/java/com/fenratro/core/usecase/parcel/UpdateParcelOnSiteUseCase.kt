/*
 * Sends a parcel's on-site update to the server and reports the outcome as a ResultWrapper instead
 * of throwing. invoke builds one request, calls the remote API directly, and on connection
 * failures hands that same request to the Syncer to send later. In that case it still reports
 * success to the caller. Other failures become ResultWrapper.Exception, or ResultWrapper.Error for
 * a remaining DataLayerException.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.OnSiteUpdateRequestDto
import com.fenratro.core.api.model.UpdateParcelOnSiteRequest
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.sync.Syncer

import java.net.ConnectException

class UpdateParcelOnSiteUseCase constructor(
    private val parcelRemoteSource: ParcelRemoteSource,
    private val syncer: Syncer
) {
    suspend operator fun invoke(
        parcelId: String,
        isMisrouted: Boolean,
        caseMisroute: Boolean?,
        locationCoordinates: List<Double>?,
    ): ResultWrapper<Unit> {
        // The request is built once so the same value goes to the API or to the sync queue; note
        // the DTO takes the coordinates before caseMisroute, unlike invoke's parameter order.
        val request = UpdateParcelOnSiteRequest(
            parcelId, OnSiteUpdateRequestDto(
                isMisrouted, locationCoordinates, caseMisroute
            )
        )
        // The inner catch already takes every Throwable, so these outer clauses only see
        // exceptions thrown inside that catch, such as one from scheduleParcelOnSiteUpdate.
        return try {
            try {
                parcelRemoteSource.api.markParcelOnSite(request.parcelId, request.onSiteUpdateRequestDto)
                ResultWrapper.Success(Unit)
            } catch (e: Throwable) {
                // Branches are checked top to bottom, so the first type that matches decides the
                // result.
                when (e) {
                    // No connection: queue the update so it is sent later
                    is ConnectivityError, is ConnectException -> {
                        syncer.scheduleParcelOnSiteUpdate(request)
                        // Success here means only queued, so callers cannot tell it apart from a
                        // completed update.
                        ResultWrapper.Success(Unit)
                    }
                    is InternalServerError -> ResultWrapper.Exception(e)
                    is ServerCommunicationException -> {
                        // A communication failure caused by a refused connection is treated like
                        // being offline and queued; any other cause is reported as Exception.
                        if (e.cause is ConnectException) {
                            syncer.scheduleParcelOnSiteUpdate(request)
                            ResultWrapper.Success(Unit)
                        } else {
                            ResultWrapper.Exception(e)
                        }
                    }
                    is DataLayerException -> ResultWrapper.Error(e)
                    else -> ResultWrapper.Exception(e)
                }
            }
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(exception = e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(exception = e)
        }
    }
}
