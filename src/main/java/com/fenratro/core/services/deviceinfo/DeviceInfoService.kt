package com.fenratro.core.services.deviceinfo

import android.os.Build
import com.fenratro.api.apis.DeviceInfoAPI
import com.fenratro.api.models.DeviceInfoDTO
import com.fenratro.core.api.GetDeviceIdentifierUseCase
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.systeminfo.SystemInfoService
import com.fenratro.library.systeminfo.android.AndroidSystemInfoService
import com.fenratro.storage.PreferenceManagerImpl

/**
 * DeviceInfoService - Collects and sends device information to backend
 * - If no user id is stored, device info is not sent
 */
class DeviceInfoService(
    private val api: DeviceInfoAPI,
    private val systemInfoService: SystemInfoService,
    private val buildInfoService: BuildInfoService,
    val preferenceManager: PreferenceManager,
    private val deviceIdentifierUseCase: GetDeviceIdentifierUseCase
) {

    /**
     * Collects device information and sends it to the backend if user is logged in
     */
    suspend fun sendDeviceInfo() {
        // Check if user is logged in
        val userId = (preferenceManager as PreferenceManagerImpl).currentUserId
        // Fetched before the user check, so this call runs even when no user is stored.
        val deviceId = deviceIdentifierUseCase.getDeviceIdentifier()
        if (userId.isEmpty()) {
            return // User is logged out, don't collect device info
        }

        // Collect device information
        (systemInfoService as AndroidSystemInfoService).readSystemInfo()

        val deviceInfoDTO = DeviceInfoDTO(
            deviceId = deviceId,
            userId = userId,
            os = "Android",
            osVersion = Build.VERSION.RELEASE,
            brand = Build.BRAND,
            model = Build.MODEL,
            fenratroAppVersion = "1.14.1",
            installationSource = buildInfoService.storeName,
        )

        // Any failure here is swallowed. The timestamp is written only after registerDeviceInfo
        // returns normally.
        try {
            api.registerDeviceInfo(deviceInfoDTO)

            // Update last registration time
            updateLastRegistrationTime()
        } catch (apiException: Exception) {
            // Device info registration failed - silently ignore
        }
    }

    /**
     * Stores the time of the last successful registration in preferences
     */
    private fun updateLastRegistrationTime() {
        // A failed write is ignored and leaves the previous timestamp in place.
        try {
            val currentTimeMs = System.currentTimeMillis()
            // Stores epoch milliseconds under "deviceInfoLastUpdate".
            preferenceManager.deviceInfoLastUpdate = currentTimeMs
        } catch (e: Exception) {
            // Silently ignore
        }
    }
}
