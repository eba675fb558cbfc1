package com.fenratro.mobile.analytics.services

import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.models.InitialParams

interface AnalyticsService {
    /** Turns collection on or off; nothing is recorded while it is off. */
    fun initialize(enabled: Boolean)

    /** The signed-in user's id, platform and role, sent with every later event. */
    fun setInitialParams(initialParams: InitialParams)

    /** A screen was shown: [className] is the screen's class, [screenName] its analytics name. */
    fun logScreenView(className: String, screenName: String)

    fun logEvent(tag: String, eventName: String, params: Map<String, Any>? = null)

    /** An event with one parameter; a blank [paramKey] sends none. */
    fun logEvent(tag: String, eventName: String, paramKey: String, paramValue: String)

    companion object {
        /**
         * The service passed in must be a FirebaseAnalyticsService, or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun trackEvent(analyticsService: AnalyticsService, event: String, name: String) {
            (analyticsService as FirebaseAnalyticsService).logEvent(event, name, "", "")
        }
    }
}
