/*
 * Reports to Sentry under the same CrashReportService contract: exceptions go to the current
 * scopes, log lines become breadcrumbs, and keys are stored as tags or as extras depending on
 * whether they appear in TAG_KEYS. setKey and clearRoundId use the same check, so a key is cleared
 * from the same place it was written.
 */
package com.fenratro.mobile.crashreport.sentry

import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.crashreporting.models.InitialParams
import com.fenratro.mobile.crashreporting.services.CrashReportService
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.IScopes
import io.sentry.Sentry
import io.sentry.protocol.User

class SentryService : CrashReportService {
    override fun recordException(throwable: Throwable) {
        val scopes: IScopes = Sentry.getCurrentScopes()
        scopes.captureException(throwable, Hint())
    }

    override fun setUserParams(params: InitialParams) {
        // Only the id is filled in on the Sentry user; the other params are stored as extras, not
        // tags.
        val user = User().apply {
            id = params.userId
        }
        Sentry.setUser(user)
        Sentry.setExtra("platform_id", params.platformId)
        Sentry.setExtra("platform_name", params.platformName)
        Sentry.setExtra("role_name", params.roleName)
    }

    override fun log(message: String) {
        val scopes: IScopes = Sentry.getCurrentScopes()
        scopes.addBreadcrumb(Breadcrumb().apply { this.message = message })
    }

    override fun clearRoundId() {
        // ROUND_ID is in TAG_KEYS, so removeTag is the branch taken.
        when (CrashReportKey.ROUND_ID) {
            in TAG_KEYS -> Sentry.removeTag(CrashReportKey.ROUND_ID.key)
            else -> Sentry.removeExtra(CrashReportKey.ROUND_ID.key)
        }
    }

    override fun setKey(key: CrashReportKey, value: String) {
        when (key) {
            in TAG_KEYS -> Sentry.setTag(key.key, value)
            else -> Sentry.setExtra(key.key, value)
        }
    }

    companion object {
        @JvmField
        val TAG_KEYS: Set<CrashReportKey> = setOf(CrashReportKey.USER_ID, CrashReportKey.ROUND_ID, CrashReportKey.ITEM_ID)
    }
}
