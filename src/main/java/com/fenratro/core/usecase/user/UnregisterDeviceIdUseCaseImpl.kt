/*
 * Unregisters the stored push token with PushNotificationRemoteSource and then clears it in
 * PreferenceManager, returning the outcome as a ResultWrapper instead of throwing. The token is
 * set to null only after the remote call returns, so a failed call leaves it stored for a later
 * attempt.
 */
package com.fenratro.core.usecase.user

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.notifications.PushNotificationRemoteSource
import com.fenratro.core.shared.PreferenceManager

class UnregisterDeviceIdUseCaseImpl(
    private val preferenceManager: PreferenceManager,
    private val pushNotificationRemoteSource: PushNotificationRemoteSource
) : UnregisterDeviceIdUseCase {
    override suspend operator fun invoke(): ResultWrapper<Unit> = try {
        // With no stored token nothing is sent, nothing is cleared, and the call still returns
        // Success.
        preferenceManager.pushToken?.let {
            pushNotificationRemoteSource.unregisterDevice(it)
            preferenceManager.pushToken = null
        }
        ResultWrapper.Success(Unit)
    } catch (e: InternalServerError) {
        // server-side failures are reported as exceptions, other data-layer failures as errors
        ResultWrapper.Exception(e)
    } catch (e: ServerCommunicationException) {
        ResultWrapper.Exception(e)
    } catch (e: DataLayerException) {
        ResultWrapper.Error(e)
    } catch (e: Throwable) {
        ResultWrapper.Exception(e)
    }
}
