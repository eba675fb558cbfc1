package com.solvidor.clientcore.core.api

/**
 * Session calls: a session is opened on the socket with a token and kept until deleted.
 */
interface SessionAPI {
    fun createSession(token: String, sessionId: String?, callback: (err: Exception?, sessionId: String?) -> Unit)

    fun deleteSession(callback: (err: Exception?) -> Unit)

    fun refreshSession(token: String, callback: (err: Exception?) -> Unit)

    fun setSessionListener(listener: SessionListener)
}
