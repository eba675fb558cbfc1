package com.solvidor.clientcore.core.middlewares.http

/**
 * The transport the HTTP middleware sends ApiRequests through. The callback gets exactly one of
 * error or response.
 */
interface HTTPClient {
    enum class HTTPMethod { GET, POST, PUT, PATCH, DELETE }

    fun request(
        verb: HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit
    )

    /**
     * Drops pooled connections, called once a session is established. Clients without a pool
     * have nothing to drop.
     */
    fun clear() {}
}
