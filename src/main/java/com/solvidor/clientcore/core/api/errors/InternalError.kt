/*
 * Sealed base for internal errors, pairing a string code with a non-null message.
 */
package com.solvidor.clientcore.core.api.errors

sealed class InternalError(
    val code: String,
    override val message: String,
    override val cause: Exception? = null
) : Exception(message, cause)
