/*
 * Loads a user's notification messages from the repository and keeps those that can be sent by SMS
 * and were created manually. Errors are mapped the same way as in the other use cases:
 * DataLayerException becomes Error and anything else becomes Exception.
 */
package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.NotificationDeliveryType
import com.fenratro.api.models.NotificationType
import com.fenratro.core.model.Notification
import com.fenratro.core.repository.messages.NotificationMessageRepository

class GetSMSMessagesUseCase(private val notificationMessageRepository: NotificationMessageRepository) {

    suspend fun fetchSmsMessages(userId: String): ResultWrapper<List<Notification>> {

        return try {
            val notifications = notificationMessageRepository.getNotificationMessages(userId)
            // Filtering runs inside the try, so an exception thrown while filtering is also
            // wrapped rather than thrown.
            ResultWrapper.Success(filterSmsMessages(notifications))
        }
        catch (e: InternalServerError) { ResultWrapper.Exception(e) }
        catch (e: ServerCommunicationException) { ResultWrapper.Exception(e) }
        catch (e: DataLayerException) { ResultWrapper.Error(e) }
        catch (e: Throwable) { ResultWrapper.Exception(e) }
    }

    /**
     * A notification is kept when its delivery type is SMS or BOTH and its type is MANUAL. For
     * example, BOTH with MANUAL is kept, while SMS with any other type is dropped. A null list
     * gives an empty list, so Success never carries null.
     */
    private fun filterSmsMessages(list: List<Notification>?): List<Notification> {
        return list?.filter {
            (it.deliveryType == NotificationDeliveryType.SMS || it.deliveryType == NotificationDeliveryType.BOTH) && it.notificationType == NotificationType.MANUAL
        } ?: emptyList()
    }
}
