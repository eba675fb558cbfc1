package com.solvidor.clientcore.core.api

/**
 * Delivers the remote events of the session to a listener.
 */
interface EventAPI {
    fun onEvent(listener: EventListener)
}
