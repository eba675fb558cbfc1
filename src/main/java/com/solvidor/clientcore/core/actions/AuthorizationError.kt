/*
 * A permission-denied session connect error whose default code and message can be overridden and
 * are handed to SessionConnectError.
 */
package com.solvidor.clientcore.core.actions

internal data class AuthorizationError (
    override val code: String = "system:error:permission",
    override val message: String = "Permission denied. Please provide a valid token."
) : SessionConnectError(message = message, code = code)
