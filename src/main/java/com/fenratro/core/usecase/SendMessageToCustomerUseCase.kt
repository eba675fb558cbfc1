package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.messages.NotificationMessageRemoteSource
import com.fenratro.core.repository.parcel.ParcelRepository

/**
 *
 * @param notificationMessageRemoteSource remote source to send the message
 * @param parcelRepository repository to make the parcel and all related data to be fetched fresh
 * from the server
 *
 * sends a message to a customer and it makes sure the parcel is refreshed from the server
 */
class SendMessageToCustomerUseCase(
        private val notificationMessageRemoteSource: NotificationMessageRemoteSource,
        private val parcelRepository: ParcelRepository
) {

    suspend fun sendMessageToCustomer(
        message: String,
        parcelId: String,
        isMessageForCustomer: Boolean
    ): ResultWrapper<Unit> {
        return try {
            // The parcel is refreshed only after the message is accepted. If the refresh fails,
            // the message was already sent but an Exception or Error is returned.
            notificationMessageRemoteSource.sendMessage(message, parcelId, isMessageForCustomer)
            parcelRepository.fetchFresh(parcelId)
            ResultWrapper.Success(Unit)
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (exception: ServerCommunicationException) {
            ResultWrapper.Exception(exception)
        } catch (exception: DataLayerException) {
            ResultWrapper.Error(exception)
        } catch (exception: Throwable) {
            ResultWrapper.Exception(exception)
        }
    }

}
