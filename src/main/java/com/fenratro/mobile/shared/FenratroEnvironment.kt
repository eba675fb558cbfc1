package com.fenratro.mobile.shared

import com.fenratro.library.featureflag.Backend

/**
 * The delivery backends the app can talk to: [value] is the base URL stored as the
 * `currentEnvironment` preference, [backend] the feature-flag backend of the same environment.
 */
enum class FenratroEnvironment(val value: String, val backend: Backend) {
    PRODUCTION("https://api.fenratro.example/", Backend.PRODUCTION),
    SANDBOX("https://api.sandbox.fenratro.example/", Backend.SANDBOX),
    STAGING("https://api.staging.fenratro.example/", Backend.STAGING),
    DEVELOPMENT("https://api.dev.fenratro.example/", Backend.DEVELOPMENT);

    companion object {
        /**
         * The environment whose base URL is [baseUrl]; a URL of no known environment (one set by
         * hand) counts as PRODUCTION, the default of the stored setting.
         */
        fun fromBaseUrl(baseUrl: String): FenratroEnvironment =
            entries.firstOrNull { it.value == baseUrl } ?: PRODUCTION
    }
}
