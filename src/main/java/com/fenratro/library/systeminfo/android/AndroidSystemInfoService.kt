/*
 * Android SystemInfoService whose readSystemInfo builds a new SystemInfo on each call, holding
 * only the device's API level, Build.VERSION.SDK_INT.
 */
package com.fenratro.library.systeminfo.android

import android.content.Context
import android.os.Build
import com.fenratro.library.systeminfo.SystemInfo
import com.fenratro.library.systeminfo.SystemInfoService

class AndroidSystemInfoService(private val context: Context) : SystemInfoService {
    override fun readSystemInfo(): SystemInfo = SystemInfo(
        Build.VERSION.SDK_INT
    )
}
