/*
 * Sends exceptions, log lines, user details and custom keys to Firebase Crashlytics as one
 * implementation of CrashReportService, using the shared FirebaseCrashlytics instance.
 */
package com.fenratro.mobile.crashreport

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.models.InitialParams
import com.fenratro.mobile.crashreporting.services.CrashReportService

class CrashlyticsService : CrashReportService {

    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    override fun setUserParams(params: InitialParams) {
        // The user id is set both as the Crashlytics user identifier and as the user_id custom
        // key.
        crashlytics.setUserId(params.userId)
        crashlytics.setCustomKey("user_id", params.userId)
        crashlytics.setCustomKey("platform_id", params.platformId)
        crashlytics.setCustomKey("platform_name", params.platformName)
        crashlytics.setCustomKey("role_name", params.roleName)
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun clearRoundId() {
        // The round_id key is overwritten rather than removed, and is named by a literal rather
        // than by CrashReportKey.ROUND_ID.
        crashlytics.setCustomKey("round_id", "")
    }

    override fun setKey(key: CrashReportKey, value: String) {
        crashlytics.setCustomKey(key.key, value)
    }
}
