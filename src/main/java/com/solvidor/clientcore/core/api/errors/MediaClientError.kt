/*
 * Sealed base for media errors with a string code; subclasses share its UNKNOWN_FAILURE text for
 * missing messages.
 */
package com.solvidor.clientcore.core.api.errors

sealed class MediaClientError(
    val code: String,
    override val message: String,
    override val cause: Throwable? = null
) : Exception(message, cause) {
    protected companion object {
        internal const val UNKNOWN_FAILURE = "Unknown failure"
    }
}
