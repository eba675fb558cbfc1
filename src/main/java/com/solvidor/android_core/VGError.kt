/*
 * Exposes a SolvidorError's type, code, message and cause as an Exception, reading each value once
 * at construction rather than through the wrapped error.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType

class VGError @InternalSolvidorAPI constructor(solvidorError: SolvidorError): Exception(solvidorError.message, solvidorError.cause) {
    val type: SolvidorErrorType = solvidorError.type
    val code: String? = solvidorError.code
    override val message: String? = solvidorError.message
    override val cause: Throwable? = solvidorError.cause
}
