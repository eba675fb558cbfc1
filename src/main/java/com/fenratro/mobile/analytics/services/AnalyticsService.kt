package com.fenratro.mobile.analytics.services

import com.fenratro.mobile.analytics.FirebaseAnalyticsService

interface AnalyticsService {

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
