/*
 * Handles a rejected session by clearing local data, finishing round tracking, then emitting a
 * logout event, and returns the outcome as a ResultWrapper. Each step runs only if the previous
 * one returned normally, so the event is emitted only after cleanup and tracking finish.
 */
package com.fenratro.core.usecase.session

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.UnauthorizedLogout
import com.fenratro.core.shared.RoundTracker

internal class LogOutOnUnauthorizedUseCaseImpl(
    private val cleanLocalDataUseCase: CleanLocalDataUseCase,
    private val roundTracker: RoundTracker,
    private val unauthorizedLogout: UnauthorizedLogout
) : LogOutOnUnauthorizedUseCase {

    override suspend operator fun invoke(): ResultWrapper<Unit> {
        return try {
            (cleanLocalDataUseCase as CleanLocalDataUseCaseImpl).invoke()
            roundTracker.finishTracking()
            unauthorizedLogout.emitLogoutEvent()
            ResultWrapper.Success(Unit)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(exception = e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(exception = e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(error = e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(exception = e)
        }
    }
}
