/*
 * Public error type with a category, defaulting to UNKNOWN_ERROR, and an optional code; only code
 * inside the module can construct it.
 */
package com.solvidor.clientcore.core.api.errors

class SolvidorError internal constructor(
    val type: SolvidorErrorType = SolvidorErrorType.UNKNOWN_ERROR,
    val code: String? = null,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
