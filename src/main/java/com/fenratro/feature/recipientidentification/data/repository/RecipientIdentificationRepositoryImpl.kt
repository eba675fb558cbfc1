/*
 * Records the result of identifying a parcel's recipient. It reads the driver's current position
 * and the current time. It turns the domain method and the optional skip reason into the shared
 * contactless types, then builds a local RecipientIdentification and an API request from those
 * same values. The request goes to the remote API. When the connection fails, the request is
 * handed to the Syncer for later delivery, and any other failure is logged and returned as Failed.
 * The cached parcel is updated with the forced flag only after the request is sent or queued.
 */
package com.fenratro.feature.recipientidentification.data.repository

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.api.models.CurrentCoordinatesDto
import com.fenratro.api.models.RecipientIdentificationDto
import com.fenratro.core.api.model.RecipientIdentificationRequest
import com.fenratro.core.mappers.ContactlessMethodMapper
import com.fenratro.core.model.ContactlessMethod
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.RecipientIdentification
import com.fenratro.core.model.RecipientIdentificationResult
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.sync.Syncer
import com.fenratro.feature.recipientidentification.data.mapper.IdentificationMapper
import com.fenratro.feature.recipientidentification.domain.model.IdentificationMethod
import com.fenratro.feature.recipientidentification.domain.model.IdentificationResult
import com.fenratro.feature.recipientidentification.domain.model.IdentificationSkipReason
import com.fenratro.feature.recipientidentification.domain.repository.DriverPositionProvider
import com.fenratro.feature.recipientidentification.domain.repository.RecipientIdentificationRepository
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import java.net.ConnectException
import kotlin.coroutines.cancellation.CancellationException

