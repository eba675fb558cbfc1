/*
 * Adds requestor, session version and package name headers to each outgoing request, reading the
 * two mutable fields on every call.
 */
package com.fenratro.core.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class CustomParamsInterceptor : Interceptor {

    var sessionVersion: String? = null
    var packageName: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("x-requestor", "mobile")
        // A null field is sent as an empty header value; the header is never left out.
        request.addHeader("x-session-version", sessionVersion.orEmpty())
        request.addHeader("x-package-name", packageName.orEmpty())

        return chain.proceed(request.build())
    }
}
