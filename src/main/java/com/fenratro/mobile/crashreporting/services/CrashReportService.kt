/*
 * Defines the crash-reporting operations that CrashlyticsService, SentryService and
 * CompositeCrashReportService each implement.
 */
package com.fenratro.mobile.crashreporting.services

import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.models.InitialParams

interface CrashReportService {
    fun recordException(throwable: Throwable)
    fun setUserParams(params: InitialParams)
    fun log(message: String)
    fun clearRoundId()
    fun setKey(key: CrashReportKey, value: String)
}
