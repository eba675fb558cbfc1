/*
 * Registers a push token with the server for the logged-in user and stores it locally, so the same
 * token is not sent twice. Every outcome is returned as a ResultWrapper rather than thrown.
 */
package com.fenratro.core.usecase.user

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.notifications.PushNotificationRemoteSource
import com.fenratro.core.shared.PreferenceManager

class RegisterDeviceIdUseCase(
    private val preferenceManager: PreferenceManager,
    private val pushNotificationRemoteSource: PushNotificationRemoteSource
) {
    suspend operator fun invoke(deviceId: String?): ResultWrapper<Unit> {
        return try {
            // Skipped when there is no token, no user is stored or the stored token already equals
            // deviceId.
            if (deviceId != null && preferenceManager.currentUserId.isNotEmpty() && preferenceManager.pushToken != deviceId) {
                pushNotificationRemoteSource.registerDevice(deviceId)
                // The token is saved only after registerDevice returns, so a failed call keeps the
                // old token and the next call retries.
                preferenceManager.pushToken = deviceId
            }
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
