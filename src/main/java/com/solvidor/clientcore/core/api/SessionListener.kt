package com.solvidor.clientcore.core.api

/**
 * Told when the session's socket reconnects or the session fails.
 */
interface SessionListener {
    fun onReconnecting()

    fun onReconnection()

    fun onSessionError(reason: SessionErrorReason)
}
