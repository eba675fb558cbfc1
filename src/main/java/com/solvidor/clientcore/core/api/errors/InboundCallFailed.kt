package com.solvidor.clientcore.core.api.errors

/**
 * Despite the voice code prefix, toSolvidorError maps this to INTERNAL_ERROR.
 */
internal class InboundCallFailed(
    cause: Exception? = null
) : InternalError(
    code = "voice:error:inbound_call_failed",
    message = "Inbound call failed",
    cause = cause)
