/*
 * Logs the user out by unregistering the device, clearing local data and finishing round tracking,
 * in that order, with a debug log before each step. Any failure in those steps ends the sequence,
 * so the remaining steps never run. The failure is then turned into a ResultWrapper: a
 * DataLayerException becomes Error, and every other throwable becomes Exception.
 */
package com.fenratro.core.usecase.session

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.shared.RoundTracker
import com.fenratro.core.usecase.user.UnregisterDeviceIdUseCase
import com.fenratro.mobile.logging.services.LogService

class LogOutUserUseCaseImpl(
    private val cleanLocalDataUseCase: CleanLocalDataUseCase,
    private val unregisterDeviceIdUseCase: UnregisterDeviceIdUseCase,
    private val roundTracker: RoundTracker,
    private val logService: LogService
) : LogOutUserUseCase {

    override suspend fun invoke(): ResultWrapper<Unit> =
        try {
            // A failing step is logged and rethrown, so the logout reports the failure.
            try {
                logService.logDebug(TAG, "START")
                logService.logDebug(TAG, "unregister device")
                // This step runs first, so if it throws, local data stays in place and tracking is
                // not finished.
                unregisterDeviceIdUseCase()
                logService.logDebug(TAG, "clean local database")
                cleanLocalDataUseCase()
                logService.logDebug(TAG, "tracker finish")
                roundTracker.finishTracking()
                logService.logDebug(TAG, "DONE")
            } catch (exception: Exception) {
                logService.logThrowable(TAG, exception)
                throw exception
            }
            // Reached only when every step succeeded. The inner catch rethrows, so the outer
            // catches map the failure to a result.
            ResultWrapper.Success(Unit)
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (exception: ServerCommunicationException) {
            ResultWrapper.Exception(exception)
        } catch (exception: DataLayerException) {
            // DataLayerException is the only type that maps to Error rather than Exception. This
            // catch must stay above the Throwable catch, which would otherwise take it.
            ResultWrapper.Error(exception)
        } catch (throwable: Throwable) {
            ResultWrapper.Exception(throwable)
        }

    companion object {
        private const val TAG = "LOGOUT"
    }
}
