/*
 * Wraps a SessionAPI, logging each call under the Api.Session topic before delegating. Result
 * callbacks pass through callbackLogger1 or callbackLogger2 with the method name, and a listener
 * set here is wrapped in SessionAPIListenerLogger so its events share the same topic.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionListener

public class SessionAPILogger(private val api: SessionAPI, logger: LoggerAdapter): SessionAPI {

    private val logger = logger.withTopic(Topic.Api.Session)

    override fun createSession(
        token: String,
        sessionId: String?,
        callback: (err: Exception?, sessionId: String?) -> Unit
    ) {
        // The token is forwarded but kept out of the message; only the optional sessionId is
        // logged.
        logger.i { "createSession(sessionId: $sessionId)" }
        api.createSession(token, sessionId, callbackLogger2(callback, logger, "createSession"))
    }

    override fun deleteSession(callback: (err: Exception?) -> Unit) {
        logger.i { "deleteSession()" }
        api.deleteSession(callbackLogger1(callback, logger, "deleteSession"))
    }

    override fun refreshSession(token: String, callback: (err: Exception?) -> Unit) {
        logger.i { "refreshSession()" }
        api.refreshSession(token, callbackLogger1(callback, logger, "refreshSession"))
    }

    override fun setSessionListener(listener: SessionListener) {
        logger.i { "setSessionListener(listener: $listener)" }
        api.setSessionListener(SessionAPIListenerLogger(listener, logger))
    }
}
