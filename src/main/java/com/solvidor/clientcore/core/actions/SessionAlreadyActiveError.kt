/*
 * Internal connect error for an already active session; its default code and message pass to
 * SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionAlreadyActiveError(
    override val code: String = "session:error:already-active-session",
    override val message: String = "You already have an active session."
) : SessionConnectError(code, message)