class RecipientIdentificationRepositoryImpl(
    private val parcelLocalSource: ParcelLocalSource,
    private val parcelRemoteSource: ParcelRemoteSource,
    private val syncer: Syncer,
    private val timeProviderService: TimeProviderService,
    private val driverPositionProvider: DriverPositionProvider,
    private val identificationMapper: IdentificationMapper,
    private val logService: LogService
) :
    RecipientIdentificationRepository {
    /**
     * Saved is returned both when the API accepted the identification and when it was only queued
     * for a later sync, so Saved does not guarantee that the server already has it. Failed means
     * the identification was neither sent nor queued. A non-null skipReason is what makes the
     * identification forced.
     */
    override suspend fun identifyRecipient(
        parcelId: String,
        method: IdentificationMethod,
        skipReason: IdentificationSkipReason?
    ): IdentificationResult {
        val position = driverPositionProvider.currentPosition()
        // The time is read once, so the local model and the request carry the same timestamp.
        val time = TimeProviderService.now(timeProviderService).time
        val forced = skipReason != null

        // Mapped by declaration order of IdentificationMethod
        val contactlessMethod = when (method.ordinal) {
            // These branches must match the constant order of IdentificationMethod. A constant
            // beyond the second reaches the else branch and throws instead of returning a result.
            0 -> ContactlessMethod.PIN
            1 -> ContactlessMethod.QR
            else -> throw NoWhenBranchMatchedException()
        }

        // Mapped by declaration order of IdentificationSkipReason
        val contactlessSkipReason = if (skipReason != null) {
            // For example, a skip reason declared third in IdentificationSkipReason has ordinal 2
            // and is sent as NO_NETWORK.
            when (skipReason.ordinal) {
                0 -> ContactlessDeliveryConfirmationSkipReason.QR_NOT_RECEIVED
                1 -> ContactlessDeliveryConfirmationSkipReason.NO_PHONE
                2 -> ContactlessDeliveryConfirmationSkipReason.NO_NETWORK
                3 -> ContactlessDeliveryConfirmationSkipReason.QR_UNREADABLE
                4 -> ContactlessDeliveryConfirmationSkipReason.QR_INVALID
                5 -> ContactlessDeliveryConfirmationSkipReason.OTHER_PERSON
                6 -> ContactlessDeliveryConfirmationSkipReason.MESSAGE_NOT_FOUND
                7 -> ContactlessDeliveryConfirmationSkipReason.DRIVER_DEVICE_ISSUE
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }

        // When the provider has no position, the identification is still built and sent, just
        // without coordinates.
        val positionInfo = if (position != null) {
            // PositionInfo and CurrentCoordinatesDto both take the six readings by position in the
            // same order. Swapping two arguments would silently store a value in the wrong field.
            PositionInfo(
                position.accuracy,
                position.heading,
                position.altitude,
                position.latitude,
                position.longitude,
                position.speed
            )
        } else {
            null
        }

        val identification = RecipientIdentification(
            forced,
            contactlessMethod,
            contactlessSkipReason,
            time,
            positionInfo
        )

        val methodDto = ContactlessMethodMapper.toContactlessMethodDto(contactlessMethod)
        val coordinates = if (positionInfo != null) {
            CurrentCoordinatesDto(
                positionInfo.accuracy,
                positionInfo.heading,
                positionInfo.altitude,
                positionInfo.latitude,
                positionInfo.longitude,
                positionInfo.speed
            )
        } else {
            null
        }
        // The request keeps parcelId next to the DTO, so the same object can be passed to the
        // Syncer when it is queued.
        val identificationRequest = RecipientIdentificationRequest(
            parcelId,
            RecipientIdentificationDto(forced, methodDto, contactlessSkipReason, time, coordinates)
        )

        // Connectivity failures queue the identification for a later sync instead of failing
        val result: ResultWrapper<Unit> = try {
            parcelRemoteSource.api.submitRecipientIdentification(
                identificationRequest.parcelId,
                identificationRequest.recipientIdentificationDto
            )
            ResultWrapper.Success(Unit)
        } catch (throwable: Throwable) {
            when {
                // Cancellation is rethrown before any other check, so a cancelled coroutine stops
                // instead of being turned into a result or queued.
                throwable is CancellationException -> throw throwable
                throwable is ConnectivityError || throwable is ConnectException ->
                    queueRecipientIdentification(identificationRequest)
                // An InternalServerError is never queued and ends as Failed.
                throwable is InternalServerError -> ResultWrapper.Exception(throwable)
                // This type is queued only when its cause is a ConnectException. For example, a
                // wrapped connection refusal is retried later through the Syncer, while any other
                // cause becomes Exception and the call returns Failed.
                throwable is ServerCommunicationException ->
                    if (throwable.cause is ConnectException) {
                        queueRecipientIdentification(identificationRequest)
                    } else {
                        ResultWrapper.Exception(throwable)
                    }
                // A DataLayerException is reported as Error and everything else as Exception. Both
                // lead to Failed and differ only in how they are logged.
                throwable is DataLayerException -> ResultWrapper.Error(throwable)
                else -> ResultWrapper.Exception(throwable)
            }
        }

        if (result !is ResultWrapper.Success) {
            when (result) {
                is ResultWrapper.Error -> logIdentificationFailure(parcelId, result.error)
                is ResultWrapper.Exception -> logIdentificationFailure(parcelId, result.exception)
                else -> throw NoWhenBranchMatchedException()
            }
            return IdentificationResult.Failed
        }

        // The cache is written only after a successful send or queue, and only the forced flag is
        // stored. If the parcel is not cached, nothing is written but Saved is still returned.
        parcelLocalSource.fetchParcel(parcelId)?.copy(
            recipientIdentification = RecipientIdentificationResult(identification.forced)
        )?.also { parcelLocalSource.update(it) }
        return IdentificationResult.Saved
    }

    /**
     * Scheduling can fail too; then the caller gets Error for a DataLayerException and Exception
     * otherwise (a cancellation is rethrown), and the identification is neither sent nor queued.
     */
    private suspend fun queueRecipientIdentification(
        identificationRequest: RecipientIdentificationRequest
    ): ResultWrapper<Unit> = try {
        syncer.scheduleRecipientIdentification(identificationRequest)
        ResultWrapper.Success(Unit)
    } catch (exception: InternalServerError) {
        ResultWrapper.Exception(exception)
    } catch (exception: ServerCommunicationException) {
        ResultWrapper.Exception(exception)
    } catch (exception: DataLayerException) {
        ResultWrapper.Error(exception)
    } catch (exception: CancellationException) {
        throw exception
    } catch (throwable: Throwable) {
        ResultWrapper.Exception(throwable)
    }

    /**
     * The failure is logged as a warning with the parcel id and the throwable, because the caller
     * sees only Failed and not the cause.
     */
    private fun logIdentificationFailure(parcelId: String, throwable: Throwable) {
        logService.logWarning(
            TAG,
            "The identification of $parcelId was neither sent nor queued",
            throwable
        )
    }

    companion object {
        private const val TAG = "RecipientIdentificationRepository"
    }
}
