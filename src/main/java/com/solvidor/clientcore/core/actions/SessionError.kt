package com.solvidor.clientcore.core.actions

/**
 * A session failure with its service error code; mapped to SolvidorErrorType.SESSION_ERROR.
 */
abstract class SessionError(
    open val code: String,
    override val message: String,
) : Exception(message)
