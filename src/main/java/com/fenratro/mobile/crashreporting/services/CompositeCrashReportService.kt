/*
 * Passes each CrashReportService call on to every service in the list, in list order.
 */
package com.fenratro.mobile.crashreporting.services

import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.models.InitialParams

class CompositeCrashReportService(val services: List<CrashReportService>) : CrashReportService {
    override fun recordException(throwable: Throwable) {
        // No call is caught, so an exception from one service skips the ones after it; with an
        // empty list every method does nothing.
        services.forEach {
            it.recordException(throwable)
        }
    }

    override fun setUserParams(params: InitialParams) {
        services.forEach { it.setUserParams(params) }
    }

    override fun log(message: String) {
        services.forEach { it.log(message) }
    }

    override fun clearRoundId() {
        services.forEach { it.clearRoundId() }
    }

    override fun setKey(key: CrashReportKey, value: String) {
        services.forEach {
            it.setKey(key, value)
        }
    }
}
