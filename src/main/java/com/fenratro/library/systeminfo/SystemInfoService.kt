package com.fenratro.library.systeminfo

/**
 * Reads facts about the device the app runs on.
 */
interface SystemInfoService {
    fun readSystemInfo(): SystemInfo
}
