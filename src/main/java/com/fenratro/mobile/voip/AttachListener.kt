package com.fenratro.mobile.voip

import timber.log.Timber

/**
 * Forwards session errors to the bound client. It ends only the client's view of the call; the
 * notification and service stay up.
 */
class AttachListener(@JvmField val service: VOIPService) {

    fun onSessionError(message: String) {
        Timber.d("TestVOIP: VOIPService: callPopup")
        service.sendEvent(EVOIPServiceEvent.CallEnded)
        // The message is wrapped in a Throwable so it is logged as an exception.
        service.logService?.logException(Throwable(message))
    }

    /**
     * The server call could not be placed: the client's view of the call ends and the failure is
     * logged, as for a session error.
     */
    fun onCallFailed(message: String) {
        Timber.d("TestVOIP: VOIPService: callFailed")
        service.sendEvent(EVOIPServiceEvent.CallEnded)
        service.logService.logException(Throwable(message))
    }
}
