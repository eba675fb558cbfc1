package com.solvidor.clientcore.core.actions

/**
 * A session error raised while connecting or keeping the connection.
 */
abstract class SessionConnectError(
    override val code: String,
    override val message: String,
) : SessionError(code, message)
