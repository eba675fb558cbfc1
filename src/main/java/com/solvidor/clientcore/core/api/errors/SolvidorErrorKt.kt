package com.solvidor.clientcore.core.api.errors

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.SessionError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError

/**
 * The result argument is always null, so T only fixes the callback's shape.
 */
internal fun <T> invokeCallbackWithError(input: Any?, callback: (Exception?, T?) -> Unit) {
    if (input is Exception) {
        callback(input.toSolvidorError(), null)
        return
    }
    // Anything that is not an exception is reported as an unexpected null value
    callback(UnexpectedNullValue().toSolvidorError(), null)
}

/**
 * A SolvidorError passes through unchanged; every other mapping keeps the original cause, or the
 * exception itself when it has none. HTTPClientError carries no code. ServiceTempNotAvailable is
 * matched before the other InternalError cases so it reports NETWORK_ERROR instead of
 * INTERNAL_ERROR.
 */
internal fun Exception.toSolvidorError(): SolvidorError = when (this) {
    is SolvidorError -> this
    is SessionError -> SolvidorError(
        type = SolvidorErrorType.SESSION_ERROR,
        code = this.code,
        message = this.message,
        cause = this.cause ?: this)

    is CSError -> SolvidorError(
        type = SolvidorErrorType.CS_ERROR,
        code = this.code,
        message = this.message,
        cause = this.cause ?: this)

    is HTTPClientError -> SolvidorError(
        type = SolvidorErrorType.NETWORK_ERROR,
        message = this.message,
        cause = this.cause ?: this)

    is MediaClientError -> SolvidorError(
        type = SolvidorErrorType.INTERNAL_ERROR,
        code = this.code,
        message = this.message,
        cause = this.cause ?: this)

    is InternalError -> when (this) {
        is ServiceTempNotAvailable -> SolvidorError(
            type = SolvidorErrorType.NETWORK_ERROR,
            code = this.code,
            message = this.message,
            cause = this.cause ?: this)

        else -> SolvidorError(
            type = SolvidorErrorType.INTERNAL_ERROR,
            code = this.code,
            message = this.message,
            cause = this.cause ?: this)
    }

    else -> SolvidorError(
        type = SolvidorErrorType.UNKNOWN_ERROR,
        message = this.message,
        cause = this.cause ?: this)
}

/**
 * Single-argument form for callbacks without a result, using the same mapping.
 */
internal fun invokeCallbackWithError(input: Any?, callback: (Exception?) -> Unit) {
    invokeCallbackWithError<Any?>(input) { error, _ -> callback(error) }
}
