/*
 * Registers or unregisters this device for push notifications. Each call wraps the given device id
 * in a DTO tagged as Android and passes it to the notification API.
 */
package com.fenratro.core.repository.notifications

import com.fenratro.api.apis.NotificationApi
import com.fenratro.api.models.DeviceIdDto
import com.fenratro.api.models.SystemType

class PushNotificationRemoteSource(
    private val notificationApi: NotificationApi
) {
    suspend fun registerDevice(deviceId: String) {
        val deviceIdDto =
            DeviceIdDto(
                SystemType.ANDROID,
                deviceId
            )
        notificationApi.registerPush(deviceIdDto)
    }

    /**
     * Builds the same payload as registerDevice; only the API endpoint differs.
     */
    suspend fun unregisterDevice(deviceId: String) {
        val deviceIdDto =
            DeviceIdDto(
                SystemType.ANDROID,
                deviceId
            )
        notificationApi.unregisterPush(deviceIdDto)
    }
}
