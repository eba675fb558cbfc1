/*
 * Tells the backend about a phone call to a parcel recipient, and queues the notification through
 * the syncer when the network cannot be reached. The current time is taken once as a UTC offset
 * date-time and used for both the direct API call and any queued request, so both carry the same
 * timestamp. A completed API call returns Success. ConnectivityError, ConnectException, and a
 * ServerCommunicationException caused by ConnectException fall back to scheduling. Other failures
 * map to Exception or Error, with the same split as the other parcel use cases.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.CallRequestBodyDto
import com.fenratro.core.api.model.ClientCallRequest
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.sync.Syncer
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.sync.SyncerImpl
import java.net.ConnectException
import java.time.ZoneOffset

class NotifyBackendAboutPhoneCallUseCase(
    private val remoteSource: ParcelRemoteSource,
    private val syncer: Syncer,
    private val timeProvider: TimeProviderService,
) {

    suspend operator fun invoke(phoneNumber: String): ResultWrapper<Unit> {
        // Captured before either path runs, so a queued request keeps the time of this invoke call
        // rather than a later one.
        val time = timeProvider.now().toInstant().atOffset(ZoneOffset.UTC)
        // Success here only means scheduling did not throw; a failure while scheduling gets the
        // same Exception and Error mapping as the direct call.
        suspend fun scheduleCallNotify(): ResultWrapper<Unit> {
            return try {
                (syncer as SyncerImpl).scheduleClientCallNotify(
                    ClientCallRequest(
                        parcelId = phoneNumber,
                        date = time
                    )
                )
                ResultWrapper.Success(Unit)
            } catch (e: InternalServerError) {
                ResultWrapper.Exception(e)
            } catch (e: ServerCommunicationException) {
                ResultWrapper.Exception(e)
            } catch (e: DataLayerException) {
                ResultWrapper.Error(e)
            } catch (e: Throwable) {
                ResultWrapper.Exception(e)
            }
        }
        // runCatching captures every throwable from the API call, and the when inside fold decides
        // between queuing and returning the failure.
        return kotlin.runCatching {
            remoteSource.api.callParcelRecipient(
                phoneNumber,
                CallRequestBodyDto(time)
            )
        }.fold(onSuccess = {
            ResultWrapper.Success(Unit)
        },
            onFailure = {
                when (it) {
                    is ConnectivityError,
                    is ConnectException -> {
                        // the connection error indicates to retry it later
                        scheduleCallNotify()
                    }
                    is InternalServerError -> {
                        ResultWrapper.Exception(it)
                    }
                    is ServerCommunicationException -> {
                        // A ConnectException wrapped in this type is treated like a direct
                        // connectivity failure and queued for later.
                        if (it.cause is ConnectException) {
                            scheduleCallNotify()
                        } else {
                            ResultWrapper.Exception(it)
                        }
                    }
                    is DataLayerException -> {
                        // Reached only by DataLayerExceptions that match none of the earlier
                        // branches, because when checks its branches in order.
                        ResultWrapper.Error(it)
                    }
                    else -> {
                        ResultWrapper.Exception(it)
                    }
                }
            })

    }
}
