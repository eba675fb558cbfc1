/*
 * Exception type the HTTP client passes to request callbacks, with an optional cause.
 */
package com.solvidor.clientcore.core.middlewares.http

class HTTPClientError(message: String = "", cause: Exception? = null): Exception(message, cause) {
}
