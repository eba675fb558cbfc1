/*
 * Sends HTTP requests through one OkHttp client and hands each result to a caller callback.
 * request builds an OkHttp Request from the verb, URL, headers and body, then enqueues it
 * asynchronously. Either an error or a code-and-body response is then passed to the callback on
 * the supplied executor, not on OkHttp's threads. clear evicts pooled connections.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Basic HTTP Client implementation
 *
 * @property executor The executor the request callbacks are run on.
 */
@InternalSolvidorAPI
class BasicHTTPClient(private val executor: ExecutorService, sdkName: String) : HTTPClient {
    /**
     * Built once per instance, so every request shares the connection pool that clear empties.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .apply {
            addInterceptor(UserAgentInterceptor(sdkName))
            // Only the connect timeout is set, and read and write timeouts keep OkHttp's defaults.
            connectTimeout(10, TimeUnit.SECONDS)
        }
        .build()

    override fun request(
        verb: HTTPClient.HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit
    ) = Request.Builder()
        .apply {
            url(url)
            // header() replaces any earlier value under the same name, so each map key yields one
            // header.
            headers.forEach { header(it.key, it.value) }
            when (verb) {
                // A null body is sent as an empty JSON body, because OkHttp rejects POST, PUT and
                // PATCH without a body.
                HTTPClient.HTTPMethod.POST -> method("POST", (body ?: "").toRequestBody(JSON))
                HTTPClient.HTTPMethod.PUT -> method("PUT", (body ?: "").toRequestBody(JSON))
                HTTPClient.HTTPMethod.PATCH ->
                    method("PATCH", (body ?: "").toRequestBody(JSON))
                HTTPClient.HTTPMethod.GET -> method("GET", null)
                // DELETE gets an empty body with no media type.
                HTTPClient.HTTPMethod.DELETE -> method("DELETE", "".toRequestBody())
                else -> this
            }
        }
        .build()
        .let(client::newCall)
        .enqueue(object : Callback {
            // The message falls back to an empty string when the exception has none.
            override fun onFailure(call: Call, e: IOException) =
                executor.execute { callback(HTTPClientError(e.message ?: "", e), null) }

            override fun onResponse(call: Call, response: Response) =
                executor.execute { callback(null, HTTPClientResponse(response.code, response.body?.string())) }
        })

    override fun clear() {
        client.connectionPool.evictAll()
    }

    companion object {
        /**
         * The JSON media type is parsed once and shared by every request body.
         */
        val JSON = MediaType.run {
            "application/json; charset=utf-8".toMediaType()
        }
    }
}
