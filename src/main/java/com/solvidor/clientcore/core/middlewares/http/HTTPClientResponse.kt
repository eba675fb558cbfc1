/*
 * Status code and optional body of an HTTP response, as passed to request callbacks.
 */
package com.solvidor.clientcore.core.middlewares.http

data class HTTPClientResponse(val statusCode: Int, val body: String? = null)
