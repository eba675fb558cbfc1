/*
 * Registers a push token, returning a string, and unregisters a device by id; each has suspend and
 * callback forms.
 */
package com.solvidor.android_core

interface VGPushAPI {
    suspend fun registerDevicePushToken(pushToken: String): String
    fun registerDevicePushToken(pushToken: String, callback: (error: Exception?, token: String?) -> Unit)

    suspend fun unregisterDevicePushToken(deviceId: String)
    fun unregisterDevicePushToken(deviceId: String, callback: (error: Exception?) -> Unit)
}
