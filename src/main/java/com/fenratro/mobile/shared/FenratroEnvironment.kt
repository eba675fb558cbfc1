package com.fenratro.mobile.shared

import com.fenratro.library.featureflag.Backend

/**
 * The delivery backends the app can talk to: [value] is the base URL stored as the
 * `currentEnvironment` preference, [backend] the feature-flag backend of the same environment.
 * The system property `environment.<name>Url` (e.g. `environment.sandboxUrl`) points an environment
 * elsewhere (the tests set it to a backend stand-in on this machine).
 */
enum class FenratroEnvironment(private val defaultValue: String, val backend: Backend) {
    PRODUCTION("https://api.fenratro.example/", Backend.PRODUCTION),
    SANDBOX("https://api.sandbox.fenratro.example/", Backend.SANDBOX),
    STAGING("https://api.staging.fenratro.example/", Backend.STAGING),
    DEVELOPMENT("https://api.dev.fenratro.example/", Backend.DEVELOPMENT);

    val value: String get() = System.getProperty("environment.${name.lowercase()}Url") ?: defaultValue

    companion object {
        /**
         * The environment whose base URL is [baseUrl]; a URL of no known environment (one set by
         * hand) counts as PRODUCTION, the default of the stored setting.
         */
        fun fromBaseUrl(baseUrl: String): FenratroEnvironment =
            entries.firstOrNull { it.value == baseUrl } ?: PRODUCTION
    }
}
