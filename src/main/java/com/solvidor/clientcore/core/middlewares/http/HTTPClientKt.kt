/*
 * Holds shared HTTP error code strings and a parser that reads a CSError from a response body.
 */
package com.solvidor.clientcore.core.middlewares.http

import com.solvidor.clientcore.core.actions.CSError

const val HTTP_ERROR_CONNECTION_TIMEOUT = "HTTP_ERROR_CONNECTION_TIMEOUT"
const val HTTP_ERROR_SERVICE_TEMP_UNAVAILABLE = "HTTP_ERROR_SERVICE_TEMP_UNAVAILABLE"


/**
 * Returns null when the body is absent or fails to parse, so callers can fall back to their own
 * error.
 */
fun CSError(from: HTTPClientResponse): CSError? {
    try {
        from.body?.let { body ->
            return httpMiddlewareSerializer.decodeFromString(CSError.serializer(), body)
        }
    } catch (ex: Exception) {
        return null
    }
    return null
}
