/*
 * A session connect error for an invalid user, which passes its default code and message to the
 * parent error.
 */
package com.solvidor.clientcore.core.actions

data class UserInvalidUserError(
    override val code: String = "user:error:invalid-user",
    override val message: String = "You provided an invalid user. Please provide a valid user.",
) : SessionConnectError(code = code, message = message)
