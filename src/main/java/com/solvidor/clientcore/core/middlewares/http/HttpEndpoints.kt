package com.solvidor.clientcore.core.middlewares.http

/**
 * A request path relative to the host the middleware picks for the endpoint family.
 */
interface HttpEndpoints {
    fun url(): String
}
