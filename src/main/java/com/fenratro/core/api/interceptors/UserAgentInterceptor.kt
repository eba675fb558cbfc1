/*
 * Stamps each request with the device id, a session device id kept in preferences and the
 * configured User-Agent, replacing any existing values of those headers.
 */
package com.fenratro.core.api.interceptors

import java.util.UUID
import com.fenratro.core.api.GetDeviceIdentifierUseCase
import com.fenratro.core.api.GetSessionDeviceIdentifierUseCase
import com.fenratro.storage.PreferenceManagerImpl
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val userAgent: String,
    private val sessionDeviceIdentifierUseCase: GetSessionDeviceIdentifierUseCase,
    private val deviceIdentifierUseCase: GetDeviceIdentifierUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast requires the use case's preferenceManager to be a PreferenceManagerImpl; any
        // other type throws ClassCastException on every request.
        val preferenceManager = sessionDeviceIdentifierUseCase.preferenceManager as PreferenceManagerImpl
        var sessionId = preferenceManager.sessionDeviceIdentifier
        if (sessionId == null) {
            // first use: create and store the session device identifier
            sessionId = UUID.randomUUID().toString()
            preferenceManager.sessionDeviceIdentifier = sessionId
        }
        val deviceId = deviceIdentifierUseCase.getDeviceIdentifier()
        val request = chain.request().newBuilder()

        // header() replaces an existing value of the same name, unlike addHeader, which appends
        // another.
        request.header("x-device-id", deviceId)
        request.header("x-session-device", sessionId)
        request.header("User-Agent", userAgent)

        return chain.proceed(request.build())
    }
}
