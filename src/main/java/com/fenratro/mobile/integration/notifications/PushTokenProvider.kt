package com.fenratro.mobile.integration.notifications

/**
 * Gives this device's push token; PushManager casts it to PushTokenProviderImpl for the token.
 */
interface PushTokenProvider {
    suspend fun getPushToken(): String?
}
