/*
 * Internal connect error for a client-side disconnect; its default code and message pass to
 * SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

internal data class SessionClientDisconnect(
    override val code: String = "session:disconnect:client-disconnect",
    override val message: String = "Session failed because client disconnected."
) : SessionConnectError(code, message)
