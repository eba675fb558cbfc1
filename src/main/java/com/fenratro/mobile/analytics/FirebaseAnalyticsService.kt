package com.fenratro.mobile.analytics

import android.content.Context
import com.fenratro.library.systeminfo.SystemInfoService
import com.fenratro.mobile.analytics.models.InitialParams
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService

/**
 * Records screen views and events with the signed-in user's parameters. The Firebase Analytics SDK
 * is not part of the build, so every event goes to the app's log (the "[Analytics]" lines of
 * [LogService.logAnalyticsEvent]), which the log upload carries to the backend.
 */
class FirebaseAnalyticsService(
    private val context: Context,
    private val logService: LogService,
    private val systemInfoService: SystemInfoService
) : AnalyticsService {

    private var enabled = false

    /** Sent with every event: the user's parameters once known, and the app and API level. */
    private val userProperties = mutableMapOf<String, Any>()

    override fun initialize(enabled: Boolean) {
        this.enabled = enabled
        userProperties["app_id"] = context.packageName
        userProperties["api_level"] = systemInfoService.readSystemInfo().apiLevel
    }

    override fun setInitialParams(initialParams: InitialParams) {
        userProperties["user_id"] = initialParams.userId
        userProperties["platform_name"] = initialParams.platformName
        userProperties["user_role"] = initialParams.userRoleName
        userProperties["installation_source"] = initialParams.installationSource
    }

    override fun logScreenView(className: String, screenName: String) {
        record("screen_view", screenName, mapOf("screen_class" to className))
    }

    override fun logEvent(tag: String, eventName: String, params: Map<String, Any>?) {
        record(tag, eventName, params.orEmpty())
    }

    override fun logEvent(tag: String, eventName: String, paramKey: String, paramValue: String) {
        record(tag, eventName, if (paramKey.isBlank()) emptyMap() else mapOf(paramKey to paramValue))
    }

    private fun record(action: String, eventName: String, params: Map<String, Any>) {
        if (!enabled) return
        logService.logAnalyticsEvent(action, eventName, userProperties + params)
    }
}
