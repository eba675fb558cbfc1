/*
 * Logs each request and its outcome to the network log and crash report breadcrumbs, with
 * sensitive header values masked. Request bodies are logged only for POSTs to task completion
 * URLs. Failed responses have their body read once for logging, except picture URLs, then rebuilt
 * so callers can still read it. Exceptions from the chain are logged and rethrown.
 */
package com.fenratro.core.api.interceptors

import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * logService must be an FenratroLogService, because the casts used for remote logging throw
 * otherwise.
 */
class OkHttpLoggerInterceptor(
    private val logService: LogService,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val urlText = url.toString()
        val method = request.method
        val bodyText = if (method == "POST") {
            // For example, a POST to .../task/42?status=COMPLETED logs its body; every other POST
            // logs the placeholder.
            if (Regex("/task/.*\\?status=COMPLETED").containsMatchIn(urlText)) {
                val body = request.body
                if (body != null) {
                    try {
                        val copy = request.newBuilder().build()
                        val buffer = Buffer()
                        // writeTo serializes the body into an in-memory buffer that is then read
                        // as UTF-8; an IOException gives a fixed message instead of failing the
                        // request.
                        copy.body!!.writeTo(buffer)
                        buffer.readUtf8()
                    } catch (e: IOException) {
                        "Failed to stringify body"
                    }
                } else {
                    "empty body"
                }
            } else {
                "payload: ignored"
            }
        } else {
            "payload: ignored"
        }

        (logService as FenratroLogService).crashReportService.log("API request: $method $url")
        val headers = formatHeaders(request.headers)
        logService.logNetwork("--> $method $url\n$headers\n$bodyText\n--> END $method")

        // Timing starts after request logging, so tookMs covers the rest of the chain and the
        // network call.
        var startNanos = System.nanoTime()
        var response: Response
        var loggedBody = false
        var responseBodyText = ""
        var body: ResponseBody? = null
        try {
            response = chain.proceed(request)
            // Reading the failed body into a string consumes it; loggedBody records this so the
            // response body is replaced below.
            if (!response.isSuccessful && !urlText.contains("picture")) {
                body = response.body
                responseBodyText = body?.string().orEmpty()
                val failedMsg =
                    "API request failed: method: $method url: $url code: ${response.code}; body: $responseBodyText"
                logService.logDebug("Api fail", failedMsg)
                (logService as FenratroLogService).crashReportService.log(failedMsg)
                loggedBody = true
            }
        } catch (e: Exception) {
            // The exception is rethrown unchanged after logging, so callers still receive it.
            logService.logNetwork("<-- $method $url\nHTTP Failed: ${e.message}\npayload: ignored\n<-- END $method")
            throw e
        }
        val code = response.code

        val tookMs = (System.nanoTime() - startNanos) / 1_000_000L
        val requestHeaders = formatHeaders(request.headers)
        logService.logNetwork("<-- $code $method $url (${tookMs}ms)\n$requestHeaders\npayload: ignored\n<-- END $method")

        if (loggedBody) {
            // the body was consumed for logging, so it is rebuilt from the read text
            val contentType = body?.contentType()
            // The rebuilt body keeps the original content type; a null body becomes an empty body
            // with no content type.
            response = response.newBuilder().body(responseBodyText.toResponseBody(contentType)).build()
        }
        return response
    }

    /**
     * Authorization, Proxy-Authorization, Cookie and Set-Cookie, matched in any case, are masked;
     * other headers print as name: value, one per line.
     */
    private fun formatHeaders(headers: Headers): String =
        headers.joinToString(separator = "\n") { header ->
            val redacted = listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
                .any { it.equals(header.first, ignoreCase = true) }
            "${header.first}: ${if (redacted) "██" else header.second}"
        }
}
