package com.solvidor.clientcore.core.api.errors

/**
 * The family a SolvidorError belongs to.
 */
enum class SolvidorErrorType {
    SESSION_ERROR,
    CS_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    UNKNOWN_ERROR
}
