/*
 * Decorates an HTTPClient so that each request is logged at info level under Http.Client before it
 * is sent through the wrapped client.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse

class HTTPClientLogger(
    private val client: HTTPClient,
    logger: LoggerAdapter
) : HTTPClient {

    private val logger = logger.withTopic(Topic.Http.Client)

    override fun request(
        verb: HTTPClient.HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit
    ) {
        // Only header names are logged, as values may carry credentials
        logger.i { "${::request.name}() params: $verb, $url, ${headers.keys}, $body" }
        // The callback is passed through unwrapped, so responses and errors are not logged here,
        // while the request body is logged in full.
        client.request(verb, url, headers, body, callback)
    }
}
